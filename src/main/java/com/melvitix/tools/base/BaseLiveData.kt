/*
 * Makes LiveData writable: set updates on the main thread, post from any thread.
 */
package com.melvitix.tools.base

import androidx.lifecycle.LiveData

/**
 * LiveData 可以通过 post 方法将数据由子线程发送至主线程
 */
class BaseLiveData<T : Any?> : LiveData<T>() {

    fun set(t: T) {
        value = t
    }

    fun post(t: T) {
        postValue(t)
    }
}
