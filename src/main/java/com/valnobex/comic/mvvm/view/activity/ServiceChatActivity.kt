/*
 * Hosts the customer-service chat as a WebView page loaded from the configured service address.
 * isServiceHost decides which links the WebView follows: same-host http(s) pages stay inside, and
 * anything else goes to an external app. File inputs on the page go through onShowFileChooser,
 * which stores the page's callback in uploadMessage and launches a picker. upLoadFile then hands
 * the picked URIs back through that callback.
 */
package com.valnobex.comic.mvvm.view.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.PermissionUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityServiceChatBinding
import com.valnobex.comic.mvvm.view.utils.MyJavascriptInterface

class ServiceChatActivity : BaseActivity<ActivityServiceChatBinding>() {
    override val binding: ActivityServiceChatBinding by inflate(ActivityServiceChatBinding::inflate)

    /**
     * Starts as the configured service address and is replaced each time a same-host link loads
     * inside the WebView.
     */
    private var url: String? = null
    override fun init() {
        url = Constant.service
        binding.tvTitle.text = "在线客服"
        binding.wv.settings.domStorageEnabled = true
        binding.wv.settings.javaScriptEnabled = true
        binding.wv.settings.allowFileAccess = true
        binding.wv.addJavascriptInterface(MyJavascriptInterface(), "android")
        binding.wv.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, u: String): Boolean {
                // Returning true stops the WebView loading the link itself; a tel: link fails the
                // scheme check, goes to ACTION_VIEW, and shows a toast if no app handles it.
                if (!isServiceHost(u)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(u)))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this@ServiceChatActivity, "未安装对应应用", Toast.LENGTH_SHORT).show()
                    }
                    return true
                }
                url = u
                Tracker.loadUrl(view, u)
                return false
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error)
            }
        }
        binding.wv.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Tracker.onProgressChanged(this, view, newProgress)
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Without the storage permissions, the request is started and false is returned,
                // so no files are sent this time and the user must tap the input again.
                if (PermissionUtils.checkPermissions(this@ServiceChatActivity, filePermission)) {
                    uploadMessage = filePathCallback
                    val i = Intent(Intent.ACTION_GET_CONTENT)
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    val acceptType = if (
                        !fileChooserParams?.acceptTypes?.get(0).isNullOrEmpty()
                    ) {
                        fileChooserParams?.acceptTypes?.get(0)
                    } else {
                        "*/*"
                    }
                    i.type = acceptType
                    val intent = Intent.createChooser(i, "File Chooser")
                    // Each picker outcome answers the WebView's callback; on cancel it gets null
                    // and is cleared, since WebView expects every request to be answered.
                    resultLauncher(intent) { isOk, data ->
                        if (isOk) {
                            upLoadFile(data)
                        } else {
                            uploadMessage?.onReceiveValue(null)
                            uploadMessage = null
                        }
                    }
                    return true
                } else {
                    permissionLauncher(filePermission)
                    return false
                }
            }
        }
        binding.wv.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        url?.let { Tracker.loadUrl(binding.wv, it) }
    }

    private fun isServiceHost(u: String): Boolean {
        // A null service address, or one without a host, means no link counts as internal.
        val host = Constant.service?.let { Uri.parse(it).host } ?: return false
        val target = Uri.parse(u)
        val scheme = target.scheme?.lowercase()
        return (scheme == "https" || scheme == "http") && host.equals(target.host, ignoreCase = true)
    }

    override fun setListeners() {
        binding.ivBackOff.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back_off -> {
                finish()
            }
        }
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
        // Detached from its container before destroy so the destroyed view no longer sits in the
        // layout.
        binding.ll.removeView(binding.wv)
        binding.wv.destroy()
    }

    /**
     * Pending callback from the page's file input, set in onShowFileChooser and answered by
     * upLoadFile or the cancel branch.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    private val filePermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    fun upLoadFile(taskData: Intent?) {
        var results: Array<Uri>? = null
        var dataString: String? = null
        var clipData: ClipData? = null
        // Check that the response is a good one
        if (taskData != null) {
            dataString = taskData.dataString
            clipData = taskData.clipData
            // Multi-select pickers return items in clipData; picking three files yields a
            // three-URI array.
            if (clipData != null) {
                results = Array(clipData.itemCount) { i ->
                    val item = clipData.getItemAt(i)
                    item.uri
                }
            }
            // A single data URI replaces any clipData result, so when both exist only that one URI
            // is sent.
            if (dataString != null) {
                results = arrayOf(
                    Uri.parse(
                        dataString
                    )
                )
            }
        }
        uploadMessage?.onReceiveValue(results)
    }
}
