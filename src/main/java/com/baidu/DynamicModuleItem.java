/*
 * Holds one dynamic module, with its type, data items and optional detail model, and binds it into
 * a row of three containers. bindViewHolder gathers the holder's three FrameLayouts and passes
 * them with the holder's delegates to the inherited attachDelegates. It then reports the shown
 * items to ShopDynamicTracker, taking the module id and name from the detail model.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleItem extends DynamicModule {
    public final DynamicModuleType moduleType;
    public final List<DynamicDataItem> itemData;
    /**
     * Not final and may be null; getModel returns it unchanged.
     */
    public DynamicDetailModuleModel detailModel;

    /**
     * moduleType and itemData are checked for null; detailModel is not.
     */
    public DynamicModuleItem(DynamicModuleType moduleType, List<DynamicDataItem> itemData, DynamicDetailModuleModel detailModel) {
        Preconditions4.checkParameterIsNotNull(moduleType, "moduleType");
        Preconditions4.checkParameterIsNotNull(itemData, "itemData");
        AppMethodBeat.i(99715);
        this.moduleType = moduleType;
        this.itemData = itemData;
        this.detailModel = detailModel;
        AppMethodBeat.o(99715);
    }

    @Override
    public DynamicDetailModuleModel getModel() {
        return this.detailModel;
    }

    @Override
    public List<DynamicDataItem> getItems() {
        return this.itemData;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    public void bindViewHolder(DynamicViewHolder viewHolder) {
        AppMethodBeat.i(99742);
        Preconditions4.checkParameterIsNotNull(viewHolder, "viewHolder");
        // The holder must be a DelegateViewHolder; any other type throws
        // ClassCastException.
        DelegateViewHolder holder = (DelegateViewHolder) viewHolder;
        // Containers keep the order container0, container1, container2, and each is checked for
        // null before it is stored.
        ViewGroup[] viewGroupArr = new ViewGroup[3];
        FrameLayout frameLayout = holder.getBinding().container0;
        Preconditions4.checkExpressionValueIsNotNull(frameLayout, "holder.itemBinding.container0");
        viewGroupArr[0] = frameLayout;
        FrameLayout frameLayout2 = holder.getBinding().container1;
        Preconditions4.checkExpressionValueIsNotNull(frameLayout2, "holder.itemBinding.container1");
        viewGroupArr[1] = frameLayout2;
        FrameLayout frameLayout3 = holder.getBinding().container2;
        Preconditions4.checkExpressionValueIsNotNull(frameLayout3, "holder.itemBinding.container2");
        viewGroupArr[2] = frameLayout3;
        attachDelegates(viewGroupArr, holder.getDelegates());
        ShopDynamicTracker shopDynamicTracker = ShopDynamicTracker.INSTANCE;
        DynamicDetailModuleModel model = getModel();
        String moduleName = null;
        // Without a detail model both id and name are null, yet the display is still tracked.
        String moduleId = model != null ? model.getModuleId() : null;
        DynamicDetailModuleModel model2 = getModel();
        if (model2 != null) {
            moduleName = model2.getModuleName();
        }
        shopDynamicTracker.trackItemDisplay(moduleId, moduleName, getItems());
        AppMethodBeat.o(99742);
    }
}
