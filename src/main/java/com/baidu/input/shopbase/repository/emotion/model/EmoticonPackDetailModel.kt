package com.baidu.input.shopbase.repository.emotion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.baidu.input.shop.api.ConvertToBoolean
import com.baidu.input.shop.api.model.PriceTagModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ShareOptionItem

/**
 * An emoticon pack's detail: its cover, author, locks and the emoticons it holds.
 */
@JsonClass(generateAdapter = true)
class EmoticonPackDetailModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "version")
    val version: Int = 0,
    //商品类型
    @Json(name = "goods_type")
    val goodsType: Int = 4,
    @Json(name = "title")
    val title: String = "",
    //副标题
    @Json(name = "summary")
    val subTitle: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "author")
    val author: String = "",
    @Json(name = "author_img")
    val authorAvatar: String = "",
    //下载量
    @Json(name = "cnum")
    val downloadAmount: Int = 0,
    @Json(name = "img")
    val listImage: String = "",
    @Json(name = "detail_img")
    val detailImage: String = "",
    @Json(name = "channel_title")
    val channelTitle: String = "",
    @Json(name = "channel_click_schema")
    val channelClickSchema: String = "",
    @Json(name = "thumbnail")
    val listThumbnail: String = "",
    @Json(name = "is_lock_all")
    val isLockAll: Int = 0,
    @Json(name = "share_lock")
    val shareLock: Int = 0,
    @Json(name = "view_video_lock")
    val viewVideoLock: Int = 0,
    @Json(name = "pay_lock")
    val payLock: Int = 0,
    @Json(name = "user_unlock")
    val userUnlock: Int = 0,
    @Json(name = "button_color")
    val buttonColor: Int = 1,
    @Json(name = "price_tag")
    val priceTag: PriceTagModel? = null,
    //是否支持打赏
    @Json(name = "can_donate")
    val canReward: Int = 0,
    //表情列表
    @Json(name = "emoticon_infos")
    val emoticons: List<DynamicItemModel>? = null,
    @Json(name = "share_infos")
    val shareInfo: List<ShareOptionItem>? = null,
    @Json(name = "icon")
    val icon: String = "",
    @ConvertToBoolean
    @Json(name = "user_vip")
    val userVip: Boolean = false,
)
