/*
 * Wraps a loaded ad object together with an optional close callback and a teardown lambda.
 */
package com.valnobex.comic.mvvm.model.bean

data class AdObject<T>(
    var adObject: T? = null,
    var listener: Callback? = null,
    var destroy: (() -> Unit)? = null,
) {
    inline fun <reified T> getAd(): T {
        return adObject as T
    }

    /**
     * Runs destroy if it is set, otherwise does nothing, and returns this for chaining.
     */
    fun destroyAd(): AdObject<T> {
        // 调用关闭逻辑
        destroy?.invoke()
        return this
    }

    interface Callback {
        fun onClose() {}
    }
}
