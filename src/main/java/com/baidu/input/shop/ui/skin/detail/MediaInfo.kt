/*
 * Carries a media URL and its selected and enabled flags across an Android Parcel. writeToParcel
 * writes url, selected and enabled in that order, and CREATOR reads them back in the same order,
 * so both sides must change together.
 */
package com.baidu.input.shop.ui.skin.detail

import android.os.Parcel
import android.os.Parcelable
import com.baidu.flywheel.trace.core.AppMethodBeat

/**
 * When enabled is omitted, it defaults to true.
 */
class MediaInfo(val url: String, val selected: Boolean, val enabled: Boolean = true) : Parcelable {

    init {
        AppMethodBeat.i(73540)
        AppMethodBeat.o(73540)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        AppMethodBeat.i(73559)
        out.writeString(url)
        // Booleans are written as the int 1 or 0 because they are sent as ints.
        out.writeInt(if (selected) 1 else 0)
        out.writeInt(if (enabled) 1 else 0)
        AppMethodBeat.o(73559)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaInfo> = object : Parcelable.Creator<MediaInfo> {
            override fun createFromParcel(parcel: Parcel): MediaInfo {
                AppMethodBeat.i(43302)
                // A null url in the parcel makes the non-null assertion throw
                // NullPointerException.
                val url = parcel.readString()!!
                // Any nonzero int reads as true, which matches the 1 or 0 written above.
                val selected = parcel.readInt() != 0
                val enabled = parcel.readInt() != 0
                val mediaInfo = MediaInfo(url, selected, enabled)
                AppMethodBeat.o(43302)
                return mediaInfo
            }

            override fun newArray(size: Int): Array<MediaInfo?> {
                AppMethodBeat.i(43306)
                val infos = arrayOfNulls<MediaInfo>(size)
                AppMethodBeat.o(43306)
                return infos
            }
        }
    }
}
