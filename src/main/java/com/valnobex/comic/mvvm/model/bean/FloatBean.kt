/*
 * Holds the data for a floating entry about a comic or a shop item, with its cover, title,
 * description and book and chapter ids, and writes it to a Parcel field by field. Nullable ints go
 * out as a 0/1 presence flag followed by the value, strings are written directly, and
 * createFromParcel reads them back in the same order.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 悬浮参数
 */
data class FloatBean(
    var id: Int? = null,//漫画的id
    var type: Int? = 1,//类型：1漫画，2商城
    var cover: String? = null,//封面
    var title: String? = null,//标题
    var content: String? = null,//描述
    var bookId: Int? = null,
    var chapterId: Int? = null
):Parcelable{
    companion object CREATOR : Parcelable.Creator<FloatBean> {
        override fun createFromParcel(parcel: Parcel): FloatBean {
            // The read order must match writeToParcel exactly: id, type, cover, title, content,
            // bookId, chapterId. A type written as null comes back null rather than the
            // constructor default of 1.
            return FloatBean(
                id = if (parcel.readInt() != 0) parcel.readInt() else null,
                type = if (parcel.readInt() != 0) parcel.readInt() else null,
                cover = parcel.readString(),
                title = parcel.readString(),
                content = parcel.readString(),
                bookId = if (parcel.readInt() != 0) parcel.readInt() else null,
                chapterId = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<FloatBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.id!!)
        }
        if (this.type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.type!!)
        }
        parcel.writeString(cover)
        parcel.writeString(title)
        parcel.writeString(content)
        if (this.bookId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.bookId!!)
        }
        if (this.chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.chapterId!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
