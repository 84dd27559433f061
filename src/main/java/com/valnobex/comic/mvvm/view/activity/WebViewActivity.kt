/*
 * Loads the "url" extra into a WebView with JavaScript and DOM storage enabled and
 * MyJavascriptInterface exposed as "android". http and https links stay in the view; any other
 * scheme is handed to the system as an ACTION_VIEW intent, with a toast when no app takes it. The
 * bar shows the "title" extra or, failing that, the page's own title. The back key walks the
 * WebView history before closing, and the WebView is resumed, paused and destroyed along with the
 * activity.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ViewUtils.paddingTopByStatusBar
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityWebViewBinding
import com.valnobex.comic.mvvm.view.utils.MyJavascriptInterface

/**
 * 网页：协议、H5 广告/banner、H5 支付
 * extras: "title"，"url"，可选 "headers"（HashMap<String, String>，如 H5 支付的 Referer）
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    override val binding: ActivityWebViewBinding by inflate(ActivityWebViewBinding::inflate)

    private var pageTitle: String? = null
    private var url: String? = null
    private var headers: Map<String, String>? = null

    override fun init() {
        intent.extras?.let {
            pageTitle = it.getString("title")
            url = it.getString("url")
            // as? yields null when the extra is absent or not a HashMap, and the page then loads
            // without headers.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            headers = it.getSerializable("headers") as? HashMap<String, String>
        }
        binding.fl.paddingTopByStatusBar()
        binding.tvTitle.text = pageTitle ?: ""
        binding.wv.settings.javaScriptEnabled = true
        binding.wv.settings.domStorageEnabled = true
        binding.wv.addJavascriptInterface(MyJavascriptInterface(), "android")
        binding.wv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, u: String): Boolean {
                val scheme = Uri.parse(u).scheme?.lowercase()
                if (scheme == "http" || scheme == "https") return false
                // 支付等页面会跳转到 weixin://、alipays:// 等，交给对应应用
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(u)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@WebViewActivity, "未安装对应应用", Toast.LENGTH_SHORT).show()
                }
                // true is returned even when no app opened the link, so the WebView never tries to
                // load such a scheme.
                return true
            }
        }
        binding.wv.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Tracker.onProgressChanged(this, view, newProgress)
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, t: String?) {
                super.onReceivedTitle(view, t)
                // 未传标题时用网页标题
                if (pageTitle.isNullOrEmpty() && !t.isNullOrEmpty()) binding.tvTitle.text = t
            }
        }
        url?.let {
            val h = headers
            // Loads with headers call WebView.loadUrl(url, headers) directly and so do not pass
            // through Tracker.
            if (h.isNullOrEmpty()) Tracker.loadUrl(binding.wv, it) else binding.wv.loadUrl(it, h)
        }
    }

    override fun setListeners() {
        binding.ivBackOff.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back_off -> finish()
        }
    }

    override fun onBackPressed() {
        if (binding.wv.canGoBack()) binding.wv.goBack() else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        binding.wv.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.wv.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView leaves the layout before destroy(), so destroy() runs on a view that is no
        // longer attached.
        binding.ll.removeView(binding.wv)
        binding.wv.destroy()
    }
}
