/*
 * Checks by package name whether WeChat or Alipay is installed, and opens a downloaded APK in the
 * system installer. isInstalled() counts a successful package lookup as installed and
 * NameNotFoundException as not installed. install() uses a FileProvider content URI from Android
 * 7.0 (API 24) on, and a file URI below that.
 */
package com.valnobex.comic.mvvm.view.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * 第三方应用检测与安装包安装
 */
object APKUtil {

    private const val WECHAT = "com.tencent.mm"
    private const val ALIPAY = "com.eg.android.AlipayGphone"

    fun isWeChatInstalled(context: Context): Boolean = isInstalled(context, WECHAT)

    fun isAlipayInstalled(context: Context): Boolean = isInstalled(context, ALIPAY)

    private fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 安装下载好的 apk，7.0 以上通过 "<包名>.fileprovider" 授权
     */
    fun install(context: Context, file: File) {
        // A missing file returns without starting anything.
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets a non-activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Read access is granted so the installer can open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
