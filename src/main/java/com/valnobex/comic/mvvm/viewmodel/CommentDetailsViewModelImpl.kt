/*
 * Connects a comment-details view to CommentModel for loading a comment, paging its replies,
 * replying and liking. Each request method hands a model call to launcher. A success posts the
 * result to a private BaseLiveData, and a failure goes straight to view.onFail. The observers
 * registered in init forward each posted result to the view callback with the same name, so init
 * must have run before results can reach the view.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.CommentContract
import com.valnobex.comic.mvvm.model.CommentModel
import com.valnobex.comic.mvvm.model.bean.comment.CommentDetails
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList

class CommentDetailsViewModelImpl :BaseViewModel<CommentContract.CommentDetailsView,CommentContract.CommentModel>(),CommentContract.CommentDetailsViewModel {

    /**
     * One holder per request kind, each keeping the latest result for that request.
     */
    private val likeComment = BaseLiveData<Bean<Any>>()
    private val getCommentDetails = BaseLiveData<Bean<CommentDetails>>()
    private val getReplyList = BaseLiveData<Bean<ReplyList>>()
    private val sendReply = BaseLiveData<Bean<Any>>()
    private val likeReply = BaseLiveData<Bean<Any>>()

    /**
     * Creates the model and registers one observer per holder; the returned model is what the
     * request methods call.
     */
    override fun init(): CommentModel {
        val model = CommentModel()
        observe(likeComment){view.likeComment(it)}
        observe(getCommentDetails){view.getCommentDetails(it)}
        observe(getReplyList){view.getReplyList(it)}
        observe(sendReply){view.sendReply(it)}
        observe(likeReply){view.likeReply(it)}
        return model
    }

    override fun likeComment(commentId: String, isLike: Boolean) {
        // Only successes pass through the LiveData; a failure skips it and goes directly to the
        // view.
        launcher{model.likeComment(commentId, isLike)}
            .success{likeComment.post(it)}.fail{view.onFail(it)}.launch()
    }

    override fun getCommentDetails(commentId: String) {
        launcher{model.getCommentDetails(commentId)}
            .success{getCommentDetails.post(it)}
            .fail{view.onFail(it)}.launch()
    }

    override fun getReplyList(
        commentId: String,
        anchor: String,
        page: Int,
        limit: Int
    ) {
        // anchor, page and limit pass to the model unchanged, and no paging position is kept here.
        launcher{model.getReplyList(commentId, anchor, page, limit)}
            .success{getReplyList.post(it)}
            .fail{view.onFail(it)}.launch()
    }

    override fun sendReply(
        commentId: String,
        replyId: String,
        toId: String,
        content: String
    ) {
        launcher{model.sendReply(commentId, replyId, toId, content)}
            .success{sendReply.post(it)}
            .fail{view.onFail(it)}.launch()
    }

    override fun likeReply(replyId: String, isLike: Boolean) {
        launcher{ model.likeReply(replyId,isLike)}
            .success{likeReply.post(it)}
            .fail{view.onFail(it)}.launch()
    }
}
