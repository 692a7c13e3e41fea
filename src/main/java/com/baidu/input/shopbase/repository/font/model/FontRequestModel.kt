/*
 * Describes one font item as Moshi reads it from JSON and as it is passed between Android
 * components through a Parcel. Moshi maps each snake_case JSON key named in @Json to its property,
 * and a key missing from the JSON takes the constructor default. For parcels, each class's
 * writeToParcel writes its fields in a fixed order and embeds nested objects inline by calling
 * their own writeToParcel, and each list is preceded by its element count. The matching CREATOR
 * reads the same values back in the same order. Writer and reader must therefore change together,
 * field by field.
 */
package com.baidu.input.shopbase.repository.font.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Top-level font record. Every numeric or flag-like value is held as Double, so a JSON integer
 * such as "id": 12345 becomes 12345.0. Every property is non-null with a default, so a JSON object
 * with only some keys still decodes, and an object with no keys decodes to empty strings, zeros,
 * empty lists and default nested objects.
 */
@JsonClass(generateAdapter = true)
data class FontRequestModel(
    /**
     * 作者
     */
    val author: String = "",
    /**
     * 作者头像
     */
    @Json(name = "author_avatar")
    val authorAvatar: String = "",
    /**
     * 按钮颜色
     */
    @Json(name = "button_color")
    val buttonColor: Double = 0.0,
    /**
     * 是否可赞赏
     */
    @Json(name = "can_donate")
    val canDonate: Double = 0.0,
    /**
     * 介绍
     */
    val description: String = "",
    /**
     * 介绍图
     */
    @Json(name = "detail_long_img")
    val detailLongImg: String = "",
    /**
     * 下载链接
     */
    @Json(name = "download_link")
    val downloadLink: String = "",
    /**
     * 下载次数
     */
    @Json(name = "download_number")
    val downloadNumber: Double = 0.0,
    /**
     * 动态图icon
     */
    val gif: Gif = Gif(),
    /**
     * 商品类型
     */
    @Json(name = "goods_type")
    val goodsType: Double = 0.0,
    /**
     * id
     */
    val id: Double = 0.0,
    /**
     * 图片
     */
    val image: Image = Image(),
    /**
     * 是否是全部锁定
     */
    @Json(name = "is_lock_all")
    val isLockAll: Double = 0.0,
    /**
     * 上线时间
     */
    @Json(name = "online_time")
    val onlineTime: Double = 0.0,
    /**
     * 是否需要付费解锁
     */
    @Json(name = "pay_lock")
    val payLock: Double = 0.0,
    /**
     * 点赞数
     */
    val praise: Double = 0.0,
    /**
     * 价格
     */
    @Json(name = "price_tag")
    val priceTag: PriceTag = PriceTag(),
    /**
     * 分享
     */
    @Json(name = "share_info")
    val shareInfo: List<ShareInfo> = listOf(),
    /**
     * 是否允许分享解锁
     */
    @Json(name = "share_lock")
    val shareLock: Double = 0.0,
    /**
     * 显示类型
     */
    @Json(name = "show_type")
    val showType: Double = 0.0,
    /**
     * 简介
     */
    val summary: String = "",
    /**
     * 标签
     */
    val tags: List<Tag> = listOf(),
    /**
     * 缩略图链接
     */
    val thumbnail: String = "",
    /**
     * 标题
     */
    val title: String = "",
    /**
     * 令牌
     */
    val token: String = "",
    /**
     * 字体类型
     */
    val type: Double = 0.0,
    /**
     * 是否需要用户单独解锁
     */
    @Json(name = "user_unlock")
    val userUnlock: Double = 0.0,
    /**
     * 版本号
     */
    val version: Double = 0.0,
    /**
     * 视频
     */
    val video: Video = Video(),
    /**
     * 是否需要观看视频解锁
     */
    @Json(name = "view_video_lock")
    val viewVideoLock: Double = 0.0
                      ) : Parcelable {
    // Returns 0 because nothing written here is a file descriptor or another special object that
    // Parcelable flags must report.
    override fun describeContents() = 0
    // Writes every property in a fixed order that the companion CREATOR reads back position by
    // position. Parcels carry no field names, so swapping two writes of the same kind, such as two
    // writeDouble calls, still reads without error but puts values in the wrong properties.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(author)
        dest.writeString(authorAvatar)
        dest.writeDouble(buttonColor)
        dest.writeDouble(canDonate)
        dest.writeString(description)
        dest.writeString(detailLongImg)
        dest.writeString(downloadLink)
        dest.writeDouble(downloadNumber)
        // The nested object is written inline through its own writeToParcel, not with
        // writeParcelable, so no class name or null marker goes into the parcel. The reader must
        // call Gif.CREATOR directly at exactly this point.
        gif.writeToParcel(dest, flags)
        dest.writeDouble(goodsType)
        dest.writeDouble(id)
        // Here Image is FontRequestModel.Image, the three-string type, not the ShareInfo.Image
        // type declared further down.
        image.writeToParcel(dest, flags)
        dest.writeDouble(isLockAll)
        dest.writeDouble(onlineTime)
        dest.writeDouble(payLock)
        dest.writeDouble(praise)
        priceTag.writeToParcel(dest, flags)
        // The count goes first so the reader knows how many ShareInfo records follow. With two
        // entries this writes 2 and then the two records back to back. An empty list writes only
        // 0.
        dest.writeInt(shareInfo.size)
        // Each ShareInfo writes its Card, Image and ImageDocumentLink inline, so one entry can
        // take up many parcel slots. The reader has to consume each entry completely before the
        // next one starts.
        shareInfo.forEach { it.writeToParcel(dest, flags) }
        dest.writeDouble(shareLock)
        dest.writeDouble(showType)
        dest.writeString(summary)
        // Same count-then-items layout as shareInfo. Three tags write 3 followed by three (id,
        // name) pairs.
        dest.writeInt(tags.size)
        tags.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(thumbnail)
        dest.writeString(title)
        dest.writeString(token)
        dest.writeDouble(type)
        dest.writeDouble(userUnlock)
        dest.writeDouble(version)
        // Video has the same three-string layout as Gif and Image, so it is told apart only by its
        // position in this sequence.
        video.writeToParcel(dest, flags)
        // This is the last value written. A new property needs a write here and a read at the
        // matching position in CREATOR.
        dest.writeDouble(viewVideoLock)
    }

    // Price pair written as two doubles, currentPrice first and originalPrice second.
    @JsonClass(generateAdapter = true)
    data class PriceTag(
        /**
         * 当前价格
         */
        @Json(name = "current_price")
        val currentPrice: Double = 0.0,
        /**
         * 原始价格
         */
        @Json(name = "original_price")
        val originalPrice: Double = 0.0
    ) : Parcelable {
        /**
         * No special objects, so the flags value is 0.
         */
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(currentPrice)
            parcel.writeDouble(originalPrice)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PriceTag> {
                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int) = arrayOfNulls<PriceTag?>(size)
                // Reads the two doubles in the order writeToParcel wrote them and passes them
                // positionally to the constructor, so they land in currentPrice and originalPrice.
                override fun createFromParcel(constructor: Parcel) =
                    PriceTag(
                        constructor.readDouble(),
                        constructor.readDouble()
                    )
            }
        }
    }

    // Three strings under the JSON keys en_key_26, key_26 and key_9, written and read in that
    // order. Gif and Video have exactly the same shape but are separate types.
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
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(enKey26)
            parcel.writeString(key26)
            parcel.writeString(key9)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Image> {
                override fun newArray(size: Int) = arrayOfNulls<Image?>(size)
                // The !! turns a null string at this position into a NullPointerException. A
                // parcel written by writeToParcel never holds null here, because all three
                // properties are non-null Strings.
                override fun createFromParcel(constructor: Parcel) =
                    Image(
                        constructor.readString()!!,
                        constructor.readString()!!,
                        constructor.readString()!!
                    )
            }
        }
    }

    // Same parcel layout as Image and Gif. Because all three are alike, reading one with another's
    // CREATOR gives no error, only a value of the wrong type.
    @JsonClass(generateAdapter = true)
    data class Video(
        @Json(name = "en_key_26")
        val enKey26: String = "",
        @Json(name = "key_26")
        val key26: String = "",
        @Json(name = "key_9")
        val key9: String = ""
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(enKey26)
            parcel.writeString(key26)
            parcel.writeString(key9)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Video> {
                override fun newArray(size: Int) = arrayOfNulls<Video?>(size)
                // Reads the three strings in the order enKey26, key26, key9. The !! throws if any
                // of them is null.
                override fun createFromParcel(constructor: Parcel) =
                    Video(
                        constructor.readString()!!,
                        constructor.readString()!!,
                        constructor.readString()!!
                    )
            }
        }
    }

    // Same shape as Image and Video. In FontRequestModel's parcel it is written ninth, right after
    // downloadNumber.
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
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(enKey26)
            parcel.writeString(key26)
            parcel.writeString(key9)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Gif> {
                override fun newArray(size: Int) = arrayOfNulls<Gif?>(size)
                // Reads its three strings positionally, just like Image and Video.
                override fun createFromParcel(constructor: Parcel) =
                    Gif(
                        constructor.readString()!!,
                        constructor.readString()!!,
                        constructor.readString()!!
                    )
            }
        }
    }

    // One share entry. Inside this class the name Image resolves to the nested ShareInfo.Image,
    // not the outer FontRequestModel.Image, so the image property carries a Position and four more
    // strings.
    @JsonClass(generateAdapter = true)
    data class ShareInfo(
        val card: Card = Card(),
        val image: Image = Image(),
        @Json(name = "image_document_link")
        val imageDocumentLink: ImageDocumentLink = ImageDocumentLink(),
        val name: String = "",
        val type: String = ""
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Writes the three nested objects inline in the order card, image, imageDocumentLink, then
         * the two strings name and type.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            card.writeToParcel(parcel, flags)
            image.writeToParcel(parcel, flags)
            imageDocumentLink.writeToParcel(parcel, flags)
            parcel.writeString(name)
            parcel.writeString(type)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShareInfo> {
                override fun newArray(size: Int): Array<ShareInfo?> = arrayOfNulls(size)
                // Each nested CREATOR consumes exactly the slots its writeToParcel produced. That
                // is how the read position lands on name and type afterwards.
                override fun createFromParcel(constructor: Parcel): ShareInfo =
                    ShareInfo(
                        Card.CREATOR.createFromParcel(constructor),
                        Image.CREATOR.createFromParcel(constructor),
                        ImageDocumentLink.CREATOR.createFromParcel(constructor),
                        constructor.readString()!!,
                        constructor.readString()!!
                    )
            }
        }

        /**
         * Card is four strings, written and read as icon, link, subtitle, title.
         */
        @JsonClass(generateAdapter = true)
        data class Card(
            val icon: String = "",
            val link: String = "",
            val subtitle: String = "",
            val title: String = ""
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(icon)
                parcel.writeString(link)
                parcel.writeString(subtitle)
                parcel.writeString(title)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Card> {
                    override fun newArray(size: Int) = arrayOfNulls<Card?>(size)
                    // Reads the four strings positionally. The !! throws if any of them is null.
                    override fun createFromParcel(constructor: Parcel) =
                        Card(
                            constructor.readString()!!,
                            constructor.readString()!!,
                            constructor.readString()!!,
                            constructor.readString()!!
                        )
                }
            }
        }

        /**
         * Nested image description. Position sits second in the constructor and in the parcel,
         * between background and preview.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            val background: String = "",
            val position: Position = Position(),
            val preview: String = "",
            @Json(name = "qr_code")
            val qrCode: String = "",
            val title: String = "",
            @Json(name = "title_txt")
            val titleTxt: String = ""
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(background)
                // Position writes 14 doubles inline here, so preview begins 14 values after
                // background.
                position.writeToParcel(parcel, flags)
                parcel.writeString(preview)
                parcel.writeString(qrCode)
                parcel.writeString(title)
                parcel.writeString(titleTxt)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Image> {
                    override fun newArray(size: Int) = arrayOfNulls<Image>(size)
                    // Calls Position.CREATOR between the first and second readString, matching
                    // where writeToParcel placed the position. Moving either call breaks every
                    // read after it.
                    override fun createFromParcel(constructor: Parcel) =
                        Image(
                            constructor.readString()!!,
                            Position.CREATOR.createFromParcel(constructor),
                            constructor.readString()!!,
                            constructor.readString()!!,
                            constructor.readString()!!,
                            constructor.readString()!!
                        )
                }
            }

            /**
             * Holds 14 Double values for the background, preview, qrcode and title entries: a
             * height, a width and relative x/y for each, with the background having only height
             * and width. That gives 2 + 4 + 4 + 4 = 14.
             */
            @JsonClass(generateAdapter = true)
            data class Position(
                @Json(name = "background_height")
                val backgroundHeight: Double = 0.0,
                @Json(name = "background_width")
                val backgroundWidth: Double = 0.0,
                @Json(name = "preview_height")
                val previewHeight: Double = 0.0,
                @Json(name = "preview_relative_x")
                val previewRelativeX: Double = 0.0,
                @Json(name = "preview_relative_y")
                val previewRelativeY: Double = 0.0,
                @Json(name = "preview_width")
                val previewWidth: Double = 0.0,
                @Json(name = "qrcode_height")
                val qrcodeHeight: Double = 0.0,
                @Json(name = "qrcode_relative_x")
                val qrcodeRelativeX: Double = 0.0,
                @Json(name = "qrcode_relative_y")
                val qrcodeRelativeY: Double = 0.0,
                @Json(name = "qrcode_width")
                val qrcodeWidth: Double = 0.0,
                @Json(name = "title_height")
                val titleHeight: Double = 0.0,
                @Json(name = "title_relative_x")
                val titleRelativeX: Double = 0.0,
                @Json(name = "title_relative_y")
                val titleRelativeY: Double = 0.0,
                @Json(name = "title_width")
                val titleWidth: Double = 0.0
            ) : Parcelable {
                override fun describeContents() = 0
                /**
                 * Writes the 14 doubles in declaration order, which is also the constructor's
                 * parameter order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeDouble(backgroundHeight)
                    parcel.writeDouble(backgroundWidth)
                    parcel.writeDouble(previewHeight)
                    parcel.writeDouble(previewRelativeX)
                    parcel.writeDouble(previewRelativeY)
                    parcel.writeDouble(previewWidth)
                    parcel.writeDouble(qrcodeHeight)
                    parcel.writeDouble(qrcodeRelativeX)
                    parcel.writeDouble(qrcodeRelativeY)
                    parcel.writeDouble(qrcodeWidth)
                    parcel.writeDouble(titleHeight)
                    parcel.writeDouble(titleRelativeX)
                    parcel.writeDouble(titleRelativeY)
                    parcel.writeDouble(titleWidth)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Position> {
                        override fun newArray(size: Int) = arrayOfNulls<Position>(size)
                        // All 14 arguments are positional doubles of the same type. Reordering the
                        // property declarations or the writes still compiles, but values end up in
                        // the wrong fields.
                        override fun createFromParcel(constructor: Parcel) =
                            Position(
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble(),
                                constructor.readDouble()
                            )
                    }
                }
            }
        }

        /**
         * Holds a document string, its own nested Image type, and a link, in that parcel order.
         */
        @JsonClass(generateAdapter = true)
        data class ImageDocumentLink(
            val document: String = "",
            val image: Image = Image(),
            val link: String = ""
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(document)
                // Here Image resolves to ImageDocumentLink.Image, a separate type from
                // ShareInfo.Image even though it has the same properties.
                image.writeToParcel(parcel, flags)
                parcel.writeString(link)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ImageDocumentLink> {
                    override fun newArray(size: Int) = arrayOfNulls<ImageDocumentLink>(size)
                    // Reads document, then the full nested Image with its Position, then link.
                    override fun createFromParcel(constructor: Parcel) =
                        ImageDocumentLink(
                            constructor.readString()!!,
                            Image.CREATOR.createFromParcel(constructor),
                            constructor.readString()!!
                        )
                }
            }

            /**
             * Same properties and parcel layout as ShareInfo.Image but a distinct class with its
             * own Position. An edit to one is not applied to the other.
             */
            @JsonClass(generateAdapter = true)
            data class Image(
                val background: String = "",
                val position: Position = Position(),
                val preview: String = "",
                @Json(name = "qr_code")
                val qrCode: String = "",
                val title: String = "",
                @Json(name = "title_txt")
                val titleTxt: String = ""
            ) : Parcelable {
                override fun describeContents() = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(background)
                    // Inline Position of 14 doubles, placed between background and preview, as in
                    // ShareInfo.Image.
                    position.writeToParcel(parcel, flags)
                    parcel.writeString(preview)
                    parcel.writeString(qrCode)
                    parcel.writeString(title)
                    parcel.writeString(titleTxt)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Image> {
                        override fun newArray(size: Int) = arrayOfNulls<Image>(size)
                        // Mirrors writeToParcel: one string, the Position, then four strings.
                        override fun createFromParcel(constructor: Parcel) =
                            Image(
                                constructor.readString()!!,
                                Position.CREATOR.createFromParcel(constructor),
                                constructor.readString()!!,
                                constructor.readString()!!,
                                constructor.readString()!!,
                                constructor.readString()!!
                            )
                    }
                }

                /**
                 * Duplicate of ShareInfo.Image.Position with the same 14 doubles in the same
                 * order. It is a separate type, so the two cannot be swapped in typed code.
                 */
                @JsonClass(generateAdapter = true)
                data class Position(
                    @Json(name = "background_height")
                    val backgroundHeight: Double = 0.0,
                    @Json(name = "background_width")
                    val backgroundWidth: Double = 0.0,
                    @Json(name = "preview_height")
                    val previewHeight: Double = 0.0,
                    @Json(name = "preview_relative_x")
                    val previewRelativeX: Double = 0.0,
                    @Json(name = "preview_relative_y")
                    val previewRelativeY: Double = 0.0,
                    @Json(name = "preview_width")
                    val previewWidth: Double = 0.0,
                    @Json(name = "qrcode_height")
                    val qrcodeHeight: Double = 0.0,
                    @Json(name = "qrcode_relative_x")
                    val qrcodeRelativeX: Double = 0.0,
                    @Json(name = "qrcode_relative_y")
                    val qrcodeRelativeY: Double = 0.0,
                    @Json(name = "qrcode_width")
                    val qrcodeWidth: Double = 0.0,
                    @Json(name = "title_height")
                    val titleHeight: Double = 0.0,
                    @Json(name = "title_relative_x")
                    val titleRelativeX: Double = 0.0,
                    @Json(name = "title_relative_y")
                    val titleRelativeY: Double = 0.0,
                    @Json(name = "title_width")
                    val titleWidth: Double = 0.0
                ) : Parcelable {
                    override fun describeContents() = 0
                    // Same 14-double write order as the other Position. The parcel layouts of the
                    // two types are identical.
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeDouble(backgroundHeight)
                        parcel.writeDouble(backgroundWidth)
                        parcel.writeDouble(previewHeight)
                        parcel.writeDouble(previewRelativeX)
                        parcel.writeDouble(previewRelativeY)
                        parcel.writeDouble(previewWidth)
                        parcel.writeDouble(qrcodeHeight)
                        parcel.writeDouble(qrcodeRelativeX)
                        parcel.writeDouble(qrcodeRelativeY)
                        parcel.writeDouble(qrcodeWidth)
                        parcel.writeDouble(titleHeight)
                        parcel.writeDouble(titleRelativeX)
                        parcel.writeDouble(titleRelativeY)
                        parcel.writeDouble(titleWidth)
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Position> {
                            override fun newArray(size: Int) = arrayOfNulls<Position>(size)
                            // Reads the 14 doubles back positionally into the constructor.
                            override fun createFromParcel(constructor: Parcel) =
                                Position(
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble(),
                                    constructor.readDouble()
                                )
                        }
                    }
                }
            }
        }
    }

    // Tag pairs a Double id with a name string.
    @JsonClass(generateAdapter = true)
    data class Tag(
        val id: Double = 0.0,
        val name: String = ""
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Written as id first and name second. The count-prefixed tags list in FontRequestModel
         * repeats this pair once per tag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(id)
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Tag> {
                override fun newArray(size: Int) = arrayOfNulls<Tag?>(size)
                // Reads id and then name. The !! throws if the name is null.
                override fun createFromParcel(constructor: Parcel) =
                    Tag(
                        constructor.readDouble(),
                        constructor.readString()!!
                    )
            }
        }
    }

    // Creator for the top-level record. It rebuilds the record by reading values in exactly the
    // order FontRequestModel.writeToParcel writes them.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FontRequestModel> {
            override fun newArray(size: Int) = arrayOfNulls<FontRequestModel?>(size)
            // Arguments are positional, so each read below fills the constructor parameter in the
            // same place. For example, the ninth value is the Gif and the twelfth is the
            // three-string Image.
            override fun createFromParcel(constructor: Parcel) =
                FontRequestModel(
                    constructor.readString()!!,
                    constructor.readString()!!,
                    constructor.readDouble(),
                    constructor.readDouble(),
                    constructor.readString()!!,
                    constructor.readString()!!,
                    constructor.readString()!!,
                    constructor.readDouble(),
                    Gif.CREATOR.createFromParcel(constructor),
                    constructor.readDouble(),
                    constructor.readDouble(),
                    Image.CREATOR.createFromParcel(constructor),
                    constructor.readDouble(),
                    constructor.readDouble(),
                    constructor.readDouble(),
                    constructor.readDouble(),
                    PriceTag.CREATOR.createFromParcel(constructor),
                    constructor.readInt().let { count ->
                        ArrayList<ShareInfo>(count).apply {
                            // Reads the count written just before the ShareInfo entries and
                            // presizes the ArrayList to it. A count of 0 gives an empty list, and
                            // a negative count makes the ArrayList constructor throw
                            // IllegalArgumentException.
                            repeat(count) {
                                // Each pass consumes one whole ShareInfo, nested objects included,
                                // before the next one is read.
                                add(ShareInfo.CREATOR.createFromParcel(constructor))
                            }
                        }
                    },
                    constructor.readDouble(),
                    constructor.readDouble(),
                    constructor.readString()!!,
                    constructor.readInt().let { count ->
                        ArrayList<Tag>(count).apply {
                            // Same count-then-items read for tags. A count of 3 reads three (id,
                            // name) pairs.
                            repeat(count) {
                                // Tag.CREATOR reads one Double and one string per pass.
                                add(Tag.CREATOR.createFromParcel(constructor))
                            }
                        }
                    },
                    constructor.readString()!!,
                    constructor.readString()!!,
                    constructor.readString()!!,
                    constructor.readDouble(),
                    constructor.readDouble(),
                    constructor.readDouble(),
                    Video.CREATOR.createFromParcel(constructor),
                    constructor.readDouble()
                )
        }
    }
}
