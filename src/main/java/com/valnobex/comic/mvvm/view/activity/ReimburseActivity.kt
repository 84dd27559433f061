/*
 * Runs a refund request screen that only VIP users can use; non-VIP users get a dialog whose
 * button closes the screen. For VIP users it shows the nickname, reads comic history names off the
 * main thread, and renders them as a comma-joined record clipped to two lines. Two text watchers
 * keep length flags that gate the submit click, which sends phone and reason to the view model.
 * The view model answers through vipUseTime and vipUseRefund, and a successful refund opens the
 * success screen and closes this one.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityReimburseBinding
import com.valnobex.comic.databinding.DialogSubtitleOneButtonBinding
import com.valnobex.comic.databinding.DialogTitleOneButtonBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.VipUseBean
import com.valnobex.comic.mvvm.room.DatabaseManager
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.viewmodel.UserVipTimeViewModelImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 * 功能描述：限制性退款申请
 *
 */
class ReimburseActivity :
    BaseActivity<ActivityReimburseBinding>(),
    UserContract.UserVipTimeView {

    /**
     * Inflation is deferred: the binding getter reads this lazy value, so the layout is inflated
     * on first access.
     */
    private val bindingLazy = inflater(ActivityReimburseBinding::inflate)

    override val binding: ActivityReimburseBinding get() = bindingLazy.value

    /**
     * Read once when the activity is constructed; a null user leaves the nickname text null.
     */
    private var userInfo: UserInfo? = Constant.user

    /**
     * Filled only inside init's IO coroutine, with non-empty names in history order; duplicates
     * are kept.
     */
    private val comicList: MutableList<String> = arrayListOf()

    /**
     * True means the field is too short; both start true, so submit does nothing until both fields
     * have been typed into.
     */
    private var isNullByReason: Boolean = true
    private var isNullByPhone: Boolean = true

    /**
     * Created on first access, which is in onClick, so build receives this activity once per
     * activity instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this)[UserVipTimeViewModelImpl::class.java].apply { build(this@ReimburseActivity) }
    }

    private val viewModel: UserContract.UserVipTimeViewModel by viewModelLazy

    override fun init() {

        // The VIP branch also skips loading history, so initReadData never runs for non-VIP users.
        if (!UserUtils.isVip()) {
            val dialog = dialog(DialogTitleOneButtonBinding::inflate)
            dialog.onBinding {
                it.title.text = "您还不是尊贵的vip用户，无法办理退款。"
                it.tvBt.text = "立即返回"
                it.tvBt.setOnClickListener { dialog.dismiss(); finish() }
            }.show(supportFragmentManager)
        } else {
            binding.tvNickName.text = userInfo?.username

            lifecycleScope.launch(Dispatchers.IO) {
                val history = DatabaseManager.DB.comicDao.getComicHistory()
                if (!history.isNullOrEmpty()) {
                    history.forEach {
                        if (!it.name.isNullOrEmpty()) {
                            comicList.add(it.name!!)
                        }
                    }
                }

                // For names A, B, C this gives "A,B,C"; empty history gives an empty string.
                val readRecord = comicList.joinToString(separator = ",")

                // initReadData touches views, so it must run on the main thread.
                withContext(Dispatchers.Main) {
                    initReadData(readRecord)
                }
            }
        }
    }


    override fun setListeners() {
        binding.btSubmit.setOnClickListener(this)
        binding.ivIncludeTitleBack.setOnClickListener { finish() }

        binding.edReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter uses the untrimmed length, e.g. 12 typed characters show "12-30字".
                binding.tvNum.text = s.toString().length.toString() + "-30字"

                // A reason needs at least 8 characters; spaces count here, but submit trims.
                isNullByReason = s.isNullOrEmpty() || s.length < 8
            }
        })

        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // A phone needs at least 5 characters; no format is checked.
                isNullByPhone = s.isNullOrEmpty() || s.length < 5

            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_submit -> {
                if (!isNullByPhone && !isNullByReason) {
                    viewModel.vipUseRefund(
                        binding.edPhone.text.toString().trim(),
                        binding.edReason.text.toString().trim()
                    )
                    // Clearing fires both watchers with empty text, resetting both flags to true,
                    // so another click sends nothing until both fields are refilled.
                    binding.edPhone.setText("")
                    binding.edReason.setText("")
                }
            }
        }
    }


    /**
     * Shows the full record first, then a pre-draw listener rewrites it once the TextView has a
     * layout to measure.
     */
    fun initReadData(readRecord: String) {
        binding.tvStretch.text = readRecord.trim()

        // The span work runs at most once; records of 4 characters or fewer never increment flag
        // and are left unstyled.
        var flag = 0
        binding.tvStretch.viewTreeObserver.addOnPreDrawListener {

            if (flag == 0 && readRecord.length > 4) {
                //判断文本是否超出两行
                val istText = binding.tvStretch.layout.getLineStart(2) < readRecord.length

                if (istText) {
                    //截取适当的语句
                    val substring =
                        readRecord.substring(
                            0,
                            (binding.tvStretch.layout.getLineStart(2) - 5)
                        )
                    //补上“更多”
                    val readRecord1 = "$substring ...”更多"
                    //新建文本的span
                    val spannableString = SpannableString(readRecord1)
                    //粗体
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        4,
                        readRecord1.length - 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    //橘色的更多
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(activity, R.color.FF5E00)
                        ),
                        readRecord1.length - 2,
                        readRecord1.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.tvStretch.text = spannableString

                    //点击弹窗查看完整阅读记录
                    binding.tvStretch.setOnClickListener {

                        // The dialog shows the untruncated record, not the clipped span text.
                        val dialog = dialog(DialogSubtitleOneButtonBinding::inflate)
                        dialog.onBinding {
                            it.title.text = "阅读记录"
                            it.tvSubTitle.text = readRecord
                            it.tvLeft.setOnClickListener { dialog.dismiss() }
                        }.show(supportFragmentManager)
                    }
                    flag++
                } else {
                    val spannableString = SpannableString(readRecord)
                    // The length guard above ensures index 4 is within the string.
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        4,
                        readRecord.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )//粗体
                    binding.tvStretch.text = spannableString
                    flag++
                }

            }
            // Returning true lets every draw proceed; the listener stays registered after the
            // first pass.
            true
        }
    }


    /**
     * 返回用户成功使用时间
     */
    override fun vipUseTime(bean: Bean<VipUseBean>) {
        // Responses other than code 200 leave the used time unchanged.
        if (bean.code == 200) {
            binding.tvUseTime.text = bean.data?.vipUsedTime
        }
    }


    /**
     *  跳转至提交成功界面
     */
    override fun vipUseRefund(bean: Bean<Any>) {

        if (bean.code == 200) {
            // The success screen is started from whichever activity ActivityUtils reports as
            // current; if that is null, this screen still finishes.
            ActivityUtils.getCurrentActivity()
                ?.let { it.startActivity(Intent(it, SubmitSuccessActivity::class.java)) }
            finish()
        }
    }

    /**
     * Errors change nothing on screen, and the fields stay cleared from onClick.
     */
    override fun onFail(e: Throwable) {

    }

}
