package com.valnobex.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.valnobex.comic.mvvm.model.bean.UserInfo

//子类继承可以保持类型
class SpecialEventActivityClosure4 : TypeToken<UserInfo>() {

}
