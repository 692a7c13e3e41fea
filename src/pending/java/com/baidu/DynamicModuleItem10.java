/*
 * A dynamic shop module holding a module type, an item list and an optional detail model. Binding
 * it fills the three containers of a DelegateViewHolder3 with that holder's delegates and then
 * records an item display through ShopDynamicTracker.
 */
package com.baidu;

import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleItem10 extends DynamicModule {
    public final DynamicModuleType moduleType;
    public final List<DynamicDataItem> itemData;
    /**
     * Not final and may be null; when it is, bindViewHolder passes null for both tracking values.
     */
    public DynamicDetailModuleModel detailModel;

    public DynamicModuleItem10(
        DynamicModuleType moduleType,
        List<DynamicDataItem> itemData,
        DynamicDetailModuleModel detailModel
    ) {
        super();
        Preconditions4.checkNotNull(moduleType, "moduleType");
        Preconditions4.checkNotNull(itemData, "itemData");
        AppMethodBeat.i(99569);
        this.moduleType = moduleType;
        this.itemData = itemData;
        this.detailModel = detailModel;
        AppMethodBeat.o(99569);
    }

    @Override
    public DynamicDetailModuleModel getModel() {
        return detailModel;
    }

    @Override
    public List<DynamicDataItem> getItems() {
        return itemData;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return moduleType;
    }

    @Override
    public void bindViewHolder(DynamicViewHolder viewHolder) {
        AppMethodBeat.i(99590);
        Preconditions4.checkNotNull(viewHolder, "viewHolder");
        // The holder must be a DelegateViewHolder3; any other DynamicViewHolder fails this cast
        // with ClassCastException.
        DelegateViewHolder3 holder = (DelegateViewHolder3) viewHolder;

        ViewGroup[] containers = new ViewGroup[] {
            holder.getBinding().container0,
            holder.getBinding().container1,
            holder.getBinding().container2,
        };

        attachDelegates(containers, holder.getDelegates());

        // A display is recorded on every bind, after the delegates are attached.
        ShopDynamicTracker.INSTANCE.trackItemDisplay(
            getModel() == null ? null : getModel().n(),
            getModel() == null ? null : getModel().f(),
            getItems());
        AppMethodBeat.o(99590);
    }
}
