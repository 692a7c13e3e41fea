/*
 * Holds a font's detail record, which Moshi fills from JSON and which Android can pass between
 * components as a Parcelable. The outer model carries scalar fields, lists of tags and share
 * options, a price tag and three nested media objects (Image, Video, Gif), all of which are also
 * Parcelable. Each writeToParcel writes its fields in a fixed order, and the matching CREATOR
 * reads them back in that same order. Every nullable Int, Boolean, list or nested object is
 * preceded by a 0/1 presence flag. Any field added to the constructor must be written and read at
 * the same position in both methods, or every later read is misaligned.
 */
package com.baidu.input.shopbase.repository.font.model

import android.os.Parcel
import android.os.Parcelable
import com.baidu.input.shop.api.model.PriceTagModel
import com.baidu.input.shopbase.repository.model.ShareOptionItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen uses the Kotlin default values only when a key is absent. A key that is present
 * with an explicit null gives null for nullable properties, so a missing "title" yields "字体详情" but
 * "title": null yields null. An explicit null for a non-null property such as id or userVip makes
 * parsing fail. This is a plain class, not a data class, so equality is by identity.
 */
@JsonClass(generateAdapter = true)
class FontDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "token") val token: String? = null,
    @Json(name = "type") val type: Int? = 1,
    @Json(name = "version") val version: Int? = 0,
    @Json(name = "goods_type") val goodsType: Int = 0,
    @Json(name = "title") val title: String? = "字体详情",
    @Json(name = "author") val author: String? = null,
    @Json(name = "summary") val summary: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "thumbnail") val thumbnail: String? = null,
    @Json(name = "online_time") val onlineTime: Int? = null,
    @Json(name = "download_number") val downloadNumber: Int? = 0,
    @Json(name = "praise") val praise: Int? = 0,
    @Json(name = "download_link") val downloadLink: String? = "",
    @Json(name = "is_lock_all") val lockAll: Int? = 0,
    @Json(name = "share_lock") val shareLock: Int? = 0,
    @Json(name = "view_video_lock") val viewVideoLock: Int? = 0,
    @Json(name = "pay_lock") val payLock: Int? = 0,
    @Json(name = "user_unlock") val userUnlock: Int? = 0,
    @Json(name = "tags") val tags: List<Tag>? = null,
    @Json(name = "button_color") val buttonColor: Int? = 1,
    @Json(name = "price_tag") val priceTag: PriceTagModel? = null,
    @Json(name = "can_donate") val canDonate: Int? = null,
    @Json(name = "show_type") val showType: Int? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "video") val video: Video? = null,
    @Json(name = "gif") val gif: Gif? = null,
    @Json(name = "detail_long_img") val detailLongImg: String? = null,
    @Json(name = "author_avatar") val authorAvatar: String? = null,
    @Json(name = "share_info") val shareInfo: List<ShareOptionItem>? = null,
    @Json(name = "is_thumbuped") val thumbuped: Boolean? = null,
    @Json(name = "user_vip") val userVip: Int = 0
) : Parcelable {

    // All three keys are non-null and default to "" when absent from JSON, so writeToParcel never
    // writes a null string and the reader can assert non-null.
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "en_key_26") val enKey26: String = "",
        @Json(name = "key_26") val key26: String = "",
        @Json(name = "key_9") val key9: String = ""
    ) : Parcelable {

        /**
         * The order here (enKey26, key26, key9) is the order CREATOR reads the values back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(enKey26)
            parcel.writeString(key26)
            parcel.writeString(key9)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field Android looks up. The
         * outer model's reader also calls it directly to read an Image written inline.
         */
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // Kotlin evaluates constructor arguments left to right, so the three reads consume
                // the strings in the order they were written.
                return Image(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Unlike Image and Gif, these keys are nullable, so a JSON null survives parceling and the
    // reader uses no non-null assertion.
    @JsonClass(generateAdapter = true)
    data class Video(
        @Json(name = "en_key_26") val enKey26: String? = "",
        @Json(name = "key_26") val key26: String? = "",
        @Json(name = "key_9") val key9: String? = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(enKey26)
            parcel.writeString(key26)
            parcel.writeString(key9)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                // A string written as null reads back as null here, so Video round-trips with
                // nulls intact.
                return Video(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Same shape and parcel layout as Image: three non-null strings that default to "".
    @JsonClass(generateAdapter = true)
    data class Gif(
        @Json(name = "en_key_26") val enKey26: String = "",
        @Json(name = "key_26") val key26: String = "",
        @Json(name = "key_9") val key9: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(enKey26)
            parcel.writeString(key26)
            parcel.writeString(key9)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Gif> {
            override fun createFromParcel(parcel: Parcel): Gif {
                // Safe to assert non-null because writeToParcel only ever writes the non-null
                // properties.
                return Gif(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Gif?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each field is nullable. On the parcel, only id needs an extra presence flag, because strings
    // can encode null themselves.
    @JsonClass(generateAdapter = true)
    data class Tag(
        @Json(name = "name") val name: String? = null,
        @Json(name = "id") val id: Int? = null,
        @Json(name = "key_9") val key9: String? = null
    ) : Parcelable {

        /**
         * For example, name "a", id 7, key9 null writes "a", 1, 7, null. With id null it writes
         * "a", 0, null, with no id slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(key9)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                // The middle argument reads the flag first and reads the id Int only when the flag
                // is non-zero, which matches the layout writeToParcel produces.
                return Tag(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns true for a null token, for "", and for a whitespace-only token such as "  ".
    fun isTokenEmpty(): Boolean {
        return token.isNullOrBlank()
    }

    // The layout must stay in step with createFromParcel field by field. Strings are written
    // directly, while nullable Ints use a flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(token)
        // For example, type 1 writes 1 then 1, and type null writes only 0.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        parcel.writeInt(goodsType)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(summary)
        parcel.writeString(description)
        parcel.writeString(thumbnail)
        if (onlineTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onlineTime)
        }
        if (downloadNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(downloadNumber)
        }
        if (praise == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(praise)
        }
        parcel.writeString(downloadLink)
        if (lockAll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lockAll)
        }
        if (shareLock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shareLock)
        }
        if (viewVideoLock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewVideoLock)
        }
        if (payLock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payLock)
        }
        if (userUnlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userUnlock)
        }
        // Writes the flag, then the element count, then each Tag inline without a class name. An
        // empty list writes 1, 0 and reads back as an empty list, distinct from null.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (buttonColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttonColor)
        }
        // writeParcelable records the class name and handles null itself, so no presence flag is
        // written here. The reader needs a class loader to resolve that name.
        parcel.writeParcelable(priceTag, flags)
        if (canDonate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(canDonate)
        }
        if (showType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showType)
        }
        // Image, Video and Gif are written inline after their flags, and the reader calls each
        // type's CREATOR directly.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video.writeToParcel(parcel, flags)
        }
        if (gif == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gif.writeToParcel(parcel, flags)
        }
        parcel.writeString(detailLongImg)
        parcel.writeString(authorAvatar)
        // Same layout as tags, with each ShareOptionItem written inline by its own writeToParcel.
        if (shareInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shareInfo.size)
            shareInfo.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A present Boolean takes two Ints: the flag 1, then 1 for true or 0 for false.
        if (thumbuped == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (thumbuped) 1 else 0)
        }
        // userVip is non-null, so it is written without a flag.
        parcel.writeInt(userVip)
    }

    // Returns 0 because no file descriptors are written by this object.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontDetailModel> {
        /**
         * Reads each field into a local in exactly the order writeToParcel wrote it, then builds
         * the model in one call.
         */
        override fun createFromParcel(parcel: Parcel): FontDetailModel {
            val id = parcel.readInt()
            val token = parcel.readString()
            // The flag is read first, and the value is read only when the flag is non-zero. A 0
            // flag therefore consumes a single Int and leaves the next field's data in place.
            val type = if (parcel.readInt() == 0) null else parcel.readInt()
            val version = if (parcel.readInt() == 0) null else parcel.readInt()
            val goodsType = parcel.readInt()
            val title = parcel.readString()
            val author = parcel.readString()
            val summary = parcel.readString()
            val description = parcel.readString()
            val thumbnail = parcel.readString()
            val onlineTime = if (parcel.readInt() == 0) null else parcel.readInt()
            val downloadNumber = if (parcel.readInt() == 0) null else parcel.readInt()
            val praise = if (parcel.readInt() == 0) null else parcel.readInt()
            val downloadLink = parcel.readString()
            val lockAll = if (parcel.readInt() == 0) null else parcel.readInt()
            val shareLock = if (parcel.readInt() == 0) null else parcel.readInt()
            val viewVideoLock = if (parcel.readInt() == 0) null else parcel.readInt()
            val payLock = if (parcel.readInt() == 0) null else parcel.readInt()
            val userUnlock = if (parcel.readInt() == 0) null else parcel.readInt()
            val tags: ArrayList<Tag>?
            if (parcel.readInt() == 0) {
                tags = null
            } else {
                // The loop runs exactly size times, reading one inline Tag each time. The list is
                // presized to that count.
                val size = parcel.readInt()
                val list = ArrayList<Tag>(size)
                var i = 0
                while (i != size) {
                    list.add(Tag.CREATOR.createFromParcel(parcel))
                    i++
                }
                tags = list
            }
            val buttonColor = if (parcel.readInt() == 0) null else parcel.readInt()
            // The class loader of FontDetailModel resolves the PriceTagModel class name stored by
            // writeParcelable. A null that was written comes back as null.
            val priceTag = parcel.readParcelable<PriceTagModel>(FontDetailModel::class.java.classLoader)
            val canDonate = if (parcel.readInt() == 0) null else parcel.readInt()
            val showType = if (parcel.readInt() == 0) null else parcel.readInt()
            val image = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
            val video = if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel)
            val gif = if (parcel.readInt() == 0) null else Gif.CREATOR.createFromParcel(parcel)
            val detailLongImg = parcel.readString()
            val authorAvatar = parcel.readString()
            val shareInfo: ArrayList<ShareOptionItem>?
            if (parcel.readInt() == 0) {
                shareInfo = null
            } else {
                // Mirrors the tags loop, decoding each inline item with ShareOptionItem.CREATOR.
                val size = parcel.readInt()
                val list = ArrayList<ShareOptionItem>(size)
                var i = 0
                while (i != size) {
                    list.add(ShareOptionItem.CREATOR.createFromParcel(parcel))
                    i++
                }
                shareInfo = list
            }
            // After a non-zero flag, any non-zero stored Int decodes as true.
            val thumbuped = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val userVip = parcel.readInt()
            // Arguments are positional and must follow the constructor's declaration order. All 32
            // are passed, so no defaults apply: a title parceled as null stays null instead of
            // becoming "字体详情".
            return FontDetailModel(
                id, token, type, version, goodsType, title, author, summary, description,
                thumbnail, onlineTime, downloadNumber, praise, downloadLink, lockAll, shareLock,
                viewVideoLock, payLock, userUnlock, tags, buttonColor, priceTag, canDonate,
                showType, image, video, gif, detailLongImg, authorAvatar, shareInfo, thumbuped,
                userVip
            )
        }

        /**
         * Android uses this to allocate typed arrays when unparceling arrays of this model. The
         * slots start as null.
         */
        override fun newArray(size: Int): Array<FontDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
