/*
 * Feedback screen with a text field that shows a live count out of 300, a contact field that turns
 * larger and bold once typed into, and a submit button that checks lengths before sending both
 * values. The activity implements MyFeedbackView and is passed to a lazily created ViewModel
 * through build(this). feedback() shows a toast and finishes only when the returned code is 200.
 */
package com.valnobex.comic.mvvm.view.activity

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityFaceBackBinding
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.view.utils.NotificationToast
import com.valnobex.comic.mvvm.viewmodel.MyFeedbackViewImpl

class FaceBackActivity : BaseActivity<ActivityFaceBackBinding>(), MyContract.MyFeedbackView {

    override val binding: ActivityFaceBackBinding by inflater(ActivityFaceBackBinding::inflate)

    override fun init() {
        ViewUtils.paddingTopByStatusBar(binding.include.cl)
        binding.include.tvTitle.text = "\u610f\u89c1\u53cd\u9988"

        binding.include.ivIncludeTitleBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
    }

    override fun setListeners() {

        binding.et.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 300, for example 12/300. The 300 is display text
                // only and is not enforced here.
                binding.tvNum.text = "${s.toString().length}/300"

            }

        })

        binding.etPhone.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text triggers the style change. Clearing the field leaves the
                // last style in place.
                if (!s.isNullOrEmpty()) {
                    binding.etPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19F)
                    binding.etPhone.setTypeface(null, Typeface.BOLD)
                }

            }

        })

        binding.tvSubmit.setOnClickListener {
            Tracker.onClick(it)
            val conon = binding.et.text.toString()
            val contact = binding.etPhone.text.toString()

            // Content is checked before contact, so a short contact is reported only after the
            // content passes. For example, 9 characters of content shows faceback1 whatever the
            // contact holds.
            if(conon.length < 10){
                NotificationToast.show(activity, getString(R.string.faceback1))
            }else if(contact.length < 6){
                NotificationToast.show(activity, getString(R.string.faceback2))
            }else{
                // Reached only with content of at least 10 and contact of at least 6 characters.
                // The first tap that gets here creates the ViewModel.
                viewModel.feedback(conon, contact)
            }
        }
    }

    override fun onClick(v: View) {

    }

    override fun onFail(e: Throwable) {

    }

    override fun feedback(bean: Bean<Any>) {
        // Any other code is ignored here, so the screen stays open with no message.
        if(bean.code == 200){
            NotificationToast.show(activity, getString(R.string.faceback3))
            finish()
        }
    }

    /**
     * Built on first access from a ViewModelProvider scoped to this activity. build(this) then
     * registers this activity as the view before the instance is returned.
     */
    private val viewModel: MyContract.MyFeedbackViewModel by lazy {
        val viewModel = ViewModelProvider(this).get(MyFeedbackViewImpl::class.java)
        viewModel.build(this)
        viewModel
    }
}
