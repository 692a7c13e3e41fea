/*
 * Carries a media URL plus audio and looping flags through an Android Parcel, so writeToParcel and
 * createFromParcel must use the same field order: url, then audioEnabled, then looping.
 */
package com.baidu.input.shop.font.ui.detail

import android.os.Parcel
import android.os.Parcelable
import com.baidu.flywheel.trace.core.AppMethodBeat

/**
 * 功能描述：媒体信息
 */
class MediaInfo(
        val url: String,
        val audioEnabled: Boolean,
        val looping: Boolean = true
) : Parcelable {
    init {
        AppMethodBeat.i(15619)
        AppMethodBeat.o(15619)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        AppMethodBeat.i(15621)
        parcel.writeString(url)
        // Each flag is written as the int 1 or 0, and reading back treats any nonzero int as true.
        parcel.writeInt(if (audioEnabled) 1 else 0)
        parcel.writeInt(if (looping) 1 else 0)
        AppMethodBeat.o(15621)
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            AppMethodBeat.i(18994)
            // Kotlin evaluates arguments left to right, so the reads match the write order; a null
            // string read gives an empty url.
            val mediaInfo = MediaInfo(parcel.readString() ?: "", parcel.readInt() != 0, parcel.readInt() != 0)
            AppMethodBeat.o(18994)
            return mediaInfo
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            // Every slot in the returned array starts as null.
            return arrayOfNulls(size)
        }

        init {
            AppMethodBeat.i(15622)
            AppMethodBeat.o(15622)
        }
    }

}
