/*
 * Fills a two-button dialog telling the user that later chapters need a login: the left button
 * only dismisses, while the right one opens the login authorization flow and then dismisses.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil

internal class ComicReadActivityBuyChapterClosure(
    private val dialog: FastDialogFragment<DialogTitleTwoButtonBinding>,
    private val activity: ComicReadActivity,
) : (DialogTitleTwoButtonBinding) -> Unit {

    override fun invoke(binding: DialogTitleTwoButtonBinding) {
        binding.title.text = "后续章节需要登录才能观看，客官快去登录吧。"
        binding.tvLeft.text = "取消"
        binding.tvRight.text = "去登录"
        binding.tvLeft.setOnClickListener {
            Tracker.onClick(it)
            dialog.dismiss()
        }
        // Login starts before the dismiss; the cast requires activity.activity to be a
        // FragmentActivity, or it throws ClassCastException.
        binding.tvRight.setOnClickListener {
            Tracker.onClick(it)
            ShanYanUtil.openLoginAuth(activity.activity as FragmentActivity)
            dialog.dismiss()
        }
    }
}
