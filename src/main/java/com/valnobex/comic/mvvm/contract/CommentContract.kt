/*
 * Declares contracts for the comment detail, comment list and comment composer screens. Each view
 * model call returns nothing and pairs with a same-named view callback that receives the result
 * Bean, plus onFail for a Throwable. One CommentModel declares a suspend method, returning a Flow
 * of Bean, for every view model call; sendComment and likeComment appear on more than one screen,
 * so changing their CommentModel signatures affects several view models.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.comment.CommentDetails
import com.valnobex.comic.mvvm.model.bean.comment.CommentList
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList
import kotlinx.coroutines.flow.Flow

interface CommentContract {

    interface CommentDetailsView {
        fun getCommentDetails(bean: Bean<CommentDetails>)
        fun getReplyList(bean: Bean<ReplyList>)
        fun sendReply(bean: Bean<Any>)
        fun likeComment(bean: Bean<Any>)
        fun likeReply(bean: Bean<Any>)
        fun onFail(e: Throwable)
    }

    interface CommentDetailsViewModel {
        fun getCommentDetails(commentId: String)
        /**
         * Takes the same four parameters as CommentModel.getReplyList, whose Bean<ReplyList>
         * result type is what the view's getReplyList receives.
         */
        fun getReplyList(commentId: String, anchor: String, page: Int, limit: Int)
        fun sendReply(commentId: String, replyId: String, toId: String, content: String)
        /**
         * isLike goes to CommentModel.likeComment; CommentListViewModel declares the same
         * signature, so both screens use that one model call.
         */
        fun likeComment(commentId: String, isLike: Boolean)
        fun likeReply(replyId: String, isLike: Boolean)
    }

    interface CommentListView {
        fun getCommentList(bean: Bean<List<CommentList>>)
        fun sendComment(bean: Bean<Any>)
        fun likeComment(bean: Bean<Any>)
        fun onFail(e: Throwable)
    }

    interface CommentListViewModel {
        fun getCommentList(bookId: String, type: Int, page: Int, limit: Int)
        /**
         * chapterId is nullable here and in CommentModel.sendComment, so the contract allows a
         * comment with no chapter.
         */
        fun sendComment(bookId: String, chapterId: String?, content: String)
        fun likeComment(commentId: String, isLike: Boolean)
    }

    interface CommentView {
        fun sendComment(bean: Bean<Any>)
        fun onFail(e: Throwable)
    }

    interface CommentViewModel {
        /**
         * chapterId is non-null in this composer contract; a String still satisfies
         * CommentModel.sendComment's String? parameter, so the same model call serves it.
         */
        fun sendComment(bookId: String, chapterId: String, content: String)
    }

    interface CommentModel {
        suspend fun getCommentList(
            bookId: String,
            type: Int,
            page: Int,
            limit: Int
        ): Flow<Bean<List<CommentList>>>

        suspend fun sendComment(
            bookId: String,
            chapterId: String?,
            content: String
        ): Flow<Bean<Any>>

        suspend fun sendReply(
            commentId: String,
            replyId: String,
            toId: String,
            content: String
        ): Flow<Bean<Any>>

        suspend fun likeReply(replyId: String, isLike: Boolean): Flow<Bean<Any>>
        suspend fun likeComment(commentId: String, isLike: Boolean): Flow<Bean<Any>>
        suspend fun getCommentDetails(commentId: String): Flow<Bean<CommentDetails>>
        suspend fun getReplyList(
            commentId: String,
            anchor: String,
            page: Int,
            limit: Int
        ): Flow<Bean<ReplyList>>
    }

}
