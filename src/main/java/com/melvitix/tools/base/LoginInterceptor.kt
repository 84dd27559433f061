/*
 * OkHttp interceptor that hands httpLog each request's URL and body before sending, then, through
 * printLog, the URL, request body and response body framed by start and end lines. The response is
 * returned as received; bodyToString writes the request body into an okio Buffer and reads it back
 * as UTF-8, or returns a fixed message if writing fails.
 */
package com.melvitix.tools.base

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okio.Buffer

object LoginInterceptor  {
    val mLoggingInterceptor =
        Interceptor { chain ->
            val request = chain.request()
            val t1 = System.nanoTime()
            httpLog("请求发起", "url  " + request.url().toString() + "  requestBody  " + bodyToString(request))
            val response = chain.proceed(request)
            val t2 = System.nanoTime()
            // peekBody copies the body without consuming it, so callers can still read the
            // returned response.
            val responseBody = response.peekBody(java.lang.Long.MAX_VALUE)

            printLog(request.url().toString(), bodyToString(request), responseBody.string())
            response
        }

    private fun bodyToString(request: Request): String {
        val copy = request.newBuilder().build()
        val buffer = Buffer()
        try {
            copy.body()?.writeTo(buffer)
        } catch (e: IOException) {
            return "something error,when show requestBody"
        }

        return buffer.readUtf8()
    }

    private fun printLog(url: String, request: String, msg: String) {
        httpLog("请求响应", " start----------------------------------------------")
        httpLog("请求响应", "url  $url  request   $request")
        httpLog("请求响应", "|$msg")
        httpLog("请求响应", " end----------------------------------------------")
    }

    private fun httpLog(tag: String, strLog: String) {

    }
}
