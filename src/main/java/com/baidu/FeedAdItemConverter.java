/*
 * Turns a DynamicItemData into a DynamicDataItem. The item's data model is the parsed
 * FeedAdResourceModel, and its click action is a ShopLinkClickListener built from that model's url
 * and type.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.resource.parser.FeedAdResourceModel;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;

public final class FeedAdItemConverter extends DynamicItemBinderBase<FeedAdResourceModel> {

    @Override
    public DynamicDataItem createModel(DynamicItemModel.DynamicItemData dynamicItemData) {
        AppMethodBeat.i(90872);
        Preconditions4.checkNotNull(dynamicItemData, "data");
        DynamicDataItem parseItem = buildItemModel(dynamicItemData);
        FeedAdResourceModel feedAdResourceModel = parseItem.parseData(FeedAdResourceModel.class);
        parseItem.setDataModel(feedAdResourceModel);
        // If parsing gives null, the listener is still set, with both url and type null.
        parseItem.setClickAction(new ShopLinkClickListener(feedAdResourceModel == null ? null : feedAdResourceModel.getUrl(), feedAdResourceModel == null ? null : feedAdResourceModel.getType()));
        AppMethodBeat.o(90872);
        return parseItem;
    }
}
