/*
 * Carries a conversion code with its status and description, and makes it Parcelable. The write
 * order and the read order must match field for field.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BookVipBean(
    var conversion_code: String? = null,
    var status: Int? = null,
    var desc: String? = null
) : Parcelable {

    // status is written as a presence flag (0 = null, 1 = present) followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversion_code)
        status?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookVipBean> {
        override fun createFromParcel(parcel: Parcel): BookVipBean {
            // Arguments are read left to right, so the string comes first, then the flag and
            // optional status, then desc, as writeToParcel wrote them.
            return BookVipBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookVipBean?> {
            return arrayOfNulls(size)
        }
    }

}
