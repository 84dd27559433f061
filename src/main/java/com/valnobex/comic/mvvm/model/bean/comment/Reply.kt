/*
 * Holds one reply to a comment, with sender and recipient details, time, text, level and like
 * counts, and makes it Parcelable. writeToParcel flattens all twelve properties in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.valnobex.comic.mvvm.model.bean.comment

import android.os.Parcel
import android.os.Parcelable

data class Reply(

    var id: String? = null,

    var commentId: String? = null,

    var fromId: String? = null,

    var fromName: String? = null,

    var fromAvatar: String? = null,

    var toId: String? = null,

    var toName: String? = null,

    var replyTime: Long = 0,

    var content: String? = null,

    var level: Int = 0,

    var isLike: Int = 0,

    var likeCount: Int = 0

) : Parcelable {

    /**
     * Reads values by position, so the order must match writeToParcel exactly; reordering or
     * adding a property on only one side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(commentId)
            writeString(fromId)
            writeString(fromName)
            writeString(fromAvatar)
            writeString(toId)
            writeString(toName)
            writeLong(replyTime)
            writeString(content)
            writeInt(level)
            writeInt(isLike)
            writeInt(likeCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Reply> {
        override fun createFromParcel(parcel: Parcel): Reply {
            return Reply(parcel)
        }

        override fun newArray(size: Int): Array<Reply?> {
            return arrayOfNulls(size)
        }
    }

}
