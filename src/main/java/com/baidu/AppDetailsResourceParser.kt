package com.baidu

import com.baidu.input.shopbase.repository.model.DynamicItemModel

/**
 * Turns a dynamic item into an app's cell; a click opens the app's page, the item's link.
 */
class AppDetailsResourceParser : DynamicItemBinderBase<String>() {
    override fun createModel(data: DynamicItemModel.DynamicItemData): DynamicDataItem {
        val item = buildItemModel(data)
        value = data.jumpUrl
        item.clickAction = UrlClickAction(data.jumpUrl ?: "")
        return item
    }
}
