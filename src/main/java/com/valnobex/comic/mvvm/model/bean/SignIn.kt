/*
 * Parcels a sign-in summary made of the number of days signed and a list of per-day SignItem
 * entries. SignIn writes days, a 0/1 presence flag for the list, the list size and then each
 * SignItem inline through the item's own writeToParcel. Its CREATOR reads everything back in that
 * order and hands each item to SignItem.CREATOR.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SignIn(
    var days: Int = 0,//	已签到的天数
    var list: List<SignItem>? = null //	签到情况列表
) : Parcelable {

    /**
     * One day's entry writes gold, status and week, and its CREATOR reads them back in that order
     * so the items stay aligned inside the parent's list.
     */
    data class SignItem(
        var gold: Int = 0,//积分数量
        var status: Int = 0,//0未开启 1可签到 2已签到
        var week: String? = null //日期
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(gold)
            dest.writeInt(status)
            dest.writeString(week)
        }

        companion object CREATOR : Parcelable.Creator<SignItem> {
            override fun createFromParcel(parcel: Parcel): SignItem {
                return SignItem(
                    gold = parcel.readInt(),
                    status = parcel.readInt(),
                    week = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(days)
        // A null list writes only 0, while a two-item list writes 1, then 2, then both items.
        if(list == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list!!.size)
            for(bean in list!!){
                bean.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SignIn> {
        override fun createFromParcel(parcel: Parcel): SignIn {
            return SignIn(
                days = parcel.readInt(),
                list = if (parcel.readInt() == 0) null else {
                    val len: Int = parcel.readInt()
                    val ls: ArrayList<SignIn.SignItem> = ArrayList(len)
                    // Reads until len items are collected, so a count of 0 gives an empty list,
                    // which is kept distinct from null.
                    while(ls.size != len){
                        ls.add(SignItem.CREATOR.createFromParcel(parcel))
                    }
                    ls
                }
            )
        }

        override fun newArray(size: Int): Array<SignIn?> {
            return arrayOfNulls(size)
        }
    }

}
