/*
 * Base for screen view models that are bound to their screen after creation. createViewModel gets
 * the instance from the owner's ViewModelProvider, then build stores that object as both lifecycle
 * owner and view and creates the model through init. observe and launcher need build to have run
 * first.
 */
package com.melvitix.tools.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow

abstract class BaseViewModel<V : Any, M : Any> : ViewModel() {
    private lateinit var owner: LifecycleOwner
    protected lateinit var view: V
    protected lateinit var model: M

    fun build(any: Any) {
        owner = any as LifecycleOwner
        view = any as V
        model = init() as M
    }

    protected abstract fun init(): BaseModel<*>

    fun <T> observe(liveData: BaseLiveData<T>, observer: Observer<T>) {
        liveData.observe(owner, observer)
    }

    fun <T> launcher(flow: suspend () -> Flow<T>?): FlowLauncher<T> {
        return FlowLauncher(viewModelScope, flow)
    }
}

inline fun <reified T : BaseViewModel<*, *>> createViewModel(any: Any): T {
    // build runs on every call, so an instance kept across a configuration change is rebound to
    // the new owner and view.
    return ViewModelProvider(any as ViewModelStoreOwner)
        .get(T::class.java)
        .let { it as T }
        .apply { build(any) }
}
