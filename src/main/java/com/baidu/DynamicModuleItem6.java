/*
 * Holds one dynamic module's type, its display items and an optional detail model, and binds them
 * to a row of four view containers. The constructor requires the type and the items, while the
 * model may be absent. bindViewHolder accepts either a grid holder or a multi-type holder and
 * hands the four containers to the holder's delegates through attachDelegates. It then reports the
 * display to ShopDynamicTracker with the model's id and info, or nulls when no model is set.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleItem6 extends DynamicModule {
    /**
     * The constructor does not check this field and it is not final, so it can be null or be
     * replaced later; every read goes through getModel, and a missing model yields a null id and
     * info.
     */
    public DynamicDetailModuleModel detailModel;
    public final List<DynamicDataItem> itemData;
    public final DynamicModuleType moduleType;

    @Override // com.baidu.DynamicModule
    public DynamicDetailModuleModel getModel() {
        return this.detailModel;
    }

    @Override // com.baidu.DynamicModule
    public List<DynamicDataItem> getItems() {
        return this.itemData;
    }

    @Override // com.baidu.DynamicModule
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    public DynamicModuleItem6(DynamicModuleType moduleType, List<DynamicDataItem> itemData, DynamicDetailModuleModel dynamicDetailModuleModel) {
        // Type and items are required and are checked before any field is set; the detail model is
        // stored as given, null or not.
        Preconditions4.checkParameterNotNull(moduleType, "moduleType");
        Preconditions4.checkParameterNotNull(itemData, "itemData");
        // Each AppMethodBeat.i call is matched by an o call with the same id on every exit,
        // including the early return in bindViewHolder.
        AppMethodBeat.i(100021);
        this.moduleType = moduleType;
        this.itemData = itemData;
        this.detailModel = dynamicDetailModuleModel;
        AppMethodBeat.o(100021);
    }

    @Override // com.baidu.DynamicModule
    public void bindViewHolder(DynamicViewHolder viewHolder) {
        AppMethodBeat.i(100040);
        Preconditions4.checkParameterNotNull(viewHolder, "viewHolder");
        // Any holder that is not a GridViewHolder is cast to MultiTypeViewHolder below, so a third
        // holder type throws ClassCastException.
        if (viewHolder instanceof GridViewHolder) {
            // A row of four icons (v4_grid): its four containers in order.
            GridBinding row = ((GridViewHolder) viewHolder).getItemBinding();
            attachDelegates(new ViewGroup[]{row.container0, row.container1, row.container2, row.container3},
                    ((GridViewHolder) viewHolder).getDelegates());
            DynamicDetailModuleModel rowModel = getModel();
            ShopDynamicTracker.INSTANCE.trackItemDisplay(rowModel == null ? null : rowModel.getModuleId(),
                    rowModel == null ? null : rowModel.getModuleInfo(), getItems());
            AppMethodBeat.o(100040);
            return;
        }
        MultiTypeViewHolder multiTypeViewHolder = (MultiTypeViewHolder) viewHolder;
        DynamicGrid2Binding itemBinding = multiTypeViewHolder.getItemBinding();
        FrameLayout frameLayout = itemBinding.container0;
        // Each container is null-checked under its binding name before the four are handed to the
        // delegates.
        Preconditions4.checkValueNotNull(frameLayout, "binding.container0");
        FrameLayout frameLayout2 = itemBinding.container1;
        Preconditions4.checkValueNotNull(frameLayout2, "binding.container1");
        FrameLayout frameLayout3 = itemBinding.container2;
        Preconditions4.checkValueNotNull(frameLayout3, "binding.container2");
        FrameLayout frameLayout4 = itemBinding.container3;
        Preconditions4.checkValueNotNull(frameLayout4, "binding.container3");
        // The containers go in the same 0 to 3 order as in the grid branch, so both holder kinds
        // present their slots to attachDelegates identically.
        attachDelegates(new ViewGroup[]{frameLayout, frameLayout2, frameLayout3, frameLayout4}, multiTypeViewHolder.getDelegates());
        ShopDynamicTracker shopDynamicTracker = ShopDynamicTracker.INSTANCE;
        DynamicDetailModuleModel model = getModel();
        String moduleId = model == null ? null : model.getModuleId();
        DynamicDetailModuleModel model2 = getModel();
        // Tracking runs once per bind, after the delegates are attached, and always sends the full
        // item list along with the module id and info.
        shopDynamicTracker.trackItemDisplay(moduleId, model2 == null ? null : model2.getModuleInfo(), getItems());
        AppMethodBeat.o(100040);
    }
}
