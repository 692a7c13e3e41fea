package com.baidu.input.shop.repository.emotion.model

import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.squareup.moshi.Json

/**
 * The emoticon packs of an emoticon category tab; [defaultItems] stand in when the tab has none.
 */
class EmoticonCategoryTabItem(
    @Json(name = "emoticon_pack") val items: List<DynamicItemModel>? = null,
    @Json(name = "default_emoticon_pack") val defaultItems: List<DynamicItemModel>? = null,
)
