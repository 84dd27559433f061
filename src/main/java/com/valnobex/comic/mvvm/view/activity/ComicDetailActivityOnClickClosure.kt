/*
 * Fills in a two-button dialog for ComicDetailActivity: the right button only closes it, while the
 * left one unfollows the activity's comic and then closes it.
 */
package com.valnobex.comic.mvvm.view.activity

import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding

internal class ComicDetailActivityOnClickClosure(
    private val dialog: FastDialogFragment<DialogTitleTwoButtonBinding>,
    private val activity: ComicDetailActivity
) : (DialogTitleTwoButtonBinding) -> Unit {
    override fun invoke(binding: DialogTitleTwoButtonBinding) {
        binding.title.text = "\u54ce\u9e2d\uff0c\u8981\u53d6\u6d88\u6536\u85cf\u5417\uff1f"
        binding.tvRight.setOnClickListener {
            Tracker.onClick(it)
            dialog.dismiss()
        }
        binding.tvLeft.setOnClickListener {
            Tracker.onClick(it)
            // comicId is read from the activity when the button is tapped, not when this closure
            // is built.
            activity.followViewModel.unfollow(activity.comicId)
            dialog.dismiss()

        }
    }
}
