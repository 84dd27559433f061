/*
 * Holds eight integer settings for ad slots, seven defaulting to 1 and floatingAd defaulting to 0,
 * and passes them through an Android Parcel. The writer and the Parcel constructor walk the same
 * field order.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class AdDisplay(
    var ad887413910: Int = 1,
    var adChapterBottom: Int = 1,
    var ad945684934: Int = 1,
    var ad945684945: Int = 1,
    var ad946030584: Int = 1,
    var ad946114902: Int = 1,
    var ad946214166: Int = 1,
    var floatingAd: Int = 0
) : Parcelable {
    /**
     * Every field is an Int, so a swapped order would still read without error but would put
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ad887413910)
        parcel.writeInt(adChapterBottom)
        parcel.writeInt(ad945684934)
        parcel.writeInt(ad945684945)
        parcel.writeInt(ad946030584)
        parcel.writeInt(ad946114902)
        parcel.writeInt(ad946214166)
        parcel.writeInt(floatingAd)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances for the Parcelable framework; newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<AdDisplay> {
        override fun createFromParcel(parcel: Parcel): AdDisplay {
            return AdDisplay(parcel)
        }

        override fun newArray(size: Int): Array<AdDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
