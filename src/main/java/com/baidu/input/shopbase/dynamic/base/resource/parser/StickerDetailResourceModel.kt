/*
 * Decodes one sticker detail record from JSON with Moshi and turns it into one of two shapes used
 * elsewhere. toStickerDetailModel builds a StickerDetailModel. toStickerInfo fills a mutable
 * ImageItem. Both methods only read the immutable properties, so they can be called in any order
 * and any number of times, and each call returns a new object.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.baidu.ImageItem
import com.baidu.input.shop.api.model.PriceTagModel
import com.baidu.input.shop.api.model.StickerDetailModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails decoding when any property without a default is missing or null in
 * the JSON, while an absent title falls back to an empty string.
 */
@JsonClass(generateAdapter = true)
data class StickerDetailResourceModel(
    @Json(name = "event_id")
    val eventId: String,
    @Json(name = "height")
    val height: Int,
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "img")
    val img: String,
    @Json(name = "is_lock_all")
    val isLockAll: Int,
    @Json(name = "keyword")
    val keyword: String,
    @Json(name = "o_height")
    val oHeight: Int,
    @Json(name = "o_width")
    val oWidth: Int,
    @Json(name = "pay_lock")
    val payLock: Int,
    @Json(name = "price_tag")
    val priceTag: PriceTagModel,
    @Json(name = "query")
    val query: String,
    @Json(name = "share_lock")
    val shareLock: Int,
    @Json(name = "source_type")
    val sourceType: Int,
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Json(name = "thumbnail_sp")
    val resourceUseImg: String,
    @Json(name = "user_unlock")
    val userUnlock: Int,
    @Json(name = "view_video_lock")
    val viewVideoLock: Int,
    @Json(name = "width")
    val width: Int
) {
    /**
     * Integer sizes are widened to Double, so a width of 240 becomes 240.0. Here img becomes
     * image, and oWidth and oHeight become originalWidth and originalHeight.
     */
    fun toStickerDetailModel(): StickerDetailModel {
        return StickerDetailModel(
            id = id,
            title = title,
            sourceType = sourceType,
            width = width.toDouble(),
            height = height.toDouble(),
            thumbnail = thumbnail,
            originalWidth = oWidth.toDouble(),
            originalHeight = oHeight.toDouble(),
            image = img,
            query = query,
            keyword = keyword,
            eventId = eventId,
            priceTag = priceTag
        )
    }

    /**
     * Sizes stay Int here, and img is set as the origin URL.
     */
    fun toStickerInfo(): ImageItem {
        return ImageItem().apply {
            setId(id)
            setTitle(title)
            setOriginUrl(img)
            setThumbnail(thumbnail)
            setOriginWidth(oWidth)
            setOriginHeight(oHeight)
            setWidth(width)
            setHeight(height)
            setEventId(eventId)
            setKeyword(keyword)
            setQuery(query)
        }
    }
}
