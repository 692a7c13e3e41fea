package com.baidu.input.shop.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * The price shown on a shop item: what it costs now and what it cost before any discount.
 * Parcelled as two floats, currentPrice then originalPrice.
 */
@JsonClass(generateAdapter = true)
data class PriceTagModel(
    @Json(name = "current_price") val currentPrice: Float = 0.0f,
    @Json(name = "original_price") val originalPrice: Float = 0.0f
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(currentPrice)
        dest.writeFloat(originalPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceTagModel> = object : Parcelable.Creator<PriceTagModel> {
            override fun createFromParcel(parcel: Parcel): PriceTagModel =
                PriceTagModel(currentPrice = parcel.readFloat(), originalPrice = parcel.readFloat())

            override fun newArray(size: Int): Array<PriceTagModel?> = arrayOfNulls(size)
        }
    }
}
