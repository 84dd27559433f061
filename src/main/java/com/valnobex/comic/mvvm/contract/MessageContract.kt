/*
 * Declares the message screen contract: the view model requests paged system or interaction
 * messages and marks messages read, and the view receives each Bean result or a Throwable.
 * MessageModel returns both lists as MessageList with different element types, so one paging
 * wrapper serves both lists.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.message.InteractMessage
import com.valnobex.comic.mvvm.model.bean.message.MessageList
import com.valnobex.comic.mvvm.model.bean.message.SystemMessage
import kotlinx.coroutines.flow.Flow

interface MessageContract {

    interface MessageView {
        fun getSystemMessageList(bean: Bean<MessageList<SystemMessage>>)
        fun getInteractMessageList(bean: Bean<MessageList<InteractMessage>>)
        fun setRead(bean: Bean<Any>)
        fun onFail(e: Throwable)
    }

    interface MessageViewModel {
        fun getSystemMessageList(page: Int, limit: Int)
        fun getInteractMessageList(page: Int, limit: Int)
        /**
         * messageId is nullable here and in MessageModel.setRead, so the contract permits a call
         * with null.
         */
        fun setRead(messageId: String?)
    }

    interface MessageModel {
        suspend fun getSystemMessageList(
            page: Int,
            limit: Int
        ): Flow<Bean<MessageList<SystemMessage>>>

        suspend fun getInteractMessageList(
            page: Int,
            limit: Int
        ): Flow<Bean<MessageList<InteractMessage>>>

        suspend fun setRead(messageId: String?): Flow<Bean<Any>>
    }
}
