/*
 * Describes one sticker pack's detail as parsed by Moshi from snake_case JSON keys, several mapped
 * to differently named properties such as summary to subTitle and cnum to copyCount. Almost every
 * field has a default, mostly empty strings and zeros but 1 for stickerPackType and buttonColor
 * and 3 for goodsType, so a missing key keeps that value. The five lock and unlock flags are read
 * through the @ConvertToBoolean qualifier. priceTag, stickerInfos and shareInfos are nullable and
 * have no default, so they are the parameters every constructor call must supply.
 */
package com.baidu.input.shop.repository.emotion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.api.ConvertToBoolean
import com.baidu.input.shop.api.model.PriceTagModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ShareOptionItem

/**
 * Moshi code generation produces the adapter for this class; with defaulted parameters it takes
 * the same mask and synthetic-constructor path as StickerListItemJsonAdapter whenever keys are
 * absent.
 */
@JsonClass(generateAdapter = true)
class StickerPackDetailModel(
    @Json(name = "id")
    val id: String = "",

    @Json(name = "sticker_pack_type")
    val stickerPackType: Int = 1,
    @Json(name = "version")
    val version: Int = 0,
    @Json(name = "goods_type")
    val goodsType: Int = 3,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "summary")
    val subTitle: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "author")
    val author: String = "",
    @Json(name = "author_img")
    val authorAvatar: String = "",
    @Json(name = "cnum")
    val copyCount: Int = 0,
    @Json(name = "img")
    val listImage: String = "",
    @Json(name = "channel_title")
    val channelTitle: String = "",
    @Json(name = "channel_click_schema")
    val channelClickSchema: String = "",

    @Json(name = "thumbnail")
    val listThumbnail: String = "",
    @Json(name = "pt_detail_img")
    val image: String = "",
    @Json(name = "rg_detail_img")
    val regengImage: String = "",

    @Json(name = "rg_detail_long_img")
    val regengLongImage: String = "",
    @Json(name = "tl_detail_long_img")
    val taoluLongImage: String = "",

    // 权限信息
    @Json(name = "is_lock_all")
    @ConvertToBoolean
    val lockAll: Boolean = false,
    @Json(name = "share_lock")
    @ConvertToBoolean
    val shareLock: Boolean = false,
    @Json(name = "view_video_lock")
    @ConvertToBoolean
    val viewVideoLock: Boolean = false,
    @Json(name = "pay_lock")
    @ConvertToBoolean
    val payLock: Boolean = false,
    @Json(name = "user_unlock")
    @ConvertToBoolean
    val userUnlock: Boolean = false,

    @Json(name = "button_color")
    val buttonColor: Int = 1,
    @Json(name = "price_tag")
    val priceTag: PriceTagModel?,
    @Json(name = "can_donate")
    val canDonate: Int = 0,

    @Json(name = "sticker_infos")
    val stickerInfos: List<DynamicItemModel>?,
    @Json(name = "share_infos")
    val shareInfos: List<ShareOptionItem>?,
    @Json(name = "icon")
    val icon: String = ""
) {
    init {
        AppMethodBeat.i(11980)
        AppMethodBeat.o(11980)
    }

    companion object
}
