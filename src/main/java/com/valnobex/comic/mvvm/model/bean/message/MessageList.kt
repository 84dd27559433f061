package com.valnobex.comic.mvvm.model.bean.message

import android.os.Parcel
import android.os.Parcelable

data class MessageList<T>(
        var unread: Int? = 0
): Parcelable {
    var list: List<T>? = null

    constructor(unread: Int?, list: List<T>? = null): this(unread)  {
        this.list = list
    }

    // A leading flag marks whether unread is present
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, p1: Int) = with(dest) {
        val unread = this@MessageList.unread
        if (unread == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unread)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = object : Parcelable.Creator<MessageList<Any>> {
            override fun createFromParcel(source: Parcel): MessageList<Any> = MessageList(source)
            override fun newArray(size: Int): Array<MessageList<Any>?> = arrayOfNulls(size)
        }
    }

}
