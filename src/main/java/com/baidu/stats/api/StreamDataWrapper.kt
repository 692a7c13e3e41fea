/*
 * Holds one optional value of each of six types and carries them through an Android Parcel.
 * writeToParcel writes the string and then Int, Boolean, Float, Long and Double, and the Parcel
 * constructor reads them back in exactly that order, so the two must be changed together. CREATOR
 * rebuilds instances through that constructor.
 */
package com.baidu.stats.api

import android.os.Parcel
import android.os.Parcelable

data class StreamDataWrapper(
    var valStr: String? = null,
    var valInt: Int? = null,
    var valBoolean: Boolean? = null,
    var valFloat: Float? = null,
    var valLong: Long? = null,
    var valDouble: Double? = null
) : Parcelable {
    /**
     * writeValue records nulls, so readValue returns null for an absent field, and the safe cast
     * also gives null if the stored type differs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(valStr)
        parcel.writeValue(valInt)
        parcel.writeValue(valBoolean)
        parcel.writeValue(valFloat)
        parcel.writeValue(valLong)
        parcel.writeValue(valDouble)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamDataWrapper> {
            override fun createFromParcel(parcel: Parcel): StreamDataWrapper {
                return StreamDataWrapper(parcel)
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<StreamDataWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }


}
