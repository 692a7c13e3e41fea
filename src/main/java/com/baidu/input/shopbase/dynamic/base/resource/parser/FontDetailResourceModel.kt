package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.baidu.Named
import com.baidu.JsonClass
import com.baidu.input.shop.api.ConvertToBoolean
import com.baidu.input.shop.api.model.PriceTagModel

/**
 * Every property has a default, so a missing JSON field falls back to an empty string, false, 1
 * for show_type, or an empty nested model. Callers should treat an empty string as absent.
 */
@JsonClass(generateAdapter = true)
data class FontDetailResourceModel(
    @Named(name = "id")
    val id: String = "",
    @Named(name = "token")
    val token: String = "",
    @Named(name = "title")
    val title: String = "",
    @Named(name = "author")
    val authorName: String = "",
    @Named(name = "author_avatar")
    val authorAvatar: String = "",
    @Named(name = "show_type")
    val singlePreviewShowType: Int = 1,
    @ConvertToBoolean
    @Named(name = "is_lock_all")
    val isLockAll: Boolean = false,
    @ConvertToBoolean
    @Named(name = "pay_lock")
    val payLock: Boolean = false,
    @ConvertToBoolean
    @Named(name = "view_video_lock")
    val viewVideoLock: Boolean = false,
    @ConvertToBoolean
    @Named(name = "share_lock")
    val shareLock: Boolean = false,
    @Named(name = "price_tag")
    val priceTag: PriceTagModel = PriceTagModel(),
    @Named(name = "gif")
    val gif: Gif = Gif(),
    @Named(name = "image")
    val image: Image = Image(),
    @Named(name = "video")
    val video: Video = Video(),
    @Named(name = "is_adv_locked")
    val isAdvLocked: Boolean = false
) {
    /**
     * Reads the same three keys as Image and Video. An absent gif object leaves all three strings
     * empty.
     */
    @JsonClass(generateAdapter = true)
    data class Gif(
        @Named(name = "en_key_26")
        val enKey26: String = "",
        @Named(name = "key_26")
        val key26: String = "",
        @Named(name = "key_9")
        val key9: String = ""
    )

    /**
     * Same key layout as Gif and Video.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        @Named(name = "en_key_26")
        val enKey26: String = "",
        @Named(name = "key_26")
        val key26: String = "",
        @Named(name = "key_9")
        val key9: String = ""
    )

    /**
     * Same key layout as Gif and Image.
     */
    @JsonClass(generateAdapter = true)
    data class Video(
        @Named(name = "en_key_26")
        val enKey26: String = "",
        @Named(name = "key_26")
        val key26: String = "",
        @Named(name = "key_9")
        val key9: String = ""
    )
}
