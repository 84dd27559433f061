package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.CommentContract
import com.valnobex.comic.mvvm.model.CommentModel
import com.valnobex.comic.mvvm.model.bean.comment.CommentDetails
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList

class CommentDetailsViewModelImpl :BaseViewModel<CommentContract.CommentDetailsView,CommentContract.CommentModel>(),CommentContract.CommentDetailsViewModel {

    private val likeComment = BaseLiveData<Bean<Any>>()
    private val getCommentDetails = BaseLiveData<Bean<CommentDetails>>()
    private val getReplyList = BaseLiveData<Bean<ReplyList>>()
    private val sendReply = BaseLiveData<Bean<Any>>()
    private val likeReply = BaseLiveData<Bean<Any>>()

    override fun init(): CommentModel {
        val model = CommentModel()
        observe(likeComment){getView().likeComment(it)}
        observe(getCommentDetails){getView().getCommentDetails(it)}
        observe(getReplyList){getView().getReplyList(it)}
        observe(sendReply){getView().sendReply(it)}
        observe(likeReply){getView().likeReply(it)}
        return model
    }

    override fun likeComment(commentId: String, isLike: Boolean) {
        launcher{getModel().likeComment(commentId, isLike)}
            .success{likeComment.post(it)}.fail{getView().onFail(it)}.launch()
    }

    override fun getCommentDetails(commentId: String) {
        launcher{getModel().getCommentDetails(commentId)}
            .success{getCommentDetails.post(it)}
            .fail{getView().onFail(it)}.launch()
    }

    override fun getReplyList(
        commentId: String?,
        anchor: String?,
        page: Int,
        limit: Int
    ) {
        launcher{getModel().getReplyList(commentId, anchor, page, limit)}
            .success{getReplyList.post(it)}
            .fail{getView().onFail(it)}.launch()
    }

    override fun sendReply(
        commentId: String,
        replyId: String?,
        toId: String?,
        content: String
    ) {
        launcher{getModel().sendReply(commentId, replyId, toId, content)}
            .success{sendReply.post(it)}
            .fail{getView().onFail(it)}.launch()
    }

    override fun likeReply(replyId: String, isLike: Boolean) {
        launcher{ getModel().likeReply(replyId,isLike)}
            .success{likeReply.post(it)}
            .fail{getView().onFail(it)}.launch()
    }
}
