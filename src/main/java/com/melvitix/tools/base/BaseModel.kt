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

/**
 * Model 的基类，持有 Retrofit 创建的接口
 */
abstract class BaseModel<T> {
    abstract val api: T
}
