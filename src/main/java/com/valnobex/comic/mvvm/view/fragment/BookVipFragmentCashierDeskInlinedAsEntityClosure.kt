package com.valnobex.comic.mvvm.view.fragment

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

/**
 * 收银台数据
 */
class BookVipFragmentCashierDeskInlinedAsEntityClosure : TypeToken<JsonArray>()
