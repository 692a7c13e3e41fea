package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.baidu.JsonClass
import com.baidu.Named
import com.baidu.input.shop.api.ConvertToBoolean

/**
 * 皮肤实体
 */
@JsonClass(generateAdapter = true)
data class SkinDetailResourceModel(
        @Named(name = "author")
        val author: String = "",
        @Named(name = "first_recommend")
        val firstRecommend: String = "",
        @Named(name = "first_recommend_background")
        val firstRecommendBackground: String = "",

        @Named(name = "gif")
        val gif: Gif = Gif("","",""),
        @Named(name = "id")
        val id: Int? = null,
        @Named(name = "image")
        val image: Image = Image("","",""),

        @ConvertToBoolean
        @Named(name = "is_lock_all")
        val isLockAll: Boolean = false,
        @Named(name = "online_time")
        val onlineTime: String? = null,

        @ConvertToBoolean
        @Named(name = "pay_lock")
        val payLock: Boolean = false,
        @Named(name = "price_tag")
        val priceTag: PriceTag? = null,
        @ConvertToBoolean
        @Named(name = "share_lock")
        val shareLock: Boolean = false,
        @Named(name = "single_preview_show_type")
        val singlePreviewShowType: Int = 1,
        @Named(name = "title")
        val title: String = "",
        @Named(name = "token")
        val token: String = "",
        @Named(name = "video")
        val video: Video = Video("","",""),
        @ConvertToBoolean
        @Named(name = "view_video_lock")
        val viewVideoLock: Boolean = false,
        @Named(name = "is_adv_locked")
        val isAdvLocked: Boolean = false
) {
    /**
     * Each key defaults to an empty string, so a Gif can be built with any of them absent.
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
     * Both prices are required. The outer priceTag stays null when no tag is given.
     */
    @JsonClass(generateAdapter = true)
    data class PriceTag(
            @Named(name = "current_price")
            val currentPrice: Float,
            @Named(name = "original_price")
            val originalPrice: Float
    )

    /**
     * Unlike Gif, none of these three strings has a default, so a Video can only be built with all
     * of them given. The outer default passes empty strings for each.
     */
    @JsonClass(generateAdapter = true)
    data class Video(
            @Named(name = "en_key_26")
            val enKey26: String,
            @Named(name = "key_26")
            val key26: String,
            @Named(name = "key_9")
            val key9: String
    )

    /**
     * Like Video, every key must be supplied to build an Image; the outer default uses three empty
     * strings.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
            @Named(name = "en_key_26")
            val enKey26: String,
            @Named(name = "key_26")
            val key26: String,
            @Named(name = "key_9")
            val key9: String
    )
}
