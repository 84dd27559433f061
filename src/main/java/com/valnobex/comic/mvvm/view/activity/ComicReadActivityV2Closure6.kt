/*
 * Gson type token that captures Comic for reflective deserialization.
 */
package com.valnobex.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.valnobex.comic.mvvm.model.bean.Comic

class ComicReadActivityV2Closure6 : TypeToken<Comic>() {
}
