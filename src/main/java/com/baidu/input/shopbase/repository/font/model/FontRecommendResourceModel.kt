/*
 * Font recommendation data decoded from JSON by Moshi and passed between Android components as a
 * Parcelable. Moshi fills the fields by the JSON names in the annotations and uses the constructor
 * defaults for absent keys. The Parcelable support is hand-written. Each writeToParcel appends its
 * fields in a fixed order, and the matching Creator reads them back in that same order. Nested
 * values are written inline through their own writeToParcel rather than as tagged Parcelables, so
 * every writer and reader pair must change together when a field is added, removed or reordered.
 */
package com.baidu.input.shopbase.repository.font.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter from this constructor. The empty defaults let a response that lacks
 * "items" or "list_type" still decode.
 */
@JsonClass(generateAdapter = true)
data class FontRecommendResourceModel(
    @Json(name = "items")
    val items: List<RecommendItemModel> = emptyList(),
    @Json(name = "list_type")
    val listType: String = ""
) : Parcelable {
    @JsonClass(generateAdapter = true)
    data class RecommendItemModel constructor(
        val gif: Gif = Gif(),
        val id: String = "",
        val image: Image = Image(),
        @Json(name = "is_lock_all")
        val isLockAll: Int = 0,
        @Json(name = "pay_lock")
        val payLock: Int = 0,
        @Json(name = "price_tag")
        val priceTag: PriceTag = PriceTag(),
        @Json(name = "share_lock")
        val shareLock: Int = 0,
        @Json(name = "show_type")
        val showType: Int = 0,
        @Json(name = "single_preview_show_type")
        val singlePreviewShowType: String = "",
        val title: String = "",
        val token: String = "",
        val video: Video = Video(),
        @Json(name = "view_video_lock")
        val viewVideoLock: Int = 0
    ) : Parcelable {
        @JsonClass(generateAdapter = true)
        data class Gif(
            @Json(name = "en_key_26")
            val enKey26: String = "",
            @Json(name = "key_26")
            val key26: String = "",
            @Json(name = "key_9")
            val key9: String = ""
        ) : Parcelable {
            override fun describeContents() = 0

            /**
             * Writes three strings in a fixed order, and GifCreator reads them back in that order.
             * Swapping two writes would not fail, but it would silently exchange the values on
             * read.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(enKey26)
                dest.writeString(key26)
                dest.writeString(key9)
            }

            private class GifCreator() : Parcelable.Creator<Gif> {
                override fun createFromParcel(source: Parcel): Gif {
                    // Kotlin evaluates arguments left to right, so the three reads fill enKey26,
                    // key26 and key9 in the order they were written. writeToParcel only writes the
                    // non-null String properties, so the !! holds for parcels it produced.
                    return Gif(source.readString()!!,
                        source.readString()!!,
                        source.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<Gif>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Gif> = GifCreator()
            }
        }

        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "en_key_26")
            val enKey26: String = "",
            @Json(name = "key_26")
            val key26: String = "",
            @Json(name = "key_9")
            val key9: String = ""
        ) : Parcelable {
            override fun describeContents() = 0

            /**
             * Uses the same three-string layout as Gif.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(enKey26)
                dest.writeString(key26)
                dest.writeString(key9)
            }

            private class ImageCreator() : Parcelable.Creator<Image> {
                override fun createFromParcel(source: Parcel): Image {
                    return Image(source.readString()!!,
                        source.readString()!!,
                        source.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<Image>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Image> = ImageCreator()
            }
        }

        @JsonClass(generateAdapter = true)
        data class PriceTag(
            @Json(name = "current_price")
            val currentPrice: Double = 0.0,
            @Json(name = "original_price")
            val originalPrice: Double = 0.0
        ) : Parcelable {
            override fun describeContents() = 0

            /**
             * Writes currentPrice first, then originalPrice. PriceTagCreator relies on that order,
             * because both values are doubles and a swap would go unnoticed.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeDouble(currentPrice)
                dest.writeDouble(originalPrice)
            }

            private class PriceTagCreator() : Parcelable.Creator<PriceTag> {
                override fun createFromParcel(source: Parcel): PriceTag {
                    // Passes the first double read to currentPrice and the second to
                    // originalPrice, mirroring the write order.
                    return PriceTag(source.readDouble(), source.readDouble())
                }

                override fun newArray(size: Int) = arrayOfNulls<PriceTag>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PriceTag> =
                    PriceTagCreator()
            }
        }

        @JsonClass(generateAdapter = true)
        data class Video(
            @Json(name = "en_key_26")
            val enKey26: String = "",
            @Json(name = "key_26")
            val key26: String = "",
            @Json(name = "key_9")
            val key9: String = ""
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Uses the same three-string layout as Gif and Image.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(enKey26)
                dest.writeString(key26)
                dest.writeString(key9)
            }

            private class VideoCreator() : Parcelable.Creator<Video> {
                override fun createFromParcel(source: Parcel): Video {
                    return Video(source.readString()!!,
                        source.readString()!!,
                        source.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<Video>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Video> =
                    VideoCreator()
            }
        }

        override fun describeContents() = 0

        /**
         * Nested objects are written inline with no class marker. The item layout in order is
         * three strings for gif, then id, three strings for image, two ints, two doubles for
         * priceTag, two ints, three strings, three strings for video and a final int.
         * ItemModelCreator must consume exactly this sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            gif.writeToParcel(dest, flags)
            dest.writeString(id)
            image.writeToParcel(dest, flags)
            dest.writeInt(isLockAll)
            dest.writeInt(payLock)
            priceTag.writeToParcel(dest, flags)
            dest.writeInt(shareLock)
            dest.writeInt(showType)
            dest.writeString(singlePreviewShowType)
            dest.writeString(title)
            dest.writeString(token)
            video.writeToParcel(dest, flags)
            dest.writeInt(viewVideoLock)
        }

        private class ItemModelCreator() : Parcelable.Creator<RecommendItemModel> {
            override fun createFromParcel(source: Parcel): RecommendItemModel {
                // Each argument position matches the constructor parameter order, which matches
                // the write order above. Nested parts are rebuilt by calling their CREATOR
                // directly, because no class name was written for them.
                return RecommendItemModel(Gif.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    Image.CREATOR.createFromParcel(source),
                    source.readInt(),
                    source.readInt(),
                    PriceTag.CREATOR.createFromParcel(source),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    Video.CREATOR.createFromParcel(source),
                    source.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<RecommendItemModel>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecommendItemModel> =
                ItemModelCreator()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The item count is written first so that the reader knows how many items follow. An empty
        // list writes just 0 followed by listType.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(listType)
    }

    private class ResourceModelCreator() : Parcelable.Creator<FontRecommendResourceModel> {
        override fun createFromParcel(source: Parcel): FontRecommendResourceModel {
            // MutableList reads the count and then calls the item creator that many times in
            // sequence. For example, a count of 2 consumes two full item layouts, and listType is
            // read only after both.
            return FontRecommendResourceModel(MutableList(source.readInt()) {
                RecommendItemModel.CREATOR.createFromParcel(source)
            }, source.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<FontRecommendResourceModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontRecommendResourceModel> =
            ResourceModelCreator()
    }
}
