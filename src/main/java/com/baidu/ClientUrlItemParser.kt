/*
 * Turns a dynamic item's data into a DynamicDataItem whose click opens the item's "client_url"
 * extra, with the item's id and module id attached to the action.
 */
package com.baidu

import com.baidu.input.shopbase.dynamic.base.resource.parser.ClientUrlResourceModel
import com.baidu.input.shopbase.repository.model.DynamicItemModel

class ClientUrlItemParser :
    DynamicItemBinderBase<ClientUrlResourceModel>() {

    override fun createModel(
        data: DynamicItemModel.DynamicItemData
    ): DynamicDataItem {
        val model = buildItemModel(data)
        // The cast throws if the extra is missing or is not a String.
        val clientUrl = data.extras["client_url"] as String
        setValue(ClientUrlResourceModel(clientUrl))
        // The value is stored and then read back. The !! throws if the base returns null.
        val resourceModel = getValue()!!
        val url = resourceModel.clientUrl
        model.clickAction = UrlClickAction(url).apply {
            itemId = model.id
            moduleName = model.moduleId
        }
        return model
    }

}
