/*
 * Turns a dynamic item's data into a DynamicDataItem whose click action is a ResourceClickHandler.
 * The handler is built from the client page string and the ClientPageResourceModel parsed from
 * that item.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.resource.parser.ClientPageResourceModel;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;

public final class ClientPageDynamicParser extends DynamicItemBinderBase<ClientPageResourceModel> {
    @Override
    public DynamicDataItem createModel(DynamicItemModel.DynamicItemData dynamicItemData) {
        AppMethodBeat.i(89323);
        Preconditions4.checkNotNull(dynamicItemData, "data");
        DynamicDataItem buildItemModel = buildItemModel(dynamicItemData);
        // The parsed model is stored with setValue and read back with getValue. Each read is
        // checked for null before the page string and the handler use it.
        setValue(buildItemModel.parseData(ClientPageResourceModel.class));
        ClientPageResourceModel value = getValue();
        Preconditions4.checkNotNull(value);
        String clientPage = value.getClientPage();
        ClientPageResourceModel value2 = getValue();
        Preconditions4.checkNotNull(value2);
        buildItemModel.setClickAction(new ResourceClickHandler(clientPage, value2));
        AppMethodBeat.o(89323);
        return buildItemModel;
    }
}
