/*
 * About screen: sets the title and version, then makes three agreement names inside one text into
 * tappable links, each opening WebViewActivity with title and url extras. setListeners builds the
 * link text and init pads the title bar.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseExtension.append
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityAboutBinding

class AboutUsActivity : BaseActivity<ActivityAboutBinding>() {

    override val binding: ActivityAboutBinding by inflate(ActivityAboutBinding::inflate)

    override fun setListeners() {

        binding.include.ivIncludeTitleBack.setOnClickListener { finish() }
        binding.tvVersion.text = "V1.0"


        // toSpannableString gets the full text and the first part to make clickable; each append
        // chains another part with its own tap handler.
        val span = toSpannableString(
            "《用户协议》《隐私政策》《充值协议》", "《用户协议》"
        ) {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.user_agreement))
            bundle.putString("url", Constant.urlUser)
            // Starts the page from the activity ActivityUtils reports as current, not from this
            // one; if that is null the tap does nothing.
            ActivityUtils.getCurrentActivity()?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }.append("《隐私政策》") {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.privacy_policy))
            bundle.putString("url", Constant.urlPrivacy)
            ActivityUtils.getCurrentActivity()?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }.append("《充值协议》") {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.recharge_agreement))
            bundle.putString("url", Constant.urlRecharge)
            ActivityUtils.getCurrentActivity()?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
        // Applies the built span to tvAgreement.
        BaseExtension.load(span, binding.tvAgreement)
    }

    override fun onClick(v: View) {
    }

    override fun init() {
        // Pads the included title bar by the status bar height.
        ViewUtils.paddingTopByStatusBar(binding.include.cl)
        binding.include.tvTitle.text = "关于我们"
    }

}
