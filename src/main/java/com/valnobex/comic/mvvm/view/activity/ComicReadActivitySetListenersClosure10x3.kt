/*
 * Sends a comment typed in the reader controller for the current content.
 */
package com.valnobex.comic.mvvm.view.activity

import com.melvitix.tools.utils.ViewUtils

internal class ComicReadActivitySetListenersClosure10x3(private val activity: ComicReadActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Without a comic id or content id, it returns early and leaves the typed text in place.
        if(activity.comicId.isNullOrEmpty()){
            return
        }
        activity.content?.apply {
            if(id.isNullOrEmpty()){
                return
            }
            // The text is kept in sendText before the input is cleared and the request goes out.
            activity.sendText = it

            activity.binding.controller.etComment.setText("")
            ViewUtils.hideKeyboard(activity.binding.controller.etComment)
            activity.commentViewModel.sendComment(activity.comicId!!,id!!, it)
        }
    }
}
