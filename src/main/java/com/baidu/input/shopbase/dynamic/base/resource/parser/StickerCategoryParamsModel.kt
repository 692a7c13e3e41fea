package com.baidu.input.shopbase.dynamic.base.resource.parser

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 表情分类页参数，记录选中的 tab
 */
@JsonClass(generateAdapter = true)
class StickerCategoryParamsModel(
    @Json(name = "sticker_tab_select")
    val tabId: Int = 0x0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(tabId)
    }

    companion object CREATOR : Parcelable.Creator<StickerCategoryParamsModel> {
        override fun createFromParcel(parcel: Parcel): StickerCategoryParamsModel {
            return StickerCategoryParamsModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<StickerCategoryParamsModel?> {
            return arrayOfNulls(size)
        }
    }
}
