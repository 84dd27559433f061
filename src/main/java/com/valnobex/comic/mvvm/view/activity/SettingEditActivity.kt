/*
 * Shows the user's profile for editing nickname, signature and gender, and sends the changes
 * through the view model. Constant.userInfo fills userInfo, and initPage copies userInfo into the
 * fields and into gender. Each text change, and each time the gender dialog closes, compares the
 * fields with userInfo again to show or hide the save button. Saving checks that something changed
 * and that the lengths are long enough, then calls editUserInfo on the view model, and
 * editUserInfo below shows the result.
 */
package com.valnobex.comic.mvvm.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivitySettingEditBinding
import com.valnobex.comic.databinding.DialogGenderSelectBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserEditViewModelImpl

/**
 * 描述：个人信息
 */
class SettingEditActivity : BaseActivity<ActivitySettingEditBinding>(), UserContract.UserEditView {

    /**
     * Created lazily on first access, and build receives this activity before the view model is
     * returned.
     */
    private val viewModel: UserContract.UserEditViewModel by lazy {
        ViewModelProvider(this).get(UserEditViewModelImpl::class.java).apply {
            build(this@SettingEditActivity)
        }
    }

    // 性别：0 未知、1 男、2 女
    private var gender: Int = 0

    /**
     * Null until Constant.userInfo emits, and while it is null every comparison below treats the
     * fields as changed.
     */
    private var userInfo: UserInfo? = null
    override val binding: ActivitySettingEditBinding by inflate(ActivitySettingEditBinding::inflate)

    /**
     * 右上角【保存】按钮是否显示，初始为false。
     * 编辑框内的字符串与userInfo的字符串不一样时算变化。
     */
    private var isChange = false
    /**
     * Keeps the save button's visibility and the isChange flag in step, so both are always set
     * together here.
     */
    private fun setChange(isChange: Boolean) {
        binding.right.visibility = if (isChange) View.VISIBLE else View.GONE
        this.isChange = isChange
    }

    /**
     * True if any field differs from userInfo. The signature is compared with "${userInfo?.sign}",
     * so a null sign becomes the text "null", which is the same text initPage puts into the box,
     * and the two still match.
     */
    private fun isEdited(): Boolean =
        binding.etNickName.text.toString() != userInfo?.username ||
            binding.et.text.toString() != "${userInfo?.sign}" ||
            gender != userInfo?.sex

    override fun init() {
        // Each emission replaces userInfo and reloads the form, which overwrites any unsaved
        // edits.
        Constant.userInfo.observe(this) { t ->
            userInfo = t.data as UserInfo?
            initPage()
        }
    }

    override fun setListeners(){
        binding.ivIncludeTitleBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        // Save and the three gender views all go to onClick, which tells them apart by view id.
        binding.right.setOnClickListener(this)
        binding.sex.setOnClickListener(this)//点击【性别】项显示弹窗选择
        binding.tvSexInfo.setOnClickListener(this)
        binding.sexEnter.setOnClickListener(this)
        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Recomputed after every edit, so the save button shows only while some field differs
            // from userInfo.
            override fun afterTextChanged(s: Editable?) {
                setChange(isEdited())
            }

        })
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the signature's characters against 50, so a 12-character signature shows
                // "12/50".
                binding.tvNum.text = "${s.toString().length}/50"
                setChange(isEdited())
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.right -> {
                val nickname = binding.etNickName.text.toString()
                val summary = binding.et.text.toString()
                // 如果编辑框内内容未发生变化（将编辑框内的字符串与userInfo的字符串进行比对，不一样时算变化）
                // 则返回
                if (nickname == userInfo?.username &&
                    summary == userInfo?.sign &&
                    gender == userInfo?.sex
                ) {
                    showDefaultToast("你什么也没改")
                    return
                }
                // 长度判断
                if (nickname.length < 2) {
                    // The checks run in order and stop at the first failure, so the nickname "a"
                    // is rejected here before the signature is checked.
                    showDefaultToast("昵称至少要两位哦~")
                    return
                }
                if (summary.length < 5) {
                    showDefaultToast("签名至少要5位哦~")
                    return
                }
                // Only reached when something changed and both lengths pass. Gender is the value
                // picked in the dialog or the one loaded by initPage.
                viewModel.editUserInfo(nickname, gender, summary)
            }
            R.id.sex, R.id.tv_sex_info, R.id.sex_enter -> {//点击性别区域，显示性别选择界面
                // A new bottom dialog is built on every tap, and its buttons are wired in
                // onBinding.
                val dialog = dialog(DialogGenderSelectBinding::inflate)
                    .setGravity(Gravity.BOTTOM)
                    .setWindowAnimations(R.style.dialog_anim_bottom_up)
                dialog.onBinding {
                        it.tvBoy.setOnClickListener { view ->
                            Tracker.onClick(view)
                            binding.tvSexInfo.text = "男"
                            // 1 and 2 follow the codes in the gender field, and the label is set
                            // at the same time so the two match.
                            gender = 1
                            dialog.dismiss()
                        }
                        it.tvGirl.setOnClickListener { view ->
                            Tracker.onClick(view)
                            gender = 2
                            binding.tvSexInfo.text = "女"
                            dialog.dismiss()
                        }
                        it.tvCancel.setOnClickListener { view ->
                            Tracker.onClick(view)
                            // Cancel closes the dialog and leaves gender as it was.
                            dialog.dismiss()
                        }
                    }.setOnDismiss {
                        // Runs on every dismissal, whether a gender was picked or the dialog was
                        // cancelled. If the stored gender is picked again and nothing else
                        // changed, the save button hides.
                        setChange(isEdited())
                    }.show(supportFragmentManager)
            }
        }
    }

    private fun initPage() {
        userInfo?.apply {
            // Resets the picked gender to the stored one, so isEdited starts from a match.
            gender = sex
            binding.etNickName.hint = username
            binding.etNickName.setText("$username")
            binding.tvSexInfo.text =
                when (sex) {
                    0 -> "请选择"
                    1 -> "男"
                    else -> "女"
                }
            binding.tvIdInfo.text = "$idnumber"
            binding.et.setText("$sign")
        }
    }

    override fun editUserInfo(bean: Bean<Any>) {
        // Only code 200 counts as success. Any other code shows the server message and keeps the
        // page open.
        if (bean.code == 200) {
            finish()
            showDefaultToast("保存成功")
        } else {
            showDefaultToast(bean.message)
        }
    }

    override fun uploadHead(bean: Bean<Any>) {
    }

    /**
     * Shows the throwable's message as a toast and leaves the form as it is.
     */
    override fun onFail(e: Throwable) {
        showDefaultToast(e.message)
    }
}
