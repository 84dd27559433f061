/*
 * Carries one purchasable item between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed order, and the Parcel constructor reads them back in that same order. The
 * nullable nested storyExt and expiry_date each get an int flag first, 0 for null and 1 for
 * present, so the reader knows whether data follows. The nested storyExt is written into the same
 * parcel right after its flag and read back through its own CREATOR.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PayItem(var id:String?=null,var price:String?=null,var originalPrice:String?=null,var equivalentPrice:String?=null,
                   var title:String?=null,var send_coin:String?=null,var type:Int=0,var is_first:Int=0,
                   var center_info:String?=null,var sub_title_a:String?=null,var sub_title_b:String?=null,var sub_title_c:String?=null,
                   var story_ext:storyExt?=null,var expiry_date:Int?=null): Parcelable {
    /**
     * Each read must line up with the matching write in writeToParcel. Moving one field shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else storyExt.CREATOR.createFromParcel(parcel),
        if(parcel.readInt()==0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(price)
        parcel.writeString(originalPrice)
        parcel.writeString(equivalentPrice)
        parcel.writeString(title)
        parcel.writeString(send_coin)
        parcel.writeInt(type)
        parcel.writeInt(is_first)
        parcel.writeString(center_info)
        parcel.writeString(sub_title_a)
        parcel.writeString(sub_title_b)
        parcel.writeString(sub_title_c)
        // Writes 0 for null, or 1 followed by the nested fields. Without the flag, the constructor
        // could not tell whether nested data follows.
        if(story_ext==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            story_ext?.writeToParcel(parcel, flags)
        }

        // Example: expiry_date 30 writes 1 then 30, and null writes only 0.
        if(expiry_date==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            expiry_date?.let { parcel.writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Six nullable strings, read in the same order they are written. Parcel.writeString and
     * readString carry null as-is.
     */
    data class storyExt(var id:String?=null,var name:String?=null,var title:String?=null,var des:String?=null,var price:String?=null,var old_price:String?=null
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(des)
            parcel.writeString(price)
            parcel.writeString(old_price)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * PayItem's constructor calls this creator to read the nested fields directly from the
         * parcel's current position.
         */
        companion object CREATOR : Parcelable.Creator<storyExt> {
            override fun createFromParcel(parcel: Parcel): storyExt {
                return storyExt(parcel)
            }

            override fun newArray(size: Int): Array<storyExt?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * Creator Android uses to rebuild a PayItem. newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<PayItem> {
        override fun createFromParcel(parcel: Parcel): PayItem {
            return PayItem(parcel)
        }

        override fun newArray(size: Int): Array<PayItem?> {
            return arrayOfNulls(size)
        }
    }
}
