package com.baidu.input.shopbase.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where the preview, the QR code and the title are pasted on a share image, as the server gives
 * it. The template and background sizes may be missing (null); every other value defaults to 0.
 * writeToParcel and CREATOR list the values in the same order.
 */
@JsonClass(generateAdapter = true)
data class ShareImagePositionInfo(
    @Json(name = "template_width") val _templateWidth: Int? = null,
    @Json(name = "background_width") val _backgroundWidth: Int? = null,
    @Json(name = "template_height") val _templateHeight: Int? = null,
    @Json(name = "background_height") val _backgroundHeight: Int? = null,
    @Json(name = "preview_width") val previewWidth: Int = 0,
    @Json(name = "preview_height") val previewHeight: Int = 0,
    @Json(name = "preview_relative_x") val previewOffsetX: Int = 0,
    @Json(name = "preview_relative_y") val previewOffsetY: Int = 0,
    @Json(name = "qrcode_width") val qrcodeWidth: Int = 0,
    @Json(name = "qrcode_height") val qrcodeHeight: Int = 0,
    @Json(name = "qrcode_relative_x") val qrcodeOffsetX: Int = 0,
    @Json(name = "qrcode_relative_y") val qrcodeOffsetY: Int = 0,
    @Json(name = "title_width") val titleWidth: Int = 0,
    @Json(name = "title_height") val titleHeight: Int = 0,
    @Json(name = "title_relative_x") val titleOffsetX: Int = 0,
    @Json(name = "title_relative_y") val titleOffsetY: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(_templateWidth)
        dest.writeValue(_backgroundWidth)
        dest.writeValue(_templateHeight)
        dest.writeValue(_backgroundHeight)
        dest.writeInt(previewWidth)
        dest.writeInt(previewHeight)
        dest.writeInt(previewOffsetX)
        dest.writeInt(previewOffsetY)
        dest.writeInt(qrcodeWidth)
        dest.writeInt(qrcodeHeight)
        dest.writeInt(qrcodeOffsetX)
        dest.writeInt(qrcodeOffsetY)
        dest.writeInt(titleWidth)
        dest.writeInt(titleHeight)
        dest.writeInt(titleOffsetX)
        dest.writeInt(titleOffsetY)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareImagePositionInfo> = object : Parcelable.Creator<ShareImagePositionInfo> {
            override fun createFromParcel(parcel: Parcel): ShareImagePositionInfo {
                val loader = Int::class.javaObjectType.classLoader
                return ShareImagePositionInfo(
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ShareImagePositionInfo?> = arrayOfNulls(size)
        }
    }
}
