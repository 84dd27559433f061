/*
 * Gson TypeToken subclass that records String as a generic type at runtime.
 */
package com.valnobex.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken

class SettingActivityInitCacheInvokeSuspendInlinedGetClosure1x1 : TypeToken<String>()
