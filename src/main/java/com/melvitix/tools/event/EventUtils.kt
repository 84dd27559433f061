/*
 * Thin wrapper over the default EventBus; the isRegistered checks make a repeated register or
 * unregister of the same subscriber do nothing.
 */
package com.melvitix.tools.event

import org.greenrobot.eventbus.EventBus

/**
 * 事件总线：页面在创建时注册、销毁时注销，事件以 BaseEvent(code, data) 发送
 */
object EventUtils {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
