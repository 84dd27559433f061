/*
 * Serves the comment contract's calls for a book's comments and their replies by passing each
 * argument unchanged to a Retrofit proxy of ApiUrl.Comment. Each method puts its proxy call in the
 * block given to the tools package's flow helper and returns that helper's Flow of Bean. The
 * models keep no state apart from the proxy.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.CommentContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.bean.comment.CommentDetails
import com.valnobex.comic.mvvm.model.bean.comment.CommentList
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList
import kotlinx.coroutines.flow.Flow
import retrofit2.create

class CommentModel : BaseModel<ApiUrl.Comment>(), CommentContract.CommentModel {

    /**
     * Built once for each instance when the model is constructed. Retrofit's create makes a proxy
     * for the ApiUrl.Comment interface that targets the base URL of a new ApiUrl.
     */
    override val api = createRetrofit(ApiUrl().baseUrl).create<ApiUrl.Comment>()

    override suspend fun getCommentList(
        bookId: String,
        type: Int,
        page: Int,
        limit: Int
    ): Flow<Bean<List<CommentList>>> = flow {
        api.getCommentList(bookId, type, page, limit)
    }

    /**
     * chapterId may be null and reaches the API as given, with no check here.
     */
    override suspend fun sendComment(bookId: String, chapterId: String?, content: String): Flow<Bean<Any>>  = flow {
        api.sendComment(bookId, chapterId, content)
    }

    override suspend fun likeComment(commentId: String, isLike: Boolean): Flow<Bean<Any>>  = flow {
        api.likeComment(commentId, isLike)
    }


    override suspend fun getCommentDetails(commentId: String): Flow<Bean<CommentDetails>>  = flow {
        api.getCommentDetails(commentId)
    }


    override suspend fun getReplyList(commentId: String, anchor: String, page: Int, limit: Int): Flow<Bean<ReplyList>> = flow{
        api.getReplyList(commentId, anchor, page, limit)
    }

    override suspend fun sendReply(commentId: String, replyId: String, toId: String, content: String): Flow<Bean<Any>> = flow{
        api.sendReply(commentId, replyId, toId, content)
    }

    override suspend fun likeReply(replyId: String, isLike: Boolean): Flow<Bean<Any>> = flow{
        api.likeReply(replyId, isLike)
    }
}
