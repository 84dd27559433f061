/*
 * Sends a single comment through the base launcher and model. A successful Bean is posted to a
 * LiveData that init forwards to view.sendComment, and failures go directly to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.CommentContract
import com.valnobex.comic.mvvm.model.CommentModel

class CommentViewModelImpl : BaseViewModel<CommentContract.CommentView, CommentContract.CommentModel>(), CommentContract.CommentViewModel {

    private val sendComment = BaseLiveData<Bean<Any>>()

    override fun init(): CommentModel {
        val m = CommentModel()
        observe(sendComment) { it -> view.sendComment(it) }
        return m
    }

    /**
     * Unlike the comment list view model, this one requires a non-null chapterId.
     */
    override fun sendComment(bookId: String, chapterId: String, content: String) {
        launcher(
            flow = { model.sendComment(bookId,chapterId, content) }
        ).success {
            sendComment.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }
}
