/*
 * Holds one integer tab-selection value. A Moshi-generated adapter parses it from the JSON key
 * emoticon_mix_tab_select, using 0 when the key is absent, and the object is passed between
 * Android components as a Parcelable.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmoticonCategoryParamsModel(
    @Json(name = "emoticon_mix_tab_select")
    val emoticonMixTabSelect: Int = 0
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmoticonCategoryParamsModel> {

            // Rebuilds the object from the single int that writeToParcel writes, so any new field
            // must be written and read back in the same order.
            override fun createFromParcel(parcel: Parcel) = EmoticonCategoryParamsModel(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<EmoticonCategoryParamsModel?>(size)

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(emoticonMixTabSelect)
    }
}
