/*
 * Holds the details of one skin item, which Moshi parses from JSON through the adapters that
 * @JsonClass asks it to generate, and carries that item between Android components as a
 * Parcelable. The nested data classes hold the gif, image, price, share entries, paste position,
 * tags and video parts. Each has its own writeToParcel and a private Creator that reads the same
 * fields back in the same order. The top-level writeToParcel writes the nested objects inline, so
 * the whole item becomes one flat stream whose layout is set by the order of the writes. Each
 * reader must consume exactly what its writer produced, or every later field shifts. Nullable
 * numbers and booleans are preceded by a 0 or 1 presence flag, and lists by their size.
 */
package com.baidu.input.shop.repository.skin.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.api.ConvertToBoolean
import com.baidu.input.shopbase.repository.model.ShareImagePositionInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkinDetailModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "title") val title: String? = null,
    @Json(name = "token") val token: String = "",
    @Json(name = "achievement") val achievement: String = "",
    @Json(name = "author") val author: String = "",
    @Json(name = "can_donate") val canDonate: Int = 0,
    @Json(name = "content_text") val contentText: String = "",
    @Json(name = "detail_show_diy_type") val detailShowDiyType: String = "",
    @Json(name = "download_link") val downloadLink: String = "",
    @Json(name = "download_number") val downloadNumber: Int = 0,
    @Json(name = "first_recommend") val firstRecommend: String = "",
    @Json(name = "first_recommend_background") val firstRecommendBackground: String = "",
    @Json(name = "gif") val gif: Gif = Gif(),
    @Json(name = "goods_type") val goodsType: Int = 1,
    @Json(name = "image") val image: Image = Image(),
    @ConvertToBoolean
    @Json(name = "is_lock") val shareLock: Boolean = false,
    @ConvertToBoolean
    @Json(name = "is_lock_all") val isLockAll: Boolean = false,
    @Json(name = "is_vibrates") val isVibrates: Int? = null,
    @Json(name = "online_time") val onlineTime: String? = null,
    @ConvertToBoolean
    @Json(name = "pay_lock") val payLock: Boolean = false,
    @Json(name = "praise") var praise: Int = 0,
    @Json(name = "price_tag") val priceTag: PriceTag = PriceTag(),
    @Json(name = "remarks") val remarks: String? = null,
    @Json(name = "share_bg_pic") val shareBgPic: String? = null,
    @Json(name = "share_info") val shareInfo: List<ShareInfo> = emptyList(),
    @Json(name = "share_pic") val sharePic: String? = null,
    @Json(name = "share_pic_paste_position") val sharePicPastePosition: SharePicPastePosition? = null,
    @Json(name = "share_qrcode") val shareQrcode: String? = null,
    @Json(name = "share_text") val shareText: String? = null,
    @Json(name = "share_type") val shareType: String? = null,
    @Json(name = "share_url") val shareUrl: String? = null,
    @Json(name = "silent_up") val silentUp: String? = null,
    @Json(name = "single_preview_show_type") val singlePreviewShowType: String? = null,
    @Json(name = "skin_file_type") val skinFileType: String? = null,
    @Json(name = "skin_type") val skinType: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "summary") val summary: String? = null,
    @Json(name = "tags") val tags: List<Tag> = emptyList(),
    @Json(name = "type") val type: String? = null,
    @ConvertToBoolean
    @Json(name = "user_unlock") val userUnlock: Boolean = false,
    @Json(name = "video") val video: Video = Video(),
    @Json(name = "view_number") val viewNumber: String? = null,
    @ConvertToBoolean
    @Json(name = "view_video_lock") val viewVideoLock: Boolean = false,
    @Json(name = "is_thumbuped") val isLiked: Boolean? = null,
    @Json(name = "is_adv_locked") val advLock: Boolean = false,
    @ConvertToBoolean
    @Json(name = "is_show_adv") var isShowBannerAdv: Boolean = false,
    @Json(name = "adv_code_id") var rewardAdPlaceId: String? = null,
    @Json(name = "csj_adv_code_id") var csjAdCodeId: String? = null,
    @Json(name = "adv_code") var bannerAdPlaceId: String? = null,
    @Json(name = "adv_conf_id") var adConfId: Int? = null,
    @ConvertToBoolean
    @Json(name = "user_vip") var userVip: Boolean = false,
    @Json(name = "adv_view_times") var advViewTimes: Int?,
    @Json(name = "adv_expire_day") var advExpireDay: Int?,
    @Json(name = "adv_share_lock_priority") var advLockPriority: Int?
) : Parcelable {
// Runs on every construction, including copies made by copy() and objects rebuilt by
// SkinDetailModelCreator. It only makes the paired AppMethodBeat calls under one number.
init {
        AppMethodBeat.i(89376)
        AppMethodBeat.o(89376)
    }


    /**
     * status 为 0 或 90 时视为下线状态，其余为正常状态
     */
    fun getStatusLocal(): StatusLocal {
        AppMethodBeat.i(89542)
        // The null checks keep a missing status out of both offline branches, so null falls
        // through to Normal. For example, status 1 or null gives Normal, while 0 or 90 gives
        // Offline.
        val result = if (status != null && status == 0) {
            StatusLocal.Offline
        } else if (status != null && status == 90) {
            StatusLocal.Offline
        } else {
            StatusLocal.Normal
        }
        AppMethodBeat.o(89542)
        return result
    }

    // Computed on each access rather than stored. It is true for the default empty token and for a
    // token made only of whitespace, such as three spaces, because isBlank checks that every
    // character is whitespace.
    val isTokenBlank: Boolean
        get() {
            AppMethodBeat.i(89539)
            val result = token.isBlank()
            AppMethodBeat.o(89539)
            return result
        }



    // The parcel layout is enKey26, key26, key9, all strings. GifCreator passes them back
    // positionally, so reordering these constructor parameters would swap the values on read.
    @JsonClass(generateAdapter = true)
    data class Gif(
        @Json(name = "en_key_26") val enKey26: String = "",
        @Json(name = "key_26") val key26: String = "",
        @Json(name = "key_9") val key9: String = ""
    ) : Parcelable {
    init {
            AppMethodBeat.i(4597)
            AppMethodBeat.o(4597)
        }
        /**
         * Zero declares that the parceled data holds no file descriptors or other special objects.
         * The same holds for every describeContents in this class.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes no header or presence flag, so the parent can embed these three strings directly
         * in its own stream. This works because the gif property is never null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            AppMethodBeat.i(4649)
            dest.run {
                writeString(enKey26)
                writeString(key26)
                writeString(key9)
            }
            AppMethodBeat.o(4649)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<Gif> = GifCreator()
        }
    }

    // Same three-string layout as Gif. ImageCreator also rebuilds it positionally, so the
    // parameter order and the write order must stay aligned.
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "en_key_26") val enKey26: String = "",
        @Json(name = "key_26") val key26: String = "",
        @Json(name = "key_9") val key9: String = ""
    ) : Parcelable {
    init {
            AppMethodBeat.i(63677)
            AppMethodBeat.o(63677)
        }
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            AppMethodBeat.i(63684)
            parcel.run {
                writeString(enKey26)
                writeString(key26)
                writeString(key9)
            }
            AppMethodBeat.o(63684)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<Image> = ImageCreator()
        }
    }

    // Has no init block, unlike most of its siblings. The two floats are written raw, so the 0.0f
    // defaults come back unchanged after a round trip.
    @JsonClass(generateAdapter = true)
    data class PriceTag(
        @Json(name = "current_price") val currentPrice: Float = 0.0f,
        @Json(name = "original_price") val originalPrice: Float = 0.0f
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes currentPrice and then originalPrice, and PriceTagCreator reads them back in that
         * order with named arguments.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            AppMethodBeat.i(4440)
            dest.run {
                writeFloat(currentPrice)
                writeFloat(originalPrice)
            }
            AppMethodBeat.o(4440)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<PriceTag> = PriceTagCreator()
        }
    }

    // Parceled as the Content fields followed by the name string. ShareInfoCreator relies on that
    // order.
    @JsonClass(generateAdapter = true)
    data class ShareInfo(
        @Json(name = "content") val content: Content = Content(),
        @Json(name = "name") val name: String = ""
    ) : Parcelable {
    init {
            AppMethodBeat.i(42449)
            AppMethodBeat.o(42449)
        }
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            AppMethodBeat.i(42536)
            dest.run {
                // Content is written inline, with no presence flag or class name, because the
                // content property is never null. The name must come after it so the reader finds
                // the Content fields first.
                content.writeToParcel(dest, flags)
                writeString(name)
            }
            AppMethodBeat.o(42536)
        }

        /**
         * Ten fields. Nine are strings that default to empty, and one is an optional
         * paste-position object of a type defined outside this class.
         */
        @JsonClass(generateAdapter = true)
        data class Content(
            @Json(name = "description") val description: String = "",
            @Json(name = "image") val image: String = "",
            @Json(name = "share_bg_pic") val shareBgPic: String = "",
            @Json(name = "share_pic") val sharePic: String = "",
            @Json(name = "share_pic_paste_position") val sharePicPastePosition: ShareImagePositionInfo? = null,
            @Json(name = "share_qrcode") val shareQrcode: String = "",
            @Json(name = "thumb") val thumb: String = "",
            @Json(name = "title") val title: String = "",
            @Json(name = "url") val url: String = "",
            @Json(name = "video_url") val videoUrl: String = ""
        ) : Parcelable {
        init {
                AppMethodBeat.i(69330)
                AppMethodBeat.o(69330)
            }
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                AppMethodBeat.i(69441)
                dest.run {
                    writeString(description)
                    writeString(image)
                    writeString(shareBgPic)
                    writeString(sharePic)
                    // Unlike the other nested objects, this one goes through writeParcelable. That
                    // call records the class name before the data and writes a null marker when
                    // the value is null, so this nullable field needs no separate 0/1 flag.
                    // ShareContentCreator reads it back with readParcelable at the same position.
                    writeParcelable(sharePicPastePosition, flags)
                    writeString(shareQrcode)
                    writeString(thumb)
                    writeString(title)
                    writeString(url)
                    writeString(videoUrl)
                }
                AppMethodBeat.o(69441)
            }

            companion object {
                @JvmField
                val CREATOR: Creator<Content> = ShareContentCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Creator<ShareInfo> = ShareInfoCreator()
        }
    }

    // Ten ints, all defaulting to 0, written in declaration order. Any reordering must be applied
    // to both this writer and SharePicPastePositionCreator.
    @JsonClass(generateAdapter = true)
    data class SharePicPastePosition(
        @Json(name = "preview_height") val previewHeight: Int = 0,
        @Json(name = "preview_relative_x") val previewRelativeX: Int = 0,
        @Json(name = "preview_relative_y") val previewRelativeY: Int = 0,
        @Json(name = "preview_width") val previewWidth: Int = 0,
        @Json(name = "qrcode_height") val qrcodeHeight: Int = 0,
        @Json(name = "qrcode_relative_x") val qrcodeRelativeX: Int = 0,
        @Json(name = "qrcode_relative_y") val qrcodeRelativeY: Int = 0,
        @Json(name = "qrcode_width") val qrcodeWidth: Int = 0,
        @Json(name = "template_height") val templateHeight: Int = 0,
        @Json(name = "template_width") val templateWidth: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            AppMethodBeat.i(34867)
            dest.run {
                writeInt(previewHeight)
                writeInt(previewRelativeX)
                writeInt(previewRelativeY)
                writeInt(previewWidth)
                writeInt(qrcodeHeight)
                writeInt(qrcodeRelativeX)
                writeInt(qrcodeRelativeY)
                writeInt(qrcodeWidth)
                writeInt(templateHeight)
                writeInt(templateWidth)
            }
            AppMethodBeat.o(34867)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<SharePicPastePosition> = SharePicPastePositionCreator()
        }
    }

    // Parceled as id and then name. TagCreator reads them positionally in that order.
    @JsonClass(generateAdapter = true)
    data class Tag(
        @Json(name = "id") val id: String = "",
        @Json(name = "name") val name: String = ""
    ) : Parcelable {
    init {
            AppMethodBeat.i(82121)
            AppMethodBeat.o(82121)
        }
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            AppMethodBeat.i(82183)
            dest.run {
                writeString(id)
                writeString(name)
            }
            AppMethodBeat.o(82183)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<Tag> = TagCreator()
        }
    }

    // The strings alternate with their boolean flags. Each flag is written as 1 or 0 right after
    // its string, and VideoCreator reads the six values positionally in the same alternating
    // order.
    @JsonClass(generateAdapter = true)
    data class Video(
        @Json(name = "en_key_26") val enKey26: String = "",
        @ConvertToBoolean
        @Json(name = "en_key_26_is_double_cand") val enKey26IsDoubleCand: Boolean = false,
        @Json(name = "key_26") val key26: String = "",
        @ConvertToBoolean
        @Json(name = "key_26_is_double_cand") val key26IsDoubleCand: Boolean = false,
        @Json(name = "key_9") val key9: String = "",
        @ConvertToBoolean
        @Json(name = "key_9_is_double_cand") val key9IsDoubleCand: Boolean = false
    ) : Parcelable {
    init {
            AppMethodBeat.i(57598)
            AppMethodBeat.o(57598)
        }
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            AppMethodBeat.i(57734)
            parcel.run {
                writeString(enKey26)
                // A true flag is written as 1 and false as 0. On read, any nonzero int counts as
                // true.
                writeInt(if (enKey26IsDoubleCand) 1 else 0)
                writeString(key26)
                writeInt(if (key26IsDoubleCand) 1 else 0)
                writeString(key9)
                writeInt(if (key9IsDoubleCand) 1 else 0)
            }
            AppMethodBeat.o(57734)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<Video> = VideoCreator()
        }
    }

    companion object {
        /**
         * The entry point the Parcelable machinery uses to rebuild a SkinDetailModel. It delegates
         * to the private SkinDetailModelCreator below.
         */
        @JvmField
        val CREATOR: Creator<SkinDetailModel> = SkinDetailModelCreator()
    }

    override fun describeContents(): Int = 0

    // Writes every constructor property in declaration order. Strings go through writeString, so
    // the nullable ones may be null. Non-null nested objects are written inline, and nullable ints
    // and booleans get a presence flag first. SkinDetailModelCreator must mirror this sequence
    // exactly.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        AppMethodBeat.i(89895)
        dest.run {
            writeString(id)
            writeString(title)
            writeString(token)
            writeString(achievement)
            writeString(author)
            writeInt(canDonate)
            writeString(contentText)
            writeString(detailShowDiyType)
            writeString(downloadLink)
            writeInt(downloadNumber)
            writeString(firstRecommend)
            writeString(firstRecommendBackground)
            // Gif, Image, PriceTag and Video are always present, so their fields are appended
            // inline with no flag. The reader calls the matching Creator at the same point.
            gif.writeToParcel(dest, flags)
            writeInt(goodsType)
            image.writeToParcel(dest, flags)
            // Non-null booleans are stored as 1 or 0. For example, shareLock true writes 1, and
            // the reader turns any nonzero value back into true.
            writeInt(if (shareLock) 1 else 0)
            writeInt(if (isLockAll) 1 else 0)
            // A null isVibrates writes a single 0. A value of 3 writes 1 and then 3. The reader
            // checks the first int to decide whether a second one follows.
            if (isVibrates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isVibrates)
            }
            writeString(onlineTime)
            writeInt(if (payLock) 1 else 0)
            writeInt(praise)
            priceTag.writeToParcel(dest, flags)
            writeString(remarks)
            writeString(shareBgPic)
            // The size comes first so the reader knows how many records follow. For example, two
            // entries write 2 and then two ShareInfo records, while an empty list writes only 0.
            writeInt(shareInfo.size)
            shareInfo.forEach { it.writeToParcel(dest, flags) }
            writeString(sharePic)
            // A flag of 1 is followed by the ten position ints written inline. A null position
            // writes only 0.
            if (sharePicPastePosition == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sharePicPastePosition.writeToParcel(dest, flags)
            }
            writeString(shareQrcode)
            writeString(shareText)
            writeString(shareType)
            writeString(shareUrl)
            writeString(silentUp)
            writeString(singlePreviewShowType)
            writeString(skinFileType)
            writeString(skinType)
            // The flag keeps a missing status apart from an actual 0, which getStatusLocal treats
            // as offline.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status)
            }
            writeString(summary)
            writeInt(tags.size)
            tags.forEach { it.writeToParcel(dest, flags) }
            writeString(type)
            writeInt(if (userUnlock) 1 else 0)
            video.writeToParcel(dest, flags)
            writeString(viewNumber)
            writeInt(if (viewVideoLock) 1 else 0)
            // Three states take up to two ints. Null writes 0, false writes 1 then 0, and true
            // writes 1 then 1.
            if (isLiked == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isLiked) 1 else 0)
            }

            writeInt(if (advLock) 1 else 0)
            writeInt(if (isShowBannerAdv) 1 else 0)

            writeString(rewardAdPlaceId)
            writeString(csjAdCodeId)
            writeString(bannerAdPlaceId)


            // adConfId is a var, so it cannot be smart-cast after the null check; the !! asserts
            // what the check just established. The same applies to the three ad counters below.
            if (adConfId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(adConfId!!)
            }
            writeInt(if (userVip) 1 else 0)

            // Same flag-then-value framing as adConfId. For example, advViewTimes 5 writes 1 and
            // then 5.
            if (advViewTimes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(advViewTimes!!)
            }

            if (advExpireDay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(advExpireDay!!)
            }

            if (advLockPriority == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(advLockPriority!!)
            }
        }
        AppMethodBeat.o(89895)
    }

    // Kotlin evaluates named arguments in the order they are written, so this argument list is the
    // read order and must match writeToParcel line for line. The !! on reads for non-null string
    // properties relies on the writer having stored a non-null string at that position.
    private class SkinDetailModelCreator : Creator<SkinDetailModel> {
        override fun createFromParcel(parcel: Parcel): SkinDetailModel {
            AppMethodBeat.i(27923)
            parcel.run {
                // Inside run, this refers to the parcel, so the nested Creators below read from
                // the same stream position by position.
                val detail = SkinDetailModel(
                    id = readString()!!,
                    title = readString(),
                    token = readString()!!,
                    achievement = readString()!!,
                    author = readString()!!,
                    canDonate = readInt(),
                    contentText = readString()!!,
                    detailShowDiyType = readString()!!,
                    downloadLink = readString()!!,
                    downloadNumber = readInt(),
                    firstRecommend = readString()!!,
                    firstRecommendBackground = readString()!!,
                    gif = Gif.CREATOR.createFromParcel(this),
                    goodsType = readInt(),
                    image = Image.CREATOR.createFromParcel(this),
                    shareLock = readInt() != 0,
                    isLockAll = readInt() != 0,
                    isVibrates = if (readInt() == 0) null else readInt(),
                    onlineTime = readString(),
                    payLock = readInt() != 0,
                    praise = readInt(),
                    priceTag = PriceTag.CREATOR.createFromParcel(this),
                    remarks = readString(),
                    shareBgPic = readString(),
                    shareInfo = mutableListOf<ShareInfo>().apply {
                        // Inside apply, this is the list being filled, so this@run names the
                        // parcel. repeat runs zero times when the stored size is 0.
                        repeat(readInt()) { add(ShareInfo.CREATOR.createFromParcel(this@run)) }
                    },
                    sharePic = readString(),
                    sharePicPastePosition = if (readInt() == 0) null else SharePicPastePosition.CREATOR.createFromParcel(
                        this
                    ),
                    shareQrcode = readString(),
                    shareText = readString(),
                    shareType = readString(),
                    shareUrl = readString(),
                    silentUp = readString(),
                    singlePreviewShowType = readString(),
                    skinFileType = readString(),
                    skinType = readString(),
                    status = if (readInt() == 0) null else readInt(),
                    summary = readString(),
                    tags = mutableListOf<Tag>().apply {
                        // Reads the tag count and then that many Tag records. It uses the same
                        // this@run qualification as the share list.
                        repeat(readInt()) { add(Tag.CREATOR.createFromParcel(this@run)) }
                    },
                    type = readString(),
                    userUnlock = readInt() != 0,
                    video = Video.CREATOR.createFromParcel(this),
                    viewNumber = readString(),
                    viewVideoLock = readInt() != 0,
                    isLiked = if (readInt() == 0) null else readInt() != 0,
                    advLock = readInt() != 0,
                    isShowBannerAdv = readInt() != 0,
                    rewardAdPlaceId = readString(),
                    csjAdCodeId = readString(),
                    bannerAdPlaceId = readString(),
                    adConfId = if (readInt() == 0) null else readInt(),
                    userVip = readInt() != 0,
                    advViewTimes = if (readInt() == 0) null else readInt(),
                    advExpireDay = if (readInt() == 0) null else readInt(),
                    advLockPriority = if (readInt() == 0) null else readInt()
                )
                AppMethodBeat.o(27923)
                return detail
            }
        }

        /**
         * Called by the Parcelable machinery to allocate a typed array. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<SkinDetailModel?>{
            AppMethodBeat.i(27928)
            val array = kotlin.arrayOfNulls<SkinDetailModel>(size)
            AppMethodBeat.o(27928)
            return array
        }
    }

    // Reads the three strings positionally in the order GifWriter wrote them: enKey26, key26,
    // key9.
    private class GifCreator : Creator<Gif> {
        override fun createFromParcel(parcel: Parcel): Gif {
            AppMethodBeat.i(48007)
            parcel.run {
                val gif = Gif(readString()!!, readString()!!, readString()!!)
                AppMethodBeat.o(48007)
                return gif
            }
        }

        override fun newArray(size: Int): Array<Gif?> {
            AppMethodBeat.i(48011)
            val array = arrayOfNulls<Gif?>(size)
            AppMethodBeat.o(48011)
            return array
        }
    }

    // Mirrors Image.writeToParcel positionally: enKey26, key26, key9.
    private class ImageCreator : Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            AppMethodBeat.i(63602)
            parcel.run {
                val image = Image(readString()!!, readString()!!, readString()!!)
                AppMethodBeat.o(63602)
                return image
            }
        }

        override fun newArray(size: Int): Array<Image?> {
            AppMethodBeat.i(63603)
            val array = arrayOfNulls<Image?>(size)
            AppMethodBeat.o(63603)
            return array
        }
    }

    // Reads the two floats in write order: currentPrice and then originalPrice.
    private class PriceTagCreator : Creator<PriceTag> {
        override fun createFromParcel(parcel: Parcel): PriceTag {
            AppMethodBeat.i(63541)
            parcel.run {
                val priceTag = PriceTag(
                    currentPrice = readFloat(),
                    originalPrice = readFloat()
                )
                AppMethodBeat.o(63541)
                return priceTag
            }
        }

        override fun newArray(size: Int): Array<PriceTag?> {
            AppMethodBeat.i(63542)
            val array = arrayOfNulls<PriceTag?>(size)
            AppMethodBeat.o(63542)
            return array
        }
    }

    // Positional arguments are evaluated left to right, so the Content fields are consumed before
    // the name string, matching ShareInfo.writeToParcel.
    private class ShareInfoCreator : Creator<ShareInfo> {
        override fun createFromParcel(parcel: Parcel): ShareInfo {
            AppMethodBeat.i(60816)
            parcel.run {
                val shareInfo = ShareInfo(ShareInfo.Content.CREATOR.createFromParcel(this), readString()!!)
                AppMethodBeat.o(60816)
                return shareInfo
            }
        }

        override fun newArray(size: Int): Array<ShareInfo?> {
            AppMethodBeat.i(60817)
            val array = arrayOfNulls<ShareInfo?>(size)
            AppMethodBeat.o(60817)
            return array
        }
    }

    // Mirrors Content.writeToParcel. readParcelable uses Content's class loader to resolve the
    // class name that writeParcelable recorded, and it returns null when a null marker was
    // written.
    private class ShareContentCreator : Creator<ShareInfo.Content> {
        override fun createFromParcel(parcel: Parcel): ShareInfo.Content {
            AppMethodBeat.i(64641)
            parcel.run {
                val content = ShareInfo.Content(
                    description = readString()!!,
                    image = readString()!!,
                    shareBgPic = readString()!!,
                    sharePic = readString()!!,
                    sharePicPastePosition = readParcelable(ShareInfo.Content::class.java.classLoader),
                    shareQrcode = readString()!!,
                    thumb = readString()!!,
                    title = readString()!!,
                    url = readString()!!,
                    videoUrl = readString()!!
                )
                AppMethodBeat.o(64641)
                return content
            }
        }

        override fun newArray(size: Int): Array<ShareInfo.Content?> {
            AppMethodBeat.i(64643)
            val array = arrayOfNulls<ShareInfo.Content?>(size)
            AppMethodBeat.o(64643)
            return array
        }
    }

    // Reads the ten ints with named arguments in the same order
    // SharePicPastePosition.writeToParcel wrote them.
    private class SharePicPastePositionCreator : Creator<SharePicPastePosition> {
        override fun createFromParcel(parcel: Parcel): SharePicPastePosition {
            AppMethodBeat.i(49219)
            parcel.run {
                val position = SharePicPastePosition(
                    previewHeight = readInt(),
                    previewRelativeX = readInt(),
                    previewRelativeY = readInt(),
                    previewWidth = readInt(),
                    qrcodeHeight = readInt(),
                    qrcodeRelativeX = readInt(),
                    qrcodeRelativeY = readInt(),
                    qrcodeWidth = readInt(),
                    templateHeight = readInt(),
                    templateWidth = readInt()
                )
                AppMethodBeat.o(49219)
                return position
            }
        }

        override fun newArray(size: Int): Array<SharePicPastePosition?> {
            AppMethodBeat.i(49226)
            val array = arrayOfNulls<SharePicPastePosition?>(size)
            AppMethodBeat.o(49226)
            return array
        }
    }

    // Reads id and then name positionally, matching Tag.writeToParcel.
    private class TagCreator : Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            AppMethodBeat.i(11865)
            parcel.run {
                val tag = Tag(readString()!!, readString()!!)
                AppMethodBeat.o(11865)
                return tag
            }
        }

        override fun newArray(size: Int): Array<Tag?> {
            AppMethodBeat.i(11868)
            val array = arrayOfNulls<Tag?>(size)
            AppMethodBeat.o(11868)
            return array
        }
    }

    // Reads each string and then its flag, three times. A flag is true when its int is nonzero.
    private class VideoCreator : Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            AppMethodBeat.i(34426)
            parcel.run {
                val video = Video(readString()!!, readInt() != 0, readString()!!, readInt() != 0, readString()!!, readInt() != 0)
                AppMethodBeat.o(34426)
                return video
            }
        }

        override fun newArray(size: Int): Array<Video?> {
            AppMethodBeat.i(34428)
            val array = arrayOfNulls<Video?>(size)
            AppMethodBeat.o(34428)
            return array
        }
    }
}
