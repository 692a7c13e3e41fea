package com.baidu.input.shopbase.dynamic.base.resource.parser

import com.baidu.ImageItem
import com.baidu.input.shop.api.model.PriceTagModel
import com.baidu.input.shop.api.model.StickerDetailModel
import com.baidu.jya
import com.baidu.lya

@lya(generateAdapter = true)
data class StickerDetailResourceModel(
    @jya(name = "event_id")
    val eventId: String,
    @jya(name = "height")
    val height: Int,
    @jya(name = "id")
    val id: String,
    @jya(name = "title")
    val title: String = "",
    @jya(name = "img")
    val img: String,
    @jya(name = "is_lock_all")
    val isLockAll: Int,
    @jya(name = "keyword")
    val keyword: String,
    @jya(name = "o_height")
    val oHeight: Int,
    @jya(name = "o_width")
    val oWidth: Int,
    @jya(name = "pay_lock")
    val payLock: Int,
    @jya(name = "price_tag")
    val priceTag: PriceTagModel,
    @jya(name = "query")
    val query: String,
    @jya(name = "share_lock")
    val shareLock: Int,
    @jya(name = "source_type")
    val sourceType: Int,
    @jya(name = "thumbnail")
    val thumbnail: String,
    @jya(name = "thumbnail_sp")
    val resourceUseImg: String,
    @jya(name = "user_unlock")
    val userUnlock: Int,
    @jya(name = "view_video_lock")
    val viewVideoLock: Int,
    @jya(name = "width")
    val width: Int
) {
    /**
     * Drops resourceUseImg and all lock and unlock flags. thumbnail becomes resourceThumbnail and
     * img becomes originImg. priceTag is passed through unchanged.
     */
    fun toStickerDetailModel(): StickerDetailModel {
        return StickerDetailModel(
            id = id,
            title = title,
            sourceType = sourceType,
            width = width,
            height = height,
            resourceThumbnail = thumbnail,
            oWidth = oWidth,
            oHeight = oHeight,
            originImg = img,
            query = query,
            keyword = keyword,
            eventId = eventId,
            priceTag = priceTag
        )
    }

    /**
     * Builds an ImageItem from the id, title, size, event and search fields only. priceTag,
     * sourceType, resourceUseImg and the lock flags are not carried over.
     */
    fun toStickerInfo(): ImageItem {
        return ImageItem().apply {
            setId(id)
            setTitle(title)
            // img is the original image, as in originImg above.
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
