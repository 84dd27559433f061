/*
 * Fetches paged system and interactive message lists and marks a message read, all through one
 * pattern: the model call runs inside launcher, a success posts the Bean to a private live data,
 * and the observer set up in init hands it to the matching view method. A failure skips the live
 * data and goes straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.MessageContract
import com.valnobex.comic.mvvm.model.MessageModel
import com.valnobex.comic.mvvm.model.bean.message.InteractMessage
import com.valnobex.comic.mvvm.model.bean.message.MessageList
import com.valnobex.comic.mvvm.model.bean.message.SystemMessage

class MessageViewModelImpl : BaseViewModel<MessageContract.MessageView, MessageContract.MessageModel>(), MessageContract.MessageViewModel {

    private val systemMessage = BaseLiveData<Bean<MessageList<SystemMessage>>>()
    private val interactMessage = BaseLiveData<Bean<MessageList<InteractMessage>>>()
    private val read = BaseLiveData<Bean<Any>>()


    /**
     * Each live data gets exactly one observer here, so every later post from a request method
     * reaches the view.
     */
    override fun init(): MessageModel {
        val model = MessageModel()

        observe(systemMessage) { view.getSystemMessageList(it) }
        observe(interactMessage) { view.getInteractMessageList(it) }
        observe(read) { view.setRead(it) }

        return model
    }

    /**
     * page and limit go to the model unchanged, and no bounds are checked here.
     */
    override fun getSystemMessageList(page: Int, limit: Int) {
        launcher {
            model.getSystemMessageList(page, limit)
        }.success {
            systemMessage.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    override fun getInteractMessageList(page: Int, limit: Int) {
        launcher {
            model.getInteractMessageList(page, limit)
        }.success {
            interactMessage.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    /**
     * messageId may be null and is forwarded as it is.
     */
    override fun setRead(messageId: String?) {
        launcher {
            model.setRead(messageId)
        }.success {
            read.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

}
