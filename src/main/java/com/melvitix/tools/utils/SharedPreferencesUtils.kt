/*
 * Keeps every value as Gson JSON in one private preferences file, so any type is written with
 * putString and parsed back by get. init must run before any other call, because sharedPreferences
 * is lateinit. Writes use apply and return before the disk write.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * SharedPreferences 工具：每个值都以 JSON 字符串保存，按类型取回
 */
object SharedPreferencesUtils {

    private const val NAME = "shared_preferences"

    /**
     * Public, like gson, because the inline get reads both from the caller's code.
     */
    lateinit var sharedPreferences: SharedPreferences
        private set

    val gson = Gson()

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    @JvmName("sharedPreferencesOf")
    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    /**
     * 保存：值转为 JSON 字符串
     */
    fun put(key: String, value: Any?) {
        sharedPreferences.edit().putString(key, gson.toJson(value)).apply()
    }

    /**
     * 读取：JSON 字符串转为 T；没有保存或无法解析时为 null
     */
    inline fun <reified T> get(key: String): T? {
        val json = sharedPreferences.getString(key, null) ?: return null
        return try {
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
