/*
 * Shows a transient banner by adding a ToastPopBinding view directly onto the activity's decor
 * root instead of using a system toast. The public show checks its input and sets the text. The
 * private show then animates the cl view for one second, sliding it down while fading it in. It
 * holds for three seconds, reverses over one second and removes the view.
 */
package com.valnobex.comic.mvvm.view.utils

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melvitix.tools.listener.AnimatorListener
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.databinding.ToastPopBinding

object NotificationToast {
    fun show(activity: FragmentActivity?, content: String?) {
        // A null activity or empty text returns silently, so callers need no checks.
        if (content.isNullOrEmpty() || activity == null) return
        val binding =
            ToastPopBinding.inflate(LayoutInflater.from(activity))

        binding.tvContent.text = content
        show(activity, binding)

    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun show(activity: FragmentActivity, binding: ToastPopBinding) {
        val rootView = activity.window.decorView.rootView as ViewGroup
        // The banner appears only when the decor root has fewer than three children; otherwise it
        // is dropped, not queued.
        if (rootView.childCount < 3) {
            var height = SizeUtils.getPx(40f).toInt() + ViewUtils.getStatusBarHeight(activity)

            rootView.addView(binding.root)

            binding.cl.animate().translationY(height.toFloat()).alpha(1f)
                .setListener(object : AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // Handler() binds to the calling thread's Looper, so show must run on a
                        // thread that has one.
                        Handler().postDelayed({
                            binding.cl.animate().translationY(0f).alpha(0f)
                                .setListener(object : AnimatorListener {
                                    override fun onAnimationEnd(animation: Animator) {
                                        rootView.removeView(binding.root)
                                    }
                                }).setDuration(1000).start()
                        }, 3000)
                    }
                }).setDuration(1000).start()
        }
    }
}
