package com.melvitix.tools.base

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding

fun <B : ViewBinding> dialog(inflate: (LayoutInflater) -> B) = FastDialogFragment(inflate)

/**
 * show 报错 IllegalStateException: Can not perform this action after onSaveInstanceState
 * show() 改成 showAllowingStateLoss()
 */
fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String?) {
    if (!isAdded) {
        DialogFragment::class.java.getDeclaredField("mDismissed").apply {
            isAccessible = true
        }.set(this, false)
        DialogFragment::class.java.getDeclaredField("mShownByMe").apply {
            isAccessible = true
        }.set(this, true)

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}

/**
 * show 报错 IllegalStateException: Can not perform this action after onSaveInstanceState
 * show() 改成 showAllowingStateLoss()
 */
fun DialogFragment.showAllowingStateLoss(transaction: FragmentTransaction, tag: String?): Int {
    var backStackId: Int = 0
    if (!isAdded) {
        DialogFragment::class.java.getDeclaredField("mDismissed").apply {
            isAccessible = true
        }.set(this, false)
        DialogFragment::class.java.getDeclaredField("mShownByMe").apply {
            isAccessible = true
        }.set(this, true)
        DialogFragment::class.java.getDeclaredField("mViewDestroyed").apply {
            isAccessible = true
        }.set(this, false)

        transaction.add(this, tag)
        backStackId = transaction.commitAllowingStateLoss()
        DialogFragment::class.java.getDeclaredField("mBackStackId").apply {
            isAccessible = true
        }.set(this, backStackId)
    }
    return backStackId
}
