/*
 * Holds the selected tab index of the sticker pack category page, readable from JSON via Moshi and
 * passable between Android components as a Parcelable. The tab defaults to 0 when absent.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 表情包分类页参数，记录选中的 tab
 */
@JsonClass(generateAdapter = true)
class StickerPackCategoryParamsModel(
    @Json(name = "sticker_pack_tab_select")
    val selectedTab: Int = 0x0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exactly one int is written, and createFromParcel reads it back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(selectedTab)
    }

    /**
     * Naming the companion CREATOR is what Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<StickerPackCategoryParamsModel> {
        override fun createFromParcel(parcel: Parcel): StickerPackCategoryParamsModel {
            return StickerPackCategoryParamsModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<StickerPackCategoryParamsModel?> {
            return arrayOfNulls(size)
        }
    }

}
