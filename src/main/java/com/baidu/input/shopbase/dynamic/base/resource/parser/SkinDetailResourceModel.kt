/*
 * Describes one skin's detail record as read from JSON with Moshi, whose generated adapters map
 * each snake_case key onto a Kotlin property. A key missing from the JSON leaves the constructor
 * default in place, so most fields fall back to an empty string, false, null or, for
 * singlePreviewShowType, 1. Every lock flag except isAdvLocked carries the @ConvertToBoolean
 * qualifier, so Moshi reads those flags with an adapter registered for that annotation rather than
 * the plain Boolean one. The nested Gif, Image and Video types all map the same three keys.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.baidu.input.shop.api.ConvertToBoolean

/**
 * 皮肤实体
 */
@JsonClass(generateAdapter = true)
data class SkinDetailResourceModel(
        @Json(name = "author")
        val author: String = "",
        @Json(name = "first_recommend")
        val firstRecommend: String = "",
        @Json(name = "first_recommend_background")
        val firstRecommendBackground: String = "",

        @Json(name = "gif")
        val gif: Gif = Gif("","",""),
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "image")
        val image: Image = Image("","",""),

        @ConvertToBoolean
        @Json(name = "is_lock_all")
        val isLockAll: Boolean = false,
        @Json(name = "online_time")
        val onlineTime: String? = null,

        @ConvertToBoolean
        @Json(name = "pay_lock")
        val payLock: Boolean = false,
        @Json(name = "price_tag")
        val priceTag: PriceTag? = null,
        @ConvertToBoolean
        @Json(name = "share_lock")
        val shareLock: Boolean = false,
        @Json(name = "single_preview_show_type")
        val singlePreviewShowType: Int = 1,
        @Json(name = "title")
        val title: String = "",
        @Json(name = "token")
        val token: String = "",
        @Json(name = "video")
        val video: Video = Video("","",""),
        @ConvertToBoolean
        @Json(name = "view_video_lock")
        val viewVideoLock: Boolean = false,
        @Json(name = "is_adv_locked")
        val isAdvLocked: Boolean = false
) {
    /**
     * Every field here has a default, so a gif object missing any of its keys still parses.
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

    /**
     * Neither price has a default, so a price_tag object lacking either one fails to parse, while
     * an absent or null price_tag just leaves priceTag null.
     */
    @JsonClass(generateAdapter = true)
    data class PriceTag(
            @Json(name = "current_price")
            val currentPrice: Float,
            @Json(name = "original_price")
            val originalPrice: Float
    )

    /**
     * Unlike Gif, these fields have no defaults, so a video object missing one of its keys fails
     * to parse; only a wholly absent video key falls back to the outer default.
     */
    @JsonClass(generateAdapter = true)
    data class Video(
            @Json(name = "en_key_26")
            val enKey26: String,
            @Json(name = "key_26")
            val key26: String,
            @Json(name = "key_9")
            val key9: String
    )

    /**
     * Same rule as Video: an image object that is present must carry all three keys.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
            @Json(name = "en_key_26")
            val enKey26: String,
            @Json(name = "key_26")
            val key26: String,
            @Json(name = "key_9")
            val key9: String
    )
}
