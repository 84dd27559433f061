/*
 * Type token that lets Gson read a JSON payload as a JsonArray.
 */
package com.valnobex.comic.mvvm.view.activity

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

class ComicReadActivityCashierDeskInlinedAsEntityClosure : TypeToken<JsonArray>()
