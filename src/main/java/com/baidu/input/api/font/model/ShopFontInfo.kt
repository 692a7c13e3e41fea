/*
 * Holds a shop font's metadata and moves it between Android components as a Parcelable.
 * writeToParcel and createFromParcel must use one shared order: two ints, a long, then seven
 * nullable strings. The properties are open so ShopFontLocalInfo can override them and define its
 * own layout. The extension functions classify a font by comparing its token with FontConfig's
 * default tokens. A null token also counts as default, so such a font is never deletable.
 */
package com.baidu.input.api.font.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 字体信息实体，可通过Parcel传递
 */
open class ShopFontInfo(
    /** 字体id */
    open var fontId: Int = 0,
    /**  type默认值为2 */
    open var type: Int = 2,
    open var version: Long = 0,
    /** 字体文件大小 */
    open var size: String? = null,
    /** 字体展示名称 */
    open var name: String? = null,
    /** 字体缩略图地址 */
    open var thumbUrl: String? = null,
    /** 字体预览图地址 */
    open var previewUrl: String? = null,
    /** 下载地址 */
    open var downloadUrl: String? = null,
    /** 字体文件的存储路径 */
    open var filePath: String? = null,
    open var token: String? = null
) : Parcelable {
    /**
     * Returns 0 because no flagged contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the constructor argument order in createFromParcel. Swapping one
     * write without the matching read puts values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fontId)
        out.writeInt(type)
        out.writeLong(version)
        out.writeString(size)
        out.writeString(name)
        out.writeString(thumbUrl)
        out.writeString(previewUrl)
        out.writeString(downloadUrl)
        out.writeString(filePath)
        out.writeString(token)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ShopFontInfo> {
        override fun createFromParcel(parcel: Parcel): ShopFontInfo {
            return ShopFontInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives back an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<ShopFontInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/** Whether this is the font the keyboard falls back to: one of the default tokens of [config]. */
fun ShopFontInfo.isDefaultFont(config: FontConfig): Boolean = token == null || token in config.defaultFontTokens

/** Whether the user may delete this font: any font but the default ones. */
fun ShopFontInfo.isDeletableFont(config: FontConfig): Boolean = !isDefaultFont(config)
