/*
 * Holds one banner entry and makes it Parcelable so Android can pass it between components.
 * writeToParcel writes each field in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order. A property added or reordered must change both methods together, or
 * every later field is read from the wrong position.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BannerInfo(
    var bookId: Int? = null,
    var chapterId: Int? = 0,
    var dumpType: Int? = 1,
    var h5Url: String? = null,
    var thumb: String? = null,
    var desc: String? = null,
    var title: String?,
    var mark: String? = null,
    var categories: List<String>? = null,
    var width: Int? = null,
    var height: Int? = null,
    var plat: Int? = 0

) : Parcelable {

    // Each nullable Int is written as a presence flag (0 = null, 1 = present) followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bookId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        chapterId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        dumpType?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(h5Url)
        parcel.writeString(thumb)
        parcel.writeString(desc)
        // title has no default, so every caller must supply it, though it may still be null.
        parcel.writeString(title)
        parcel.writeString(mark)
        // A null categories list is written as a null marker, and createStringArrayList turns that
        // marker back into null.
        parcel.writeStringList(categories)
        width?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        height?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        plat?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerInfo> {
        override fun createFromParcel(parcel: Parcel): BannerInfo {
            // Arguments are read left to right, so for each Int the flag is read first and the
            // value only when the flag is nonzero. For example, a bookId of 5 reads 1 then 5,
            // while a null bookId reads only 0.
            return BannerInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * The framework fills the null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<BannerInfo?> {
            return arrayOfNulls(size)
        }
    }


}
