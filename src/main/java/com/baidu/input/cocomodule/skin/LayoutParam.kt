/*
 * Carries one nullable token string as an Android Parcelable, with equality and hashing based on
 * that token alone. The Parcel constructor and writeToParcel handle the same single string. The
 * companion CREATOR, created once when the companion initializes, rebuilds instances through that
 * constructor.
 */
package com.baidu.input.cocomodule.skin

import android.os.Parcel
import android.os.Parcelable
import com.baidu.flywheel.trace.core.AppMethodBeat

class LayoutParam : Parcelable {
    @JvmField
    val token: String?

    constructor(
        token: String?
    ) {
        this.token = token
    }

    /**
     * Reads exactly the one string that writeToParcel writes, so a null token written out comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
        AppMethodBeat.i(91035)
        AppMethodBeat.o(91035)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        AppMethodBeat.i(91039)
        parcel.writeString(token)
        AppMethodBeat.o(91039)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal when their tokens are equal, including when both tokens are null.
     * The identity check is only a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(91085)
        if (this === other) {
            AppMethodBeat.o(91085)
            return true
        }
        if (other !is LayoutParam) {
            AppMethodBeat.o(91085)
            return false
        }
        val layoutParam = other as LayoutParam
        if (token != layoutParam.token) {
            AppMethodBeat.o(91085)
            return false
        }
        AppMethodBeat.o(91085)
        return true
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(91071)
        // A null token hashes to 0, which keeps hashCode consistent with equals treating two null
        // tokens as equal.
        val hashCode = token?.hashCode() ?: 0
        AppMethodBeat.o(91071)
        return hashCode
    }

    override fun toString(): String {
        AppMethodBeat.i(91063)
        val str = "LayoutParam(token=$token)"
        AppMethodBeat.o(91063)
        return str
    }

    companion object {
        @JvmField
        val CREATOR: LayoutParamCreator

        init {
            AppMethodBeat.i(91089)
            CREATOR = LayoutParamCreator()
            AppMethodBeat.o(91089)
        }
    }

    class LayoutParamCreator : Parcelable.Creator<LayoutParam> {
        override fun createFromParcel(parcel: Parcel): LayoutParam {
            val paramAt = LayoutParam(parcel)
            return paramAt
        }

        override fun newArray(size: Int): Array<LayoutParam?> {
            return arrayOfNulls(size)
        }
    }
}
