/*
 * Records the progress of a task (target and completed counts, timestamp, gold amount and an
 * optional doubling flag) and writes it to a Parcel in a fixed field order. Non-null fields are
 * written directly, and only isDouble carries a presence flag before its value.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 任务完成操作
 */
data class FinishTaskBean(
    var timestemp: Long = 0,
    var taskId: String? = null,
    var maxNum: Int = 0,
    var completeNum: Int = 0,
    var isDouble: Boolean? = null,
    var goldNun: Int = 0 //金币数
) :Parcelable{
    companion object CREATOR : Parcelable.Creator<FinishTaskBean> {
        override fun createFromParcel(parcel: Parcel): FinishTaskBean {
            return FinishTaskBean(
                timestemp = parcel.readLong(),
                taskId = parcel.readString(),
                maxNum = parcel.readInt(),
                completeNum = parcel.readInt(),
                isDouble = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                goldNun = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FinishTaskBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestemp)
        parcel.writeString(taskId)
        parcel.writeInt(maxNum)
        parcel.writeInt(completeNum)
        // isDouble is encoded as two ints: 0 for null, or else 1 followed by 1 for true and 0 for
        // false. So true writes 1, 1 and false writes 1, 0, and the creator reads them back in
        // that order.
        val isDouble = this.isDouble
        if (isDouble == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDouble) 1 else 0)
        }
        parcel.writeInt(goldNun)
    }

    override fun describeContents(): Int {
        return 0
    }
}
