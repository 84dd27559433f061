/*
 * Holds one interaction message as a data class with mutable, mostly nullable fields, and makes it
 * Parcelable so it can be passed between Android components. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.valnobex.comic.mvvm.model.bean.message

import android.os.Parcel
import android.os.Parcelable

//互动消息Bean
data class InteractMessage(
    var id: String? = null,
    var type: Int = 0,
    var fromId: String? = null, //发送消息的人id
    var fromName: String? = null,
    var fromAvatar: String? = null,
    var level: Int = 0,
    var toId: String? = null,
    var toName: String? = null,
    var isRead: Int = 0,
    var time: Long = 0,
    var fromContent: String? = null,
    var content: String? = null,
    var commentId: String? = null,
    var replyId: String? = null,
): Parcelable {
    /**
     * Reads fields by position only, so this order must match writeToParcel call for call; a
     * mismatch shifts values into the wrong fields or reads an Int where a String was written, so
     * any new field goes at the same position in both.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes all fourteen fields in constructor order, passing null strings through as-is; the
     * flags argument p1 is not used.
     */
    override fun writeToParcel(dest: Parcel, p1: Int) = with(dest) {
        dest.writeString(this@InteractMessage.id)
        dest.writeInt(this@InteractMessage.type)
        dest.writeString(this@InteractMessage.fromId)
        dest.writeString(this@InteractMessage.fromName)
        dest.writeString(this@InteractMessage.fromAvatar)
        dest.writeInt(this@InteractMessage.level)
        dest.writeString(this@InteractMessage.toId)
        dest.writeString(this@InteractMessage.toName)
        dest.writeInt(this@InteractMessage.isRead)
        dest.writeLong(this@InteractMessage.time)
        dest.writeString(this@InteractMessage.fromContent)
        dest.writeString(this@InteractMessage.content)
        dest.writeString(this@InteractMessage.commentId)
        dest.writeString(this@InteractMessage.replyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractMessage> = object : Parcelable.Creator<InteractMessage> {
            override fun createFromParcel(source: Parcel): InteractMessage = InteractMessage(source)
            // Slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<InteractMessage?> = arrayOfNulls(size)
        }
    }

}
