/*
 * Builds the item model from the shop data with buildItemModel, then stores a fresh ViewUtils2
 * through setValue on every call before returning that model.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;

public final class DynamicItemBinder extends DynamicItemBinderBase<ViewUtils2> {
    @Override
    public DynamicDataItem createModel(DynamicItemModel.DynamicItemData data) {
        AppMethodBeat.i(89754);
        DynamicDataItem itemModel = buildItemModel(data);
        setValue(new ViewUtils2());
        AppMethodBeat.o(89754);
        return itemModel;
    }
}
