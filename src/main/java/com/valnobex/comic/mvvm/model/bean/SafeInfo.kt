/*
 * Carries an account's binding and password status through an Android Parcel as five fields,
 * written and read in the same fixed order.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SafeInfo(
    var bindWechat : Int = 0,//	微信绑定(1已绑定、0未绑定）
    var bindQQ : Int = 0,//	QQ绑定(1已绑定、0未绑定）
    var bindMobile : Int = 0,//	手机绑定(1已绑定、0未绑定）
    var mobile: String? = null,//	绑定的手机号
    var isPwd : Int = 0//是否已经设置过密码(1是 0否）
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bindWechat)
        parcel.writeInt(bindQQ)
        parcel.writeInt(bindMobile)
        // writeString accepts null, so mobile needs no presence flag, and readString gives the
        // null back.
        parcel.writeString(mobile)
        parcel.writeInt(isPwd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SafeInfo> {
        override fun createFromParcel(parcel: Parcel): SafeInfo {
            // The arguments are positional, so their order must match writeToParcel: the three
            // binding flags, then mobile, then isPwd.
            return SafeInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SafeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
