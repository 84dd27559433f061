/*
 * Builds Retrofit instances with Gson conversion from a base URL and an OkHttpClient. The client
 * comes from a replaceable factory in RetrofitUtils. createRetrofit calls that factory for its
 * default argument, so setClient must run before createRetrofit to take effect.
 */
package com.melvitix.tools.utils

import com.google.gson.Gson
import com.melvitix.tools.base.BaseAPI
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 形式一：
 * val call = retrofit.create<Xxx>(Xxx::class.java)
 * call.method(...)
 *
 * 形式二：
 * val call : Xxx = retrofit.create()
 * call.method(...)
 *
 * 形式三：
 * retrofit.create<Xxx>().method(...)
 **/

fun createRetrofit(
    baseUrl: String,
    client: OkHttpClient = RetrofitUtils.client()
): Retrofit =
    RetrofitUtils.retrofit(baseUrl, client)

object RetrofitUtils {

    // This factory is invoked on every default call, so the default gives each Retrofit a new
    // OkHttpClient.
    var client = {
        OkHttpClient()
    }
        private set

    /**
     * 设置创建 OkHttpClient 的方法（如添加公共请求头）
     */
    @JvmName("setClientCreator")
    fun setClient(client: () -> OkHttpClient) {
        this.client = client
    }

    val retrofit: (String, OkHttpClient) -> Retrofit = { _url, _client ->
        Retrofit.Builder()
            .client(_client)
            .baseUrl(BaseAPI.resolve(_url))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }
}
