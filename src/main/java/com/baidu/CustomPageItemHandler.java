/*
 * Binds a dynamic shop item to a custom page. It builds the item model, parses its payload as a
 * CustomPageResourceModel held by the binder, and attaches a click action built from that
 * resource's path.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.resource.parser.CustomPageResourceModel;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;

public final class CustomPageItemHandler extends DynamicItemBinderBase<CustomPageResourceModel> {

    @Override
    public DynamicDataItem createModel(DynamicItemModel.DynamicItemData data) {
        AppMethodBeat.i(89739);
        Preconditions4.checkNotNullParameter(data, "data");
        DynamicDataItem itemData = buildItemModel(data);
        // The parsed model is stored with setValue and read back with getValue, so the held value
        // is replaced on every call. It then goes through Preconditions4.checkNotNull before
        // getResource is dereferenced.
        setValue(itemData.parseData(CustomPageResourceModel.class));
        CustomPageResourceModel value = getValue();
        Preconditions4.checkNotNull(value);
        String source = value.getResource().getPath();
        itemData.setClickAction(new CustomPageAction(source));
        AppMethodBeat.o(89739);
        return itemData;
    }
}
