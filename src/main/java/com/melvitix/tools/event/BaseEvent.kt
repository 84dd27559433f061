/*
 * Wraps an integer code and an optional payload as a Parcelable event. The code is written to the
 * Parcel first and the payload second, and they are read back in the same order.
 */
package com.melvitix.tools.event

import android.os.Parcel
import android.os.Parcelable

data class BaseEvent<T>(
    var code: Int = 0,
) : Parcelable {

    /**
     * Declared outside the primary constructor, so data takes no part in equals, hashCode,
     * toString or copy.
     */
    var data: T? = null

    constructor(
        code: Int,
        data: T? = null
    ) : this(code) {
        this.data = data
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeValue(data)
    }

    class Creator<T> : Parcelable.Creator<BaseEvent<T>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BaseEvent<T> =
            BaseEvent(parcel.readInt(), parcel.readValue(BaseEvent::class.java.classLoader) as T?)
        override fun newArray(size: Int): Array<BaseEvent<T>?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator<Any>()
    }

}
