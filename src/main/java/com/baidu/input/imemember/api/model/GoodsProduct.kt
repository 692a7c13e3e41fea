package com.baidu.input.imemember.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The goods that the member centre opens on: the product and where the user came from
 * ([sourceTrack]); what is not given the page chooses itself.
 */
data class GoodsProduct(
    val goodsToken: String? = null,
    val sourceTrack: String? = null,
    val productName: String? = null,
    val productDesc: String? = null,
    val productType: String? = null,
    val price: String? = null,
    val originPrice: String? = null,
    val firstBuyPrice: String? = null,
    val buyButtonText: String? = null,
    val buyNotice: String? = null,
    val promotionIcon: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(goodsToken, sourceTrack, productName, productDesc, productType, price, originPrice,
            firstBuyPrice, buyButtonText, buyNotice, promotionIcon).forEach { out.writeString(it) }
    }

    companion object CREATOR : Parcelable.Creator<GoodsProduct> {
        override fun createFromParcel(parcel: Parcel): GoodsProduct = GoodsProduct(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<GoodsProduct?> = arrayOfNulls(size)
    }
}
