/*
 * Describes one navigation entry, holding an optional title, optional normal and selected Int
 * icons and a centre flag, and makes it Parcelable. writeToParcel emits title, icon, selectIcon,
 * then isCenter, and the Parcel constructor reads them back in that sequence, so both sides must
 * change together.
 */
package com.valnobex.comic.mvvm.model.bean.local

import android.os.Parcel
import android.os.Parcelable

data class NavigationBean(
    var title: String? = null,
    var icon: Int? = null,
    var selectIcon: Int? = null,
    var isCenter: Boolean = false
) : Parcelable {
    // Nullable icons are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(icon!!)
            }
            // selectIcon follows icon; if only one side swapped these blocks, the normal and
            // selected icons would be exchanged on restore.
            if (selectIcon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(selectIcon!!)
            }
            // The constructor treats any nonzero int as true.
            writeInt(if (isCenter) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavigationBean> {
        override fun createFromParcel(parcel: Parcel): NavigationBean {
            return NavigationBean(parcel)
        }

        override fun newArray(size: Int): Array<NavigationBean?> {
            return arrayOfNulls(size)
        }
    }
}
