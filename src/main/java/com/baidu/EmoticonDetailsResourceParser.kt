package com.baidu

import com.baidu.input.shop.api.model.EmoticonDetailModel
import com.baidu.input.shopbase.dynamic.base.resource.parser.EmoticonDetailResourceModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.repository.model.ResourceShowType

/**
 * Turns a dynamic item into an emoticon cell; a click opens the emoticon's pack.
 */
class EmoticonDetailsResourceParser : DynamicItemBinderBase<EmoticonDetailResourceModel>() {
    override fun createModel(data: DynamicItemModel.DynamicItemData): DynamicDataItem {
        val item = buildItemModel(data)
        value = item.parseData(EmoticonDetailResourceModel::class.java)
        val model = value!!
        if (item.resourcePngOrGif.isBlank()) {
            item.resourcePngOrGif = model.img
            item.resourceShowType = ResourceShowType.PNG
        }
        if (item.id.isNullOrEmpty()) {
            item.id = model.id
        }
        item.clickAction = EmoticonDetailClickListener(
            EmoticonDetailModel(model.id, model.emoticonPackId, item.title ?: "")
        )
        return item
    }
}
