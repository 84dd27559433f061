/*
 * Carries a title and an optional Int icon and makes them Parcelable; CREATOR rebuilds an instance
 * through the Parcel constructor, which reads the title and then the icon in the order
 * writeToParcel writes them.
 */
package com.valnobex.comic.mvvm.model.bean.local

import android.os.Parcel
import android.os.Parcelable

data class HomeButtonBean(

    var title: String = "",

    var icon: Int? = null

) : Parcelable {

    // Nullable icon is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            // Writing only the 0 flag for null matches the reader, which skips the second readInt
            // when it sees 0.
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(icon!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeButtonBean> {
        override fun createFromParcel(parcel: Parcel): HomeButtonBean {
            return HomeButtonBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeButtonBean?> {
            return arrayOfNulls(size)
        }
    }
}
