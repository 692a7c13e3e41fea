/*
 * Stores a font record kept on the device. It adds an id, a patch path, a creation time and a last
 * install timestamp, and overrides every ShopFontInfo property, passing them up to the base
 * constructor. Its parcel layout is its own: the four local fields come first, then the ten base
 * fields in the base order. Each nullable Long is written as an int flag, 0 for null and 1 for
 * present, followed by the long only when present. The class's own CREATOR reads this layout back
 * in the same order.
 */
package com.baidu.input.api.font.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 本地保存的字体信息
 */
open class ShopFontLocalInfo(
    /** 本地记录id */
    var id: Long? =null,

    var patchPath: String? = null,
    /** 创建时间 */
    var createTime: Long? = null,
    /**
     * 最近安装时间
     */
    var lastInstallTimestamp: String? = null,
    override var fontId: Int = 0,

    override var type: Int = 2,
    override var version: Long = 0,
    override var size: String? = null,
    override var name: String? = null,
    override var thumbUrl: String? = null,
    override var previewUrl: String? = null,
    override var downloadUrl: String? = null,
    override var filePath: String? = null,
    override var token: String? = null
) : ShopFontInfo(fontId, type, version, size, name, thumbUrl, previewUrl, downloadUrl, filePath, token),
    Parcelable {

    /**
     * super.writeToParcel is not called, because writing the base fields twice would break the
     * layout createFromParcel expects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copying the mutable property to a local lets Kotlin smart-cast it to a non-null Long.
        val id = this.id
        // For example, an id of 5 writes 1 then 5L, while a null id writes only 0 and no long, so
        // a reader must check the flag first.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }

        out.writeString(patchPath)
        // Same flag scheme as id, copied locally for the same smart-cast reason.
        val createTime = this.createTime
        if (createTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(createTime)
        }
        out.writeString(lastInstallTimestamp)


        // The base fields follow in ShopFontInfo's order and match constructor arguments five to
        // fourteen below.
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

    companion object CREATOR : Parcelable.Creator<ShopFontLocalInfo> {
        override fun createFromParcel(parcel: Parcel): ShopFontLocalInfo {
            // Arguments are evaluated left to right, so each flag is read just before its optional
            // long and all reads stay in write order.
            return ShopFontLocalInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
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
        override fun newArray(size: Int): Array<ShopFontLocalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
