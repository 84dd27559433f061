/*
 * Runs three comment requests (loading a page of comments, sending one and liking one), each
 * through the base launcher and the matching model call. A successful Bean is posted to that
 * request's LiveData, which init wires to the view callback of the same name. Failures skip the
 * LiveData and go straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.CommentContract
import com.valnobex.comic.mvvm.model.CommentModel
import com.valnobex.comic.mvvm.model.bean.comment.CommentList

class CommentListViewModelImpl : BaseViewModel<CommentContract.CommentListView, CommentContract.CommentModel>(), CommentContract.CommentListViewModel {

    private val getCommentList = BaseLiveData<Bean<List<CommentList>>>()
    private val sendComment = BaseLiveData<Bean<Any>>()
    private val likeComment = BaseLiveData<Bean<Any>>()

    override fun init(): CommentModel {
        val m = CommentModel()
        observe(getCommentList) { it -> view.getCommentList(it) }
        observe(sendComment) { it -> view.sendComment(it) }
        observe(likeComment) { it -> view.likeComment(it) }
        return m
    }

    /**
     * page and limit are passed on as given, with no bounds check here, so any paging rules rest
     * with the model.
     */
    override fun getCommentList(bookId: String, type: Int, page: Int, limit: Int) {
        launcher(
            flow = { model.getCommentList(bookId, type, page, limit) }
        ).success {
            getCommentList.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    /**
     * chapterId may be null here and is forwarded unchanged to the model.
     */
    override fun sendComment(bookId: String, chapterId: String?, content: String) {
        launcher(
            flow = { model.sendComment(bookId,chapterId, content) }
        ).success {
            sendComment.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    /**
     * The same call carries either value of isLike to the model, and both outcomes reach
     * view.likeComment.
     */
    override fun likeComment(commentId: String, isLike: Boolean) {
        launcher(
            flow = { model.likeComment(commentId, isLike) }
        ).success {
            likeComment.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }
}
