/*
 * Flattens a recommendation group (id, style type, title and a BannerInfo list) into an Android
 * Parcel and rebuilds it from one. writeToParcel and the Parcel constructor must handle the fields
 * in the same order. Each nullable Int and the list carry a leading 0/1 presence flag.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class RecommendChild(
    var id: Int? = null,
    var styleType: Int? = null,
    var title: String? = null,
    var list: List<BannerInfo>? = null
)

    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only a 0 flag, while an id of 7 writes 1 and then 7.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (styleType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(styleType!!)
        }
        dest.writeString(title)
        if(list == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the items so the reader knows how many BannerInfo records
            // follow.
            dest.writeInt(list!!.size)
            for(bean in list!!){
                bean.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * A flag of 0 yields null without reading a value, so the next read lines up with the next
     * field.
     */
    constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        styleType = if (parcel.readInt() == 0) null else parcel.readInt(),
        title = parcel.readString(),
        list = if (parcel.readInt() == 0) null else {
            val len: Int = parcel.readInt()
            val ls: ArrayList<BannerInfo> = ArrayList(len)
            // Reads len records and assumes BannerInfo.CREATOR consumes exactly what
            // BannerInfo.writeToParcel wrote.
            while(ls.size != len){
                ls.add(BannerInfo.CREATOR.createFromParcel(parcel))
            }
            ls
        }
    )

    companion object CREATOR : Parcelable.Creator<RecommendChild> {
        override fun createFromParcel(parcel: Parcel): RecommendChild {
            return RecommendChild(parcel)
        }

        override fun newArray(size: Int): Array<RecommendChild?> {
            return arrayOfNulls(size)
        }
    }

}
