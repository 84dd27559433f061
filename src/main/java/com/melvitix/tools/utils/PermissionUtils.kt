/*
 * Checks runtime permissions and special settings, and wraps result launchers for permission
 * requests and activity results.
 */
package com.melvitix.tools.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionUtils {

    /**
     * 检测权限
     */
    fun checkPermissions(activity: FragmentActivity, permissions: Array<String>): Boolean = with(activity) {
        // An empty array gives true, because all() holds vacuously.
        permissions.all { checkPermission(it) }
    }

    /**
     * 创建权限请求
     */
    fun createPermission(activity: FragmentActivity, onResult: ((Boolean) -> Unit)? = null): ActivityResultLauncher<Array<String>> = with(activity) {
        // AndroidX requires this registration before the activity is started, so call it during
        // initialization such as onCreate.
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // A cancelled request delivers an empty map, which reports false, and one denied entry
            // also makes the result false.
            onResult?.invoke(!it.isNullOrEmpty() && it.values.all { v -> v })
        }
    }

    fun FragmentActivity.checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 界面跳转返回
     */
    fun requestResult(activity: FragmentActivity, onResult: ((Boolean, Intent?) -> Unit)? = null): ActivityResultLauncher<Intent> = with(activity) {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Success means exactly RESULT_OK, and the returned Intent is passed through even when
            // it is null.
            onResult?.invoke(it?.resultCode == Activity.RESULT_OK, it?.data)
        }
    }

    /**
     * 通知开关
     */
    fun FragmentActivity.checkPermissionByNotificationSettings(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /**
     * 系统设置权限
     */
    fun FragmentActivity.checkPermissionByWriteSettings(): Boolean {
        // Below API 23 there is no runtime grant for this setting, so it counts as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.canWrite(this) else true
    }

    /**
     * 悬浮窗权限
     */
    fun FragmentActivity.checkPermissionByOverlay(): Boolean {
        // Overlay permission is likewise treated as granted before API 23.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(this) else true
    }
}
