package com.valnobex.comic.mvvm.view.fragment

import com.google.gson.reflect.TypeToken
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter

/**
 * 收银台数据类型
 */
class BookVipFragmentClosure : TypeToken<CheckoutCounter>()
