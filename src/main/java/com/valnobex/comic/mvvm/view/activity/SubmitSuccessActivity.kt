/*
 * Shows a fixed confirmation that a refund was received, with the support hours drawn in a
 * highlight color; the back arrow only finishes the screen.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View

import androidx.core.content.ContextCompat

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivitySubmitSuccessBinding

//提交成功页面
class SubmitSuccessActivity : BaseActivity<ActivitySubmitSuccessBinding>() {

    override fun init() {}

    override val binding by inflater(ActivitySubmitSuccessBinding::inflate)

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener { finish() }
        // The highlight target repeats the time range from the message, so both strings must
        // change together.
        binding.subTitle.text =
            "您的退款已收到，请于工作日 10:00-15:00 主动联系【在线客服】进行退款处理~".toSpannableString(
                "10:00-15:00", color = ContextCompat.getColor(activity, R.color.FC624E)
            )
    }

    override fun onClick(v: View) {}

}
