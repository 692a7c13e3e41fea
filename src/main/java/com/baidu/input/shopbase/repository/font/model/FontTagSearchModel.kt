/*
 * Moshi's generated adapters turn a paged JSON list of font goods into this model tree, and every
 * level also implements Parcelable by hand so the tree can be passed through a Parcel. The top
 * model writes the item count, then each item, then the page fields. Each item writes its nested
 * Gif, Image, PriceTag and Video inline through their own writeToParcel. Each private Parcel
 * constructor reads values back in exactly the order they were written, because a Parcel carries
 * no field names, so any change to one side must be mirrored on the other.
 */
package com.baidu.input.shopbase.repository.font.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a JSON key is missing, the generated adapter uses the constructor default, so an empty
 * response becomes an empty list, page numbers of 0 and an empty title.
 */
@JsonClass(generateAdapter = true)
data class FontTagSearchModel(
    @Json(name = "items") val items: List<FontGoodsItem> = emptyList(),
    @Json(name = "page_current_num") val pageCurrentNum: Int = 0,
    @Json(name = "page_title") val pageTitle: String = "",
    @Json(name = "page_total_num") val pageTotalNum: Int = 0
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Items are written as a count followed by each item's own fields, without type markers
    private constructor(source: Parcel) : this(
        List(source.readInt()) { FontGoodsItem.CREATOR.createFromParcel(source) },
        source.readInt(),
        source.readString()!!,
        source.readInt()
    )

    /**
     * The order is size, items, pageCurrentNum, pageTitle, pageTotalNum. For example, two items
     * write the int 2 and then two full item blocks. An empty list writes just 0, and List(0)
     * reads it back as an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(items.size)
            for (item in items) {
                item.writeToParcel(this, flags)
            }

            writeInt(pageCurrentNum)
            writeString(pageTitle)
            writeInt(pageTotalNum)
        }
    }

    /**
     * The creator delegates to the private Parcel constructor. newArray returns an array of nulls
     * that the framework fills.
     */
    private class FontTagSearchModelCreator : Parcelable.Creator<FontTagSearchModel> {
        override fun createFromParcel(source: Parcel): FontTagSearchModel? = FontTagSearchModel(source)
        override fun newArray(size: Int): Array<FontTagSearchModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontTagSearchModel> = FontTagSearchModelCreator()
    }

    /**
     * Lock flags and showType are plain Ints taken straight from JSON. The priceTag default gives
     * both prices as 0.0 when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class FontGoodsItem(
        val gif: Gif = Gif(),
        val id: String = "",
        val image: Image = Image(),
        @Json(name = "is_lock_all") val isLockAll: Int = 0,
        @Json(name = "pay_lock") val payLock: Int = 0,
        @Json(name = "price_tag") val priceTag: PriceTag = PriceTag(0.0, 0.0),
        @Json(name = "share_lock") val shareLock: Int = 0,
        @Json(name = "show_type") val showType: Int = 0,
        @Json(name = "single_preview_show_type") val singlePreviewShowType: String = "",
        val title: String = "",
        val token: String = "",
        val video: Video = Video(),
        @Json(name = "view_video_lock") val viewVideoLock: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int = 0

        // Nested values are read through their creators, matching how they are written
        private constructor(source: Parcel) : this(
            Gif.CREATOR.createFromParcel(source),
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
            source.readInt()
        )

        /**
         * The write order is gif, id, image, isLockAll, payLock, priceTag, shareLock, showType,
         * singlePreviewShowType, title, token, video, viewVideoLock. Moving any entry shifts every
         * later read in the constructor. Every String property is non-null, so the readString()!!
         * calls hold for parcels written here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                gif.writeToParcel(this, flags)
                writeString(id)
                image.writeToParcel(this, flags)
                writeInt(isLockAll)
                writeInt(payLock)
                priceTag.writeToParcel(this, flags)
                writeInt(shareLock)
                writeInt(showType)
                writeString(singlePreviewShowType)
                writeString(title)
                writeString(token)
                video.writeToParcel(this, flags)
                writeInt(viewVideoLock)
            }
        }

        /**
         * Like the outer creator, it builds the item straight from the parcel position it is
         * given. This lets FontTagSearchModel read items back to back without markers.
         */
        private class FontGoodsItemCreator : Parcelable.Creator<FontGoodsItem> {
            override fun createFromParcel(source: Parcel): FontGoodsItem? = FontGoodsItem(source)
            override fun newArray(size: Int): Array<FontGoodsItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FontGoodsItem> = FontGoodsItemCreator()
        }

        /**
         * A Gif writes three strings with no header, so it takes exactly three readString calls in
         * the parent's read sequence.
         */
        @JsonClass(generateAdapter = true)
        data class Gif(
            @Json(name = "en_key_26") val enKey26: String = "",
            @Json(name = "key_26") val key26: String = "",
            @Json(name = "key_9") val key9: String = ""
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * The reads follow writeToParcel order: enKey26, key26, key9.
             */
            private constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeString(enKey26)
                    writeString(key26)
                    writeString(key9)
                }
            }

            private class GifCreator : Parcelable.Creator<Gif> {
                override fun createFromParcel(source: Parcel): Gif? = Gif(source)
                override fun newArray(size: Int): Array<Gif?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Gif> = GifCreator()
            }
        }

        /**
         * Image has the same three-string layout as Gif and Video. Its parcel form cannot be told
         * apart from theirs, so only the parent's read position decides which type is built.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "en_key_26") val enKey26: String = "",
            @Json(name = "key_26") val key26: String = "",
            @Json(name = "key_9") val key9: String = ""
        ) : Parcelable {
            override fun describeContents(): Int = 0

            private constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            /**
             * Keep this order in step with the constructor above.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeString(enKey26)
                    writeString(key26)
                    writeString(key9)
                }
            }

            private class ImageCreator : Parcelable.Creator<Image> {
                override fun createFromParcel(source: Parcel): Image? = Image(source)
                override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Image> = ImageCreator()
            }
        }

        /**
         * Video keeps the same three-string layout, and its position is near the end of the item,
         * just before viewVideoLock.
         */
        @JsonClass(generateAdapter = true)
        data class Video(
            @Json(name = "en_key_26") val enKey26: String = "",
            @Json(name = "key_26") val key26: String = "",
            @Json(name = "key_9") val key9: String = ""
        ) : Parcelable {
            override fun describeContents(): Int = 0

            private constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            /**
             * Video is written after token and read back the same way in the item constructor.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeString(enKey26)
                    writeString(key26)
                    writeString(key9)
                }
            }

            private class VideoCreator : Parcelable.Creator<Video> {
                override fun createFromParcel(source: Parcel): Video? = Video(source)
                override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Video> = VideoCreator()
            }
        }

        /**
         * Prices are Doubles taken straight from JSON with no rounding. The missing-key default is
         * 0.0.
         */
        @JsonClass(generateAdapter = true)
        data class PriceTag(
            @Json(name = "current_price") val currentPrice: Double = 0.0,
            @Json(name = "original_price") val originalPrice: Double = 0.0
        ) : Parcelable {
            override fun describeContents(): Int = 0

            private constructor(source: Parcel) : this(
                source.readDouble(),
                source.readDouble()
            )

            /**
             * The current price is written first, then the original. Both are doubles, so if only
             * one side swapped them, the two prices would silently trade places instead of
             * failing.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeDouble(currentPrice)
                    writeDouble(originalPrice)
                }
            }

            private class PriceTagCreator : Parcelable.Creator<PriceTag> {
                override fun createFromParcel(source: Parcel): PriceTag? = PriceTag(source)
                override fun newArray(size: Int): Array<PriceTag?> = arrayOfNulls(size)
            }

            /**
             * This creator is reached only through FontGoodsItem's constructor, which reads
             * PriceTag in the middle of the item, between payLock and shareLock.
             */
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PriceTag> = PriceTagCreator()
            }
        }
    }
}
