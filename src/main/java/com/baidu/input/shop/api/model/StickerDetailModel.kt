/*
 * Holds one sticker's detail as parsed from JSON by Moshi. The @Json annotations map the wire
 * names, and every field has a default, so a missing key still yields an object. The same object
 * can move between Android components as a Parcelable: writeToParcel flattens the fields in a
 * fixed order, and the private Parcel constructor reads them back in exactly that order. Each of
 * the two optional nested objects, the price tag and the brief pack info, is preceded by an int
 * marker that tells the reader whether to rebuild it. The nested BriefStickerPackModel parcels
 * itself the same way and stores its lock flags as booleans.
 */
package com.baidu.input.shop.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.baidu.input.shop.api.ConvertToBoolean

/**
 * 表情包详情models
 */
@JsonClass(generateAdapter = true)
class StickerDetailModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "summary") val subTitle: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "source_type") val sourceType: Int = 0,
    @Json(name = "goods_type") val goodsType: Int = 2,
    @Json(name = "width") val width: Double = 0.0,
    @Json(name = "height") val height: Double = 0.0,
    @Json(name = "thumbnail") val thumbnail: String = "",
    @Json(name = "o_width") val originalWidth: Double = 0.0,
    @Json(name = "o_height") val originalHeight: Double = 0.0,
    @Json(name = "img") val image: String = "",
    @Json(name = "query") val query: String = "",
    @Json(name = "keyword") val keyword: String = "",
    @Json(name = "event_id") val eventId: String = "",
    @Json(name = "cnum") val downloadAmount: String = "",
    @Json(name = "is_lock_all") val lockAll: Int = 0,
    @Json(name = "share_lock") val shareLock: Int = 0,
    @Json(name = "view_video_lock") val viewVideoLock: Int = 0,
    @Json(name = "pay_lock") val payLock: Int = 0,
    @Json(name = "user_unlock") val userUnlock: Int = 0,
    @Json(name = "button_color") val buttonColor: Int = 1,
    @Json(name = "price_tag") val priceTag: PriceTagModel? = null,
    @Json(name = "can_donate") val canDonate: Int = 0,
    @Json(name = "sticker_pack_info") var stickerPackInfo: BriefStickerPackModel? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerDetailModel> {
            override fun createFromParcel(parcel: Parcel) = StickerDetailModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<StickerDetailModel>(size)
        }
    }

    // Reads values in the same order writeToParcel writes them. Adding, removing or reordering a
    // field on only one side shifts every later read and corrupts the object. The non-null
    // assertions hold because writeToParcel only writes non-null String properties.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        priceTag = parcel.run { if (readInt() == 0) null else PriceTagModel.CREATOR.createFromParcel(this) },
        parcel.readInt(),
        parcel.run { if (readInt() == 0) null else BriefStickerPackModel.CREATOR.createFromParcel(this) })

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(description)
        parcel.writeInt(sourceType)
        parcel.writeInt(goodsType)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
        parcel.writeString(thumbnail)
        parcel.writeDouble(originalWidth)
        parcel.writeDouble(originalHeight)
        parcel.writeString(image)
        parcel.writeString(query)
        parcel.writeString(keyword)
        parcel.writeString(eventId)
        parcel.writeString(downloadAmount)
        parcel.writeInt(lockAll)
        parcel.writeInt(shareLock)
        parcel.writeInt(viewVideoLock)
        parcel.writeInt(payLock)
        parcel.writeInt(userUnlock)
        parcel.writeInt(buttonColor)
        // Writes a 1 marker followed by the nested object, or a lone 0 when it is absent. For
        // example, a null priceTag writes just 0, and the constructor then reads 0 and yields null
        // without consuming any nested fields.
        priceTag?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(canDonate)
        // Uses the same marker scheme as priceTag and is written after canDonate, so it matches
        // the constructor's read order.
        stickerPackInfo?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    // Pack summary embedded in a sticker detail. Its lock fields are converted to Boolean through
    // @ConvertToBoolean, and it parcels itself independently so the outer model can nest it.
    @JsonClass(generateAdapter = true)
    data class BriefStickerPackModel(
        @Json(name = "id") val id: String = "",
        @Json(name = "title") val title: String = "",
        @Json(name = "sticker_pack_type") val stickerPackType: Int = 0,
        @Json(name = "share_lock") @ConvertToBoolean val shareLock: Boolean = false,
        @Json(name = "view_video_lock") @ConvertToBoolean val viewVideoLock: Boolean = false,
        @Json(name = "is_lock_all") @ConvertToBoolean val isLockAll: Boolean = false,
        @Json(name = "pay_lock") @ConvertToBoolean val payLock: Boolean = false,
        @Json(name = "user_unlock") @ConvertToBoolean val userUnlock: Boolean = false
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BriefStickerPackModel> {
                override fun createFromParcel(parcel: Parcel) = BriefStickerPackModel(parcel)
                override fun newArray(size: Int) = arrayOfNulls<BriefStickerPackModel>(size)
            }
        }

        /**
         * Mirrors writeToParcel below. Any nonzero int is read back as true, so the 1 written for
         * a set flag restores true.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeInt(stickerPackType)
            // Booleans are stored as ints, 1 for true and 0 for false, because the constructor
            // decodes them with readInt.
            parcel.writeInt(if (shareLock) 1 else 0)
            parcel.writeInt(if (viewVideoLock) 1 else 0)
            parcel.writeInt(if (isLockAll) 1 else 0)
            parcel.writeInt(if (payLock) 1 else 0)
            parcel.writeInt(if (userUnlock) 1 else 0)
        }
    }
}
