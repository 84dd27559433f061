/*
 * Holds one ad entry's ids, name, integer type codes and string links, and flattens it into an
 * Android Parcel for passing between components. Writing and reading both follow the nine fields
 * in declaration order, so both sides must change together.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class AD(
    var id: Int = 0,
    var adId: Int = 0,
    var name: String? = null,
    var loginType: Int = 0,
    var dumpType: Int = 0,
    var bookId: String? = null,
    var chapterId: String? = null,
    var H5: String? = null,
    var icon: String? = null
) : Parcelable {
    /**
     * Reads in the same order and types that writeToParcel writes; the nullable Strings may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(adId)
        parcel.writeString(name)
        parcel.writeInt(loginType)
        parcel.writeInt(dumpType)
        parcel.writeString(bookId)
        parcel.writeString(chapterId)
        parcel.writeString(H5)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AD> {
        override fun createFromParcel(parcel: Parcel): AD {
            return AD(parcel)
        }

        override fun newArray(size: Int): Array<AD?> {
            return arrayOfNulls(size)
        }
    }
}
