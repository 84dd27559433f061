/*
 * Carries a coupon record (status, type and an optional nested coupon with amount and remaining
 * time) and flattens it into an Android Parcel. Each nullable field is written as a presence int,
 * 0 for null or 1, followed by the value only when present. The outer writer and creator call the
 * nested Coupon's writer and creator on the same parcel, so both layouts form one stream.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 优惠券信息
 */
data class CouponInfo(
    var status: Int? = 0,
    var couponType: Int? = 0,
    var coupon: Coupon? = null
): Parcelable{
    data class Coupon(
        var amount: Int? = null,
        var remainTime: Long? = 0
    ):Parcelable{
        companion object CREATOR : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                // The reads mirror the order in writeToParcel: a flag, then the amount, then a
                // flag, then remainTime. For example, amount 5 with remainTime null is written as
                // 1, 5, 0 and comes back as Coupon(5, null).
                return Coupon(
                    (if (parcel.readInt() != 0) parcel.readInt() else null),
                    (if (parcel.readInt() != 0) parcel.readLong() else null)
                )
            }
            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * The flag keeps null distinct from a stored value, so a null remainTime comes back as
         * null rather than the constructor default of 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (this.amount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.amount!!)
            }
            if (this.remainTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(this.remainTime!!)
            }
        }
        override fun describeContents(): Int {
            return 0
        }
    }


    companion object CREATOR : Parcelable.Creator<CouponInfo> {
        override fun createFromParcel(parcel: Parcel): CouponInfo {
            // The third flag decides whether the nested Coupon's fields follow. When it is 0,
            // nothing more is read and coupon is null.
            return CouponInfo(
                (if (parcel.readInt() != 0) parcel.readInt() else null),
                (if (parcel.readInt() != 0) parcel.readInt() else null),
                (if (parcel.readInt() != 0) Coupon.createFromParcel(parcel) else null)
            )
        }

        override fun newArray(size: Int): Array<CouponInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.status!!)
        }

        if (this.couponType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.couponType!!)
        }

        if (this.coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The coupon's fields go inline into the same parcel right after its flag, with no
            // length prefix, so Coupon.createFromParcel must read exactly what this writes.
            this.coupon!!.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
