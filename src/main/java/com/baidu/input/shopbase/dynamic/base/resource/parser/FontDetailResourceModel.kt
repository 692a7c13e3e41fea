/*
 * Holds one font resource's detail as Moshi parses it from JSON: identity, author, lock and price
 * fields, plus gif, image and video previews. Each property has a default, so a missing key takes
 * that default, but an explicit JSON null on these non-null properties makes the generated adapter
 * throw.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.baidu.input.shop.api.ConvertToBoolean
import com.baidu.input.shop.api.model.PriceTagModel

@JsonClass(generateAdapter = true)
data class FontDetailResourceModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "token")
    val token: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "author")
    val authorName: String = "",
    @Json(name = "author_avatar")
    val authorAvatar: String = "",
    @Json(name = "show_type")
    val singlePreviewShowType: Int = 1,
    @ConvertToBoolean
    @Json(name = "is_lock_all")
    val isLockAll: Boolean = false,
    @ConvertToBoolean
    @Json(name = "pay_lock")
    val payLock: Boolean = false,
    @ConvertToBoolean
    @Json(name = "view_video_lock")
    val viewVideoLock: Boolean = false,
    @ConvertToBoolean
    @Json(name = "share_lock")
    val shareLock: Boolean = false,
    @Json(name = "price_tag")
    val priceTag: PriceTagModel = PriceTagModel(),
    @Json(name = "gif")
    val gif: Gif = Gif(),
    @Json(name = "image")
    val image: Image = Image(),
    @Json(name = "video")
    val video: Video = Video(),
    @Json(name = "is_adv_locked")
    val isAdvLocked: Boolean = false
) {
    /**
     * Gif, Image and Video have the same three keys, and each key defaults to empty on its own.
     */
    @JsonClass(generateAdapter = true)
    data class Gif(
        @Json(name = "en_key_26")
        val enKey26: String = "",
        @Json(name = "key_26")
        val key26: String = "",
        @Json(name = "key_9")
        val key9: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "en_key_26")
        val enKey26: String = "",
        @Json(name = "key_26")
        val key26: String = "",
        @Json(name = "key_9")
        val key9: String = ""
    )

    /**
     * An absent "video" object yields Video() with all keys empty.
     */
    @JsonClass(generateAdapter = true)
    data class Video(
        @Json(name = "en_key_26")
        val enKey26: String = "",
        @Json(name = "key_26")
        val key26: String = "",
        @Json(name = "key_9")
        val key9: String = ""
    )
}
