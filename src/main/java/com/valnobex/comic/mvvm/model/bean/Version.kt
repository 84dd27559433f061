/*
 * Carries update details and is Parcelable, so it can travel in an Intent or Bundle. writeToParcel
 * and the Parcel constructor must keep the same order and types: four strings, an int, a string,
 * then a long. Reordering one side misreads every later field.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 版本更新信息
 */
data class Version(
    var versionName: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var content: String? = null,
    var type: Int = 0, //2强制更新
    var url: String? = null, //安装包地址
    var apkSize: Long = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(versionName)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(content)
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeLong(apkSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the companion object that Android looks up by name to rebuild Version objects
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            return Version(parcel)
        }

        override fun newArray(size: Int): Array<Version?> {
            return arrayOfNulls(size)
        }
    }
}
