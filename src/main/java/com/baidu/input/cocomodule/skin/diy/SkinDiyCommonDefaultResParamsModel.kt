/*
 * Holds the default resource choices for a DIY skin as non-null strings: an id, a group id and a
 * URL each for background, button, font, animation and sound. Moshi builds it from JSON through
 * the generated adapter, mapping snake_case keys onto the constructor parameters. It also travels
 * between components as a Parcelable. writeToParcel and the private creator must agree on one
 * fixed field order, the constructor's parameter order, so the creator can pass its fifteen reads
 * positionally.
 */
package com.baidu.input.cocomodule.skin.diy

import android.os.Parcel
import android.os.Parcelable
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON fall back to the empty-string defaults of the primary constructor, so
 * every field ends up holding a string.
 */
@JsonClass(generateAdapter = true)
class SkinDiyCommonDefaultResParamsModel : Parcelable {
    val animationGroupId: String

    val animationId: String

    val animationUrl: String

    val backgroundGroupId: String

    val backgroundId: String

    val backgroundUrl: String

    val buttonGroupId: String

    val buttonId: String

    val buttonUrl: String

    val fontGroupId: String

    val fontId: String

    val fontUrl: String

    val soundGroupId: String

    val soundId: String

    val soundUrl: String

    companion object {
        /**
         * Parcelable CREATOR
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SkinDiyCommonDefaultResParamsModel>

        init {
            AppMethodBeat.i(90001)
            CREATOR = SkinDiyModelCreator()
            AppMethodBeat.o(90001)
        }
    }

    /**
     * Parameter order is also the wire order used by writeToParcel and createFromParcel.
     * Reordering parameters here without changing both would swap values, for example putting a
     * button id into backgroundGroupId.
     */
    constructor(
        @Json(name = "background_id") backgroundId: String = "",
        @Json(name = "background_group_id") backgroundGroupId: String = "",
        @Json(name = "background_url") backgroundUrl: String = "",
        @Json(name = "button_id") buttonId: String = "",
        @Json(name = "button_group_id") buttonGroupId: String = "",
        @Json(name = "button_url") buttonUrl: String = "",
        @Json(name = "font_id") fontId: String = "",
        @Json(name = "font_group_id") fontGroupId: String = "",
        @Json(name = "font_url") fontUrl: String = "",
        @Json(name = "animation_id") animationId: String = "",
        @Json(name = "animation_group_id") animationGroupId: String = "",
        @Json(name = "animation_url") animationUrl: String = "",
        @Json(name = "sound_id") soundId: String = "",
        @Json(name = "sound_group_id") soundGroupId: String = "",
        @Json(name = "sound_url") soundUrl: String = ""
    ) {
        AppMethodBeat.i(89934)
        this.backgroundId = backgroundId
        this.backgroundGroupId = backgroundGroupId
        this.backgroundUrl = backgroundUrl
        this.buttonId = buttonId
        this.buttonGroupId = buttonGroupId
        this.buttonUrl = buttonUrl
        this.fontId = fontId
        this.fontGroupId = fontGroupId
        this.fontUrl = fontUrl
        this.animationId = animationId
        this.animationGroupId = animationGroupId
        this.animationUrl = animationUrl
        this.soundId = soundId
        this.soundGroupId = soundGroupId
        this.soundUrl = soundUrl
        AppMethodBeat.o(89934)
    }

    // All values empty
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fifteen strings in constructor-parameter order, grouped per resource as id, group
     * id, then URL. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        AppMethodBeat.i(89993)
        parcel.writeString(backgroundId)
        parcel.writeString(backgroundGroupId)
        parcel.writeString(backgroundUrl)
        parcel.writeString(buttonId)
        parcel.writeString(buttonGroupId)
        parcel.writeString(buttonUrl)
        parcel.writeString(fontId)
        parcel.writeString(fontGroupId)
        parcel.writeString(fontUrl)
        parcel.writeString(animationId)
        parcel.writeString(animationGroupId)
        parcel.writeString(animationUrl)
        parcel.writeString(soundId)
        parcel.writeString(soundGroupId)
        parcel.writeString(soundUrl)
        AppMethodBeat.o(89993)
    }

    private class SkinDiyModelCreator : Parcelable.Creator<SkinDiyCommonDefaultResParamsModel> {
        override fun createFromParcel(parcel: Parcel): SkinDiyCommonDefaultResParamsModel {
            AppMethodBeat.i(89808)
            // The fifteen readString calls are evaluated left to right, in the same order they
            // were written. The non-null assertions make a parcel holding a null string throw
            // instead of producing a model.
            val skinDiyCommonDefaultResParamsModel = SkinDiyCommonDefaultResParamsModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            AppMethodBeat.o(89808)
            return skinDiyCommonDefaultResParamsModel
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<SkinDiyCommonDefaultResParamsModel?> {
            return arrayOfNulls(size)
        }
    }
}
