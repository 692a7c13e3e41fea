/*
 * Holds a user's purchased skins, fonts and AI avatars, decoded from JSON by Moshi's generated
 * adapters and passed between Android components as a Parcelable. The top-level model owns three
 * lists, and each element type writes and reads its own fields. The parcel layout is positional.
 * writeToParcel emits a count followed by each element for every list, and the matching CREATOR
 * reads the same values back in exactly the same order. Any field added, removed or reordered in a
 * writeToParcel must be changed the same way in the paired createFromParcel. Otherwise every later
 * value in the parcel is read out of place.
 */
package com.baidu.input.shop.mycenter.goods.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.baidu.flywheel.trace.core.AppMethodBeat

@JsonClass(generateAdapter = true)
data class PurchaseGoodsModel(
    @Json(name = "purchased_skins")
    val purchased_skins: List<PurchaseSkinOrFontInfo> = emptyList(),
    @Json(name = "purchased_fonts")
    val purchased_fonts: List<PurchaseSkinOrFontInfo> = emptyList(),
    @Json(name = "purchased_avatar")
    val purchased_avatars: List<PurchaseAiAvatarInfo> = emptyList()
) : Parcelable {
    /**
     * The AppMethodBeat.i and AppMethodBeat.o calls in this file come in pairs with the same
     * number, opening and closing a body; they do not affect any value built or written.
     */
    init {
        AppMethodBeat.i(11073)
        AppMethodBeat.o(11073)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseGoodsModel>

        /**
         * This runs once, when the companion is first loaded, so CREATOR is assigned before any
         * parcel read can use it.
         */
        init {
            AppMethodBeat.i(11188)
            CREATOR = PurchaseGoodsModelCreator()
            AppMethodBeat.o(11188)
        }

        private class PurchaseGoodsModelCreator : Parcelable.Creator<PurchaseGoodsModel> {
            /**
             * This reads the three lists in the order writeToParcel wrote them: skins, then fonts,
             * then avatars. For example, 2 skins, 0 fonts and 1 avatar arrive as int 2, skin,
             * skin, int 0, int 1, avatar.
             */
            override fun createFromParcel(parcel: Parcel): PurchaseGoodsModel {
                AppMethodBeat.i(73137)
                // The count read here comes first and is used both as the ArrayList initial
                // capacity and as the loop bound. A negative count makes the ArrayList constructor
                // throw IllegalArgumentException.
                val purchasedSkinsSize = parcel.readInt()
                // run returns this, the filled list, so purchasedSkins gets the list itself rather
                // than the loop's Unit result.
                val purchasedSkins = ArrayList<PurchaseSkinOrFontInfo>(purchasedSkinsSize).run {
                    for (i in 0 until purchasedSkinsSize) {
                        // Each element is rebuilt by the nested class's own creator, which
                        // consumes exactly the fields that element's writeToParcel wrote.
                        add(PurchaseSkinOrFontInfo.CREATOR.createFromParcel(parcel))
                    }
                    this
                }
                // The fonts count can only be read correctly after every skin element has been
                // fully consumed, because the parcel has no markers between sections.
                val purchasedFontsSize = parcel.readInt()
                val purchasedFonts = ArrayList<PurchaseSkinOrFontInfo>(purchasedFontsSize).run {
                    for (i in 0 until purchasedFontsSize) {
                        add(PurchaseSkinOrFontInfo.CREATOR.createFromParcel(parcel))
                    }
                    this
                }
                val purchasedAvatarsSize = parcel.readInt()
                val purchasedAvatars = ArrayList<PurchaseAiAvatarInfo>(purchasedAvatarsSize).run {
                    for (i in 0 until purchasedAvatarsSize) {
                        add(PurchaseAiAvatarInfo.CREATOR.createFromParcel(parcel))
                    }
                    this
                }
                // The closing AppMethodBeat.o runs inside also, after the model is built and just
                // before it is returned.
                return PurchaseGoodsModel(purchasedSkins, purchasedFonts, purchasedAvatars).also {
                    AppMethodBeat.o(73137)
                }
            }

            /**
             * arrayOfNulls gives an array of the requested size with every slot null, which
             * matches the nullable element type that Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<PurchaseGoodsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are in this parcel's
     * contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size followed by its elements. This count-then-items pattern is
     * what lets createFromParcel know where one list ends and the next begins. An empty list
     * writes just the int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        AppMethodBeat.i(11178)
        parcel.writeInt(purchased_skins.size)
        purchased_skins.forEach {
            // The same flags are passed down, so nested writes see the same write context as this
            // call.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(purchased_fonts.size)
        purchased_fonts.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(purchased_avatars.size)
        purchased_avatars.forEach {
            it.writeToParcel(parcel, flags)
        }
        AppMethodBeat.o(11178)
    }

    /**
     * Moshi maps avatar_id, avatar_category_id, avatar_thumbnail_url and avatar_img_url onto the
     * shorter property names id, categoryId, thumbnail_url and img_url.
     */
    @JsonClass(generateAdapter = true)
    data class PurchaseAiAvatarInfo(
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "avatar_id")
        val id: String? = null,
        @Json(name = "avatar_category_id")
        val categoryId: String? = null,
        @Json(name = "show_type")
        val show_type: Int = 1,
        @Json(name = "single_preview_show_type")
        val single_preview_show_type: String? = null,
        @Json(name = "status")
        val status: Int = 0,
        @Json(name = "avatar_thumbnail_url")
        val thumbnail_url: String? = null,
        @Json(name = "avatar_img_url")
        val img_url: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseAiAvatarInfo>

            init {
                AppMethodBeat.i(48979)
                CREATOR = PurchaseAiAvatarInfoCreator()
                AppMethodBeat.o(48979)
            }

            private class PurchaseAiAvatarInfoCreator : Parcelable.Creator<PurchaseAiAvatarInfo> {

                /**
                 * Kotlin evaluates constructor arguments left to right, so the eight reads happen
                 * in parameter order. That order must match writeToParcel: four strings
                 * interleaved with two ints at positions four and six. readString can yield null,
                 * which suits the nullable string fields.
                 */
                override fun createFromParcel(parcel: Parcel): PurchaseAiAvatarInfo {
                    AppMethodBeat.i(51029)
                    return PurchaseAiAvatarInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                    ).also { AppMethodBeat.o(51029) }
                }

                /**
                 * This returns an array of nulls of the given size, as Parcelable.Creator
                 * requires.
                 */
                override fun newArray(size: Int): Array<PurchaseAiAvatarInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every field is written unconditionally, so show_type and status always travel as ints.
         * Their defaults of 1 and 0 apply only when JSON omits those keys, never when reading from
         * a parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            AppMethodBeat.i(48973)
            parcel.writeString(title)
            parcel.writeString(id)
            parcel.writeString(categoryId)
            parcel.writeInt(show_type)
            parcel.writeString(single_preview_show_type)
            parcel.writeInt(status)
            parcel.writeString(thumbnail_url)
            parcel.writeString(img_url)
            AppMethodBeat.o(48973)
        }
    }

    @JsonClass(generateAdapter = true)
    data class PurchaseSkinOrFontInfo(
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "token")
        val token: String? = null,
        @Json(name = "show_type")
        val show_type: Int = 1,
        @Json(name = "single_preview_show_type")
        val single_preview_show_type: String? = null,
        @Json(name = "status")
        val status: Int = 0,
        @Json(name = "image")
        val image: UserImage? = null,
        @Json(name = "gif")
        val gif: UserGif? = null,
        @Json(name = "video")
        val video: UserVideo? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSkinOrFontInfo>

            init {
                AppMethodBeat.i(77694)
                CREATOR = PurchaseSkinOrFontInfoCreator()
                AppMethodBeat.o(77694)
            }

            private class PurchaseSkinOrFontInfoCreator : Parcelable.Creator<PurchaseSkinOrFontInfo> {

                /**
                 * The first five reads mirror the five plain fields. After that, each nested
                 * object is preceded by an int flag: 0 gives null and skips reading that object,
                 * and any other value reads it with its own creator. Because arguments evaluate
                 * left to right, each flag is read immediately before its own object.
                 */
                override fun createFromParcel(parcel: Parcel): PurchaseSkinOrFontInfo {
                    AppMethodBeat.i(65263)
                    return PurchaseSkinOrFontInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null
                        else UserImage.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null
                        else UserGif.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null
                        else UserVideo.CREATOR.createFromParcel(parcel)
                    ).also { AppMethodBeat.o(65263) }
                }

                /**
                 * This returns an array of nulls of the given size for the framework to fill.
                 */
                override fun newArray(size: Int): Array<PurchaseSkinOrFontInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writing a flag before each nullable nested object keeps the layout positional. For
         * example, a null image and a present gif write int 0, then int 1, then the gif's three
         * strings, and then the video's flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            AppMethodBeat.i(77688)
            parcel.writeString(title)
            parcel.writeString(token)
            parcel.writeInt(show_type)
            parcel.writeString(single_preview_show_type)
            parcel.writeInt(status)
            if (image == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The smart cast from UserImage? to UserImage is allowed here because image is a
                // val checked just above.
                image.writeToParcel(parcel, flags)
            }
            if (gif == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                gif.writeToParcel(parcel, flags)
            }
            if (video == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                video.writeToParcel(parcel, flags)
            }
            AppMethodBeat.o(77688)
        }

        /**
         * UserGif, UserImage and UserVideo have the same three-string shape and the same parcel
         * layout. The parent's flag and position, not anything written by these classes, decide
         * which type is read back.
         */
        @JsonClass(generateAdapter = true)
        data class UserGif(
            @Json(name = "key_9")
            val key_9: String? = null,
            @Json(name = "key_26")
            val key_26: String? = null,
            @Json(name = "en_key_26")
            val en_key_26: String? = null
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UserGif>

                init {
                    AppMethodBeat.i(37865)
                    CREATOR = UserGifCreator()
                    AppMethodBeat.o(37865)
                }

                private class UserGifCreator : Parcelable.Creator<UserGif> {

                    /**
                     * The three strings are read in the same order writeToParcel writes them; any
                     * of them may come back null.
                     */
                    override fun createFromParcel(parcel: Parcel): UserGif {
                        AppMethodBeat.i(89210)
                        return UserGif(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        ).also { AppMethodBeat.o(89210) }
                    }

                    override fun newArray(size: Int): Array<UserGif?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * This writes key_9, key_26 and en_key_26 in that fixed order, matching
             * UserGifCreator.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                AppMethodBeat.i(37861)
                parcel.writeString(key_9)
                parcel.writeString(key_26)
                parcel.writeString(en_key_26)
                AppMethodBeat.o(37861)
            }
        }

        @JsonClass(generateAdapter = true)
        data class UserImage(
            @Json(name = "key_9")
            val key_9: String? = null,
            @Json(name = "key_26")
            val key_26: String? = null,
            @Json(name = "en_key_26")
            val en_key_26: String? = null
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UserImage>

                init {
                    AppMethodBeat.i(49524)
                    CREATOR = UserImageCreator()
                    AppMethodBeat.o(49524)
                }

                private class UserImageCreator : Parcelable.Creator<UserImage> {

                    /**
                     * The read order mirrors UserImage.writeToParcel; adding a field here without
                     * adding it there shifts every later read in the parent parcel.
                     */
                    override fun createFromParcel(parcel: Parcel): UserImage {
                        AppMethodBeat.i(77382)
                        return UserImage(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        ).also { AppMethodBeat.o(77382) }
                    }

                    override fun newArray(size: Int): Array<UserImage?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * This writes exactly three strings, and that count is what the parent's reader relies
             * on to find the next flag.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                AppMethodBeat.i(49518)
                parcel.writeString(key_9)
                parcel.writeString(key_26)
                parcel.writeString(en_key_26)
                AppMethodBeat.o(49518)
            }
        }

        @JsonClass(generateAdapter = true)
        data class UserVideo(
            @Json(name = "key_9")
            val key_9: String? = null,
            @Json(name = "key_26")
            val key_26: String? = null,
            @Json(name = "en_key_26")
            val en_key_26: String? = null
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UserVideo>

                init {
                    AppMethodBeat.i(53062)
                    CREATOR = UserVideoCreator()
                    AppMethodBeat.o(53062)
                }

                private class UserVideoCreator : Parcelable.Creator<UserVideo> {

                    /**
                     * This mirrors UserVideo.writeToParcel string for string.
                     */
                    override fun createFromParcel(parcel: Parcel): UserVideo {
                        AppMethodBeat.i(63951)
                        return UserVideo(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        ).also { AppMethodBeat.o(63951) }
                    }

                    override fun newArray(size: Int): Array<UserVideo?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Video is the last section of a PurchaseSkinOrFontInfo, so what follows these three
             * strings is the next list element or the next list's count.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                AppMethodBeat.i(53054)
                parcel.writeString(key_9)
                parcel.writeString(key_26)
                parcel.writeString(en_key_26)
                AppMethodBeat.o(53054)
            }
        }
    }
}
