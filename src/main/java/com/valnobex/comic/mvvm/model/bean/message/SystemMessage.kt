/*
 * Carries one system notice with an optional list of highlight strings, and makes it Parcelable.
 * The Parcel constructor and writeToParcel share one field order, with highlights last, and
 * CREATOR rebuilds instances through the constructor.
 */
package com.valnobex.comic.mvvm.model.bean.message

import android.os.Parcel
import android.os.Parcelable

//系统消息Bean
data class SystemMessage(
    var id: String? = null,
    var title: String? = null,
    var avatar: String? = null,
    var icon: String? = null,
    var time: Long = 0,
    var isRead: Int = 0,
    var content: String? = null,
    var highlights: List<String>? = null
): Parcelable {
    /**
     * Fields are read in writeToParcel's order; createStringArrayList gives null when a null list
     * was written, so a null highlights stays null after the round trip.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readInt(),
        source.readString(),
        source.createStringArrayList()

    )

    override fun describeContents() = 0

    /**
     * The order must mirror the constructor, ending with the string list.
     */
    override fun writeToParcel(dest: Parcel, p1: Int) = with(dest) {
        dest.writeString(this@SystemMessage.id)
        dest.writeString(this@SystemMessage.title)
        dest.writeString(this@SystemMessage.avatar)
        dest.writeString(this@SystemMessage.icon)
        dest.writeLong(this@SystemMessage.time)
        dest.writeInt(this@SystemMessage.isRead)
        dest.writeString(this@SystemMessage.content)
        dest.writeStringList(this@SystemMessage.highlights)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemMessage> = object : Parcelable.Creator<SystemMessage> {
            override fun createFromParcel(source: Parcel): SystemMessage = SystemMessage(source)
            override fun newArray(size: Int): Array<SystemMessage?> = arrayOfNulls(size)
        }
    }
}
