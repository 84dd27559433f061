/*
 * Holds a user's account record and passes it between Android components through a Parcel. The
 * secondary constructor reads the fields in exactly the order writeToParcel writes them, with
 * strings and ints interleaved, so the two lists must always change together. The nullable
 * privacyMode is written as a flag int, followed by the value when it is present. isEqual compares
 * field by field and differs from the data-class equals by skipping the two token fields named in
 * its comment.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is mutable and has a default, so UserInfo() builds an empty record with sex 1 and
 * privacyMode 0, while the other ints start at 0 and the strings at null.
 */
data class UserInfo(
    var id: String? = null,
    var username: String? = null,
    var mobile: String? = null,
    var status: Int = 0,
    var isvip: Int = 0,
    var vipstime: String? = null,
    var vipetime: String? = null,
    var sex: Int = 1,
    var cover_img: String? = null,
    var refresh_token: String? = null,
    var access_token: String? = null,
    var idnumber: String? = null,
    var token: String? = null,
    var thumb: String? = null,
    var ispassword: Int = 0,
    var type: Int = 0,
    var isNewUser: Int = 0,
    var sign: String? = null,
    var score: Int = 0,
    var auto_buy: Int = 0,
    var todaySign: Int = 0,
    var watchAdUnlockChapterCount: Int = 0,
    var taskRewardNotReceived: Int = 0,
    var isTourist: Int = 0,
    var jointMember: String? = null,
    var privacyMode: Int? = 0,
) : Parcelable {

    /**
     * Each read takes the next value in the order that writeToParcel uses. A missing or reordered
     * entry shifts every later field instead of raising an error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        // a leading 0 marks a null privacyMode, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The order of these writes is the wire format that the Parcel constructor relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(mobile)
        parcel.writeInt(status)
        parcel.writeInt(isvip)
        parcel.writeString(vipstime)
        parcel.writeString(vipetime)
        parcel.writeInt(sex)
        parcel.writeString(cover_img)
        parcel.writeString(refresh_token)
        parcel.writeString(access_token)
        parcel.writeString(idnumber)
        parcel.writeString(token)
        parcel.writeString(thumb)
        parcel.writeInt(ispassword)
        parcel.writeInt(type)
        parcel.writeInt(isNewUser)
        parcel.writeString(sign)
        parcel.writeInt(score)
        parcel.writeInt(auto_buy)
        parcel.writeInt(todaySign)
        parcel.writeInt(watchAdUnlockChapterCount)
        parcel.writeInt(taskRewardNotReceived)
        parcel.writeInt(isTourist)
        parcel.writeString(jointMember)
        // For privacyMode = 2 this writes 1 and then 2, while for null it writes a single 0, so
        // the reader takes either two ints or one.
        privacyMode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because that is the static field the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        /**
         * The slots start as null and are filled in by the caller.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }


    // Like equals, but ignores refresh_token and access_token.
    fun isEqual(other: Any?): Boolean {
        if (this === other) return true
        // A null other, or one of a different runtime class, returns false here before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as UserInfo

        if (id != other.id) return false
        if (username != other.username) return false
        if (mobile != other.mobile) return false
        if (status != other.status) return false
        if (isvip != other.isvip) return false
        if (vipstime != other.vipstime) return false
        if (vipetime != other.vipetime) return false
        if (sex != other.sex) return false
        if (cover_img != other.cover_img) return false
        if (idnumber != other.idnumber) return false
        if (token != other.token) return false
        if (thumb != other.thumb) return false
        if (ispassword != other.ispassword) return false
        if (type != other.type) return false
        if (isNewUser != other.isNewUser) return false
        if (sign != other.sign) return false
        if (score != other.score) return false
        if (auto_buy != other.auto_buy) return false
        if (todaySign != other.todaySign) return false
        if (watchAdUnlockChapterCount != other.watchAdUnlockChapterCount) return false
        if (taskRewardNotReceived != other.taskRewardNotReceived) return false
        if (isTourist != other.isTourist) return false
        if (jointMember != other.jointMember) return false
        // privacyMode is compared as Int?, so null and 0 count as different.
        if (privacyMode != other.privacyMode) return false

        return true
    }
}
