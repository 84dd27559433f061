package com.melvitix.tools.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 执行 api 并通过 Flow 发射其结果
 */
suspend fun <T> flow(api: suspend () -> T): Flow<T> {
    return flow {
        val respond = api()
        emit(respond)
    }.flowOn(Dispatchers.IO) //将耗时操作在IO中执行
}
