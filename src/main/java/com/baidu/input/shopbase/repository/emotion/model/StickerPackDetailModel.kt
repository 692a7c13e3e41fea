/*
 * Moshi-mapped sticker pack detail holding its identity, titles, author, image URLs for several
 * screens, lock flags, price tag, donation switch, the pack's stickers and its share channels.
 * Every field except priceTag, stickerInfos and shareInfos has a default, so a missing key gives
 * an empty string, zero, false or the stated number, such as goods type 3. Those three have no
 * default and are nullable, so they stay null when absent. The lock, unlock and VIP flags carry
 * @ConvertToBoolean, so their Booleans come from the adapter bound to that annotation rather than
 * from Moshi's plain Boolean handling.
 */
package com.baidu.input.shopbase.repository.emotion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.baidu.input.shop.api.ConvertToBoolean
import com.baidu.input.shop.api.model.PriceTagModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ShareOptionItem

/**
 * generateAdapter = true makes Moshi build the adapter at compile time; because this class has
 * defaulted parameters, that adapter uses a mask-driven defaults constructor like the one in
 * StickerListItemJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class StickerPackDetailModel(
    //基本信息
    @Json(name = "id")
    val id: String = "",
    @Json(name = "sticker_pack_type")
    val stickerPackType: Int = 1,
    @Json(name = "version")
    val version: Int = 0,
    //商品类型
    @Json(name = "goods_type")
    val goodsType: Int = 3,
    //标题
    @Json(name = "title")
    val title: String = "",
    //副标题
    @Json(name = "summary")
    val subTitle: String = "",
    //简介
    @Json(name = "description")
    val description: String = "",
    //作者名
    @Json(name = "author")
    val author: String = "",
    //作者头像
    @Json(name = "author_img")
    val authorAvatar: String = "",
    //套组数量
    @Json(name = "cnum")
    val cnum: Int = 0,
    //广场列表图
    @Json(name = "img")
    val listImage: String = "",
    @Json(name = "channel_title")
    val channelTitle: String = "",
    @Json(name = "channel_click_schema")
    val channelClickSchema: String = "",
    @Json(name = "thumbnail")
    val listThumbnail: String = "",
    //静态详情页头图/详情页底图
    @Json(name = "pt_detail_img")
    val image: String = "",
    //软键盘头图/详情底图
    @Json(name = "rg_detail_img")
    val regengImage: String = "",
    //详情页长图
    @Json(name = "rg_detail_long_img")
    val regengLongImage: String = "",
    @Json(name = "tl_detail_long_img")
    val taoluLongImage: String = "",
    //锁定状态相关
    @ConvertToBoolean
    @Json(name = "is_lock_all")
    val lockAll: Boolean = false,          //表情包锁
    @ConvertToBoolean
    @Json(name = "share_lock")
    val shareLock: Boolean = false,         //分享锁
    @ConvertToBoolean
    @Json(name = "view_video_lock")
    val viewVideoLock: Boolean = false,     //看视频锁
    @ConvertToBoolean
    @Json(name = "pay_lock")
    val payLock: Boolean = false,           //付费锁
    @ConvertToBoolean
    @Json(name = "user_unlock")
    val userUnlock: Boolean = false,        //用户拥有解锁权

    @Json(name = "button_color")
    val buttonColor: Int = 1,

    //价格标签信息
    @Json(name = "price_tag")
    val priceTag: PriceTagModel?,
    //是否支持打赏
    @Json(name = "can_donate")
    val canDonate: Int = 0,
    //表情包列表
    @Json(name = "sticker_infos")
    val stickerInfos: List<DynamicItemModel>?,
    //分享支持的渠道
    @Json(name = "share_infos")
    val shareInfos: List<ShareOptionItem>?,
    //Logo
    @Json(name = "icon")
    val icon: String = "",
    //当前登录用户是否是付费用户
    @ConvertToBoolean
    @Json(name = "user_vip")
    val userVip: Boolean = false,
) {
    // The empty companion object gives companion extension functions a place to attach.
    companion object
}
