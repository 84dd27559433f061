package com.melvitix.tools.utils

import com.google.gson.Gson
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

private object RetrofitUtils {

    val client = {
        OkHttpClient()
    }

    val retrofit: (String, OkHttpClient) -> Retrofit = { _url, _client ->
        Retrofit.Builder()
            .client(_client)
            .baseUrl(_url)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }
}
