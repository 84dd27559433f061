/*
 * Chainable wrapper that runs a lazily built flow in a given scope; success and fail store
 * callbacks that launch uses on emission or failure.
 */
package com.melvitix.tools.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FlowLauncher<T> internal constructor(
    private val scope: CoroutineScope,
    private val flow: suspend () -> Flow<T>?
) {
    private var success: ((T) -> Unit)? = null
    private var fail: ((Throwable) -> Unit)? = null

    fun success(success: ((T) -> Unit)): FlowLauncher<T> {
        this.success = success
        return this
    }

    fun fail(fail: (Throwable) -> Unit): FlowLauncher<T> {
        this.fail = fail
        return this
    }

    fun launch(): Job = scope.launch {
        // A null flow ends the job without either callback; upstream errors go to fail and stop
        // collection, emitted values go to success.
        flow.invoke()?.catch { fail?.invoke(it) }
            ?.collectLatest { success?.invoke(it) }
    }
}
