/*
 * Fetches pages of system and interaction messages and marks messages as read. Each call is
 * forwarded to a Retrofit-generated ApiUrl.Message service, and the response is wrapped in a Flow
 * of Bean by the base library's flow helper.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.MessageContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.bean.message.InteractMessage
import com.valnobex.comic.mvvm.model.bean.message.MessageList
import com.valnobex.comic.mvvm.model.bean.message.SystemMessage
import kotlinx.coroutines.flow.Flow

class MessageModel : BaseModel<ApiUrl.Message>(), MessageContract.MessageModel {
    override val api: ApiUrl.Message =
        createRetrofit(ApiUrl().baseUrl).create(
            ApiUrl.Message::class.java
        )

    /**
     * page and limit are forwarded untouched, and no paging bounds are checked here.
     */
    override suspend fun getSystemMessageList(page: Int, limit: Int): Flow<Bean<MessageList<SystemMessage>>> = flow{
        api.getSystemMessageList(page, limit)
    }

    override suspend fun getInteractMessageList(page: Int, limit: Int): Flow<Bean<MessageList<InteractMessage>>> = flow{
        api.getInteractMessageList(page, limit)
    }

    /**
     * messageId is passed on as it is, null included, with no check at this layer.
     */
    override suspend fun setRead(messageId: String?): Flow<Bean<Any>> = flow{
        api.setRead(messageId)
    }

}
