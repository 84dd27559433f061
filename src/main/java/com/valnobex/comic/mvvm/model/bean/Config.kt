/*
 * Holds app configuration values (ad status, customer-service contacts, feature flags, nested ad
 * display, version and IP-region objects) and makes them Parcelable so a Config can pass between
 * Android components. writeToParcel and the Parcel constructor must keep the same field order,
 * because a Parcel is read back strictly in sequence. Booleans travel as 1/0 ints, and each
 * nullable nested object or Int is preceded by a 1/0 presence flag. IpRegular is a nested
 * Parcelable of three strings written and read the same way.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 广告等配置文件
 */
data class Config(
    var adStatus: Int = 0,
    var serviceQQ: String? = null, //QQ客服
    var serviceWechat: String? = null, //微信客服
    var refund: Boolean = false,
    var weekVip: Boolean = false,//周卡
    var adVersion: Boolean = false,
    var ageVersion: Boolean = false,
    var adDisplay: AdDisplay?=null,
    var version: Version?=null,
    var ipRegular: IpRegular?=null,
    var CoMember: String?=null,
    var viPWeeksCardStartTime: Int?=null,
    var quickLimitTimeVip: Int?=null,
    var isInitYM: Boolean = true
):Parcelable{
    /**
     * Reads each field in the order writeToParcel writes it. A presence flag of 0 yields null, and
     * any other value means the payload follows. For example, a version flag of 1 makes
     * Version.createFromParcel consume that object's own fields next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it != 0) AdDisplay.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) Version.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) IpRegular.createFromParcel(parcel) else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt() != 0
    )

    /**
     * Sets only these three fields. Everything else keeps the primary-constructor defaults, so
     * isInitYM stays true and the nested objects stay null.
     */
    constructor(adStatus: Int, serviceQQ: String?, serviceWechat: String?) : this() {
        this.adStatus = adStatus
        this.serviceQQ = serviceQQ
        this.serviceWechat = serviceWechat
    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * Each boolean is written as 1 or 0 because the reader restores it with readInt() != 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adStatus)
        dest.writeString(serviceQQ)
        dest.writeString(serviceWechat)
        dest.writeInt(if (refund) 1 else 0)
        dest.writeInt(if (weekVip) 1 else 0)
        dest.writeInt(if (adVersion) 1 else 0)
        dest.writeInt(if (ageVersion) 1 else 0)
        // Writes only the 0 flag for null, so the reader must read nothing further for this field.
        if (adDisplay == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            adDisplay!!.writeToParcel(dest, flags)
        }
        if (version == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            version!!.writeToParcel(dest, flags)
        }
        if (ipRegular == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            ipRegular!!.writeToParcel(dest, flags)
        }
        dest.writeString(CoMember)
        // Writes flag then value, e.g. 5 becomes the ints 1, 5, while null becomes a single 0.
        if (viPWeeksCardStartTime == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(viPWeeksCardStartTime!!)
        }
        if (quickLimitTimeVip == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(quickLimitTimeVip!!)
        }
        dest.writeInt(if (isInitYM) 1 else 0)
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild Config instances.
     */
    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            return Config(parcel)
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }


    /**
     *  url  url
     *  prov 省份
     *  city 城市
     * */
   public data class IpRegular(
        var url:String?=null,
        var prov:String?=null,
        var city:String?=null
    ): Parcelable{
        /**
         * Reads the three strings in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(prov)
            parcel.writeString(city)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IpRegular> {
            override fun createFromParcel(parcel: Parcel): IpRegular {
                return IpRegular(parcel)
            }

            override fun newArray(size: Int): Array<IpRegular?> {
                return arrayOfNulls(size)
            }
        }

    }

}
