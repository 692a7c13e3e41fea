package com.baidu

import com.baidu.input.shopbase.dynamic.base.resource.parser.ClientUrlResourceModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel

class ClientUrlItemParser :
    DynamicItemBinderBase<ClientUrlResourceModel>() {

    override fun createModel(
        data: DynamicItemModel.DynamicItemData
    ): DynamicDataItem {
        val model = buildItemModel(data)
        // Throws if "client_url" is missing or is not a String, because the cast is not nullable.
        val clientUrl = data.getExtras()["client_url"] as String
        setValue(ClientUrlResourceModel(clientUrl))
        val resourceModel = getValue()!!
        val url = resourceModel.getClientUrl()
        // The click action carries the item's id, module name and position.
        model.setClickAction(UrlClickAction(url).apply {
            setItemId(model.getItemId())
            setModuleName(model.getModuleName())
            setPosition(model.getPosition())
        })
        return model
    }

}
