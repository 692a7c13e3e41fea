/*
 * Holds one dynamic module's type, its item list and its detail model, and exposes them through
 * the DynamicModule getters. On binding, it attaches the holder's delegates to three frame
 * containers and then reports the display to ShopDynamicTracker with the module's name, id and
 * items. The type and item list are final, while the model field can be replaced after
 * construction.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleItem3 extends DynamicModule {
    public DynamicDetailModuleModel model;
    public final List<DynamicDataItem> itemData;
    public final DynamicModuleType moduleType;

    /**
     * No argument is checked. A null model is accepted and handled in bindViewHolder, and the item
     * list is stored as given rather than copied here.
     */
    public DynamicModuleItem3(DynamicModuleType moduleType2, List<DynamicDataItem> itemData2, DynamicDetailModuleModel model2) {
        AppMethodBeat.i(99864);
        this.moduleType = moduleType2;
        this.itemData = itemData2;
        this.model = model2;
        AppMethodBeat.o(99864);
    }

    @Override
    public DynamicDetailModuleModel getModel() {
        return this.model;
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
        String str;
        AppMethodBeat.i(99892);
        // The holder must be a DelegateViewHolder or the cast throws ClassCastException.
        // Its containers 0, 1 and 2 are passed in that order.
        DelegateViewHolder holder = (DelegateViewHolder) viewHolder;
        ViewGroup[] groupArr = new ViewGroup[3];
        FrameLayout frameLayout = holder.getBinding().container0;
        groupArr[0] = frameLayout;
        FrameLayout frameLayout2 = holder.getBinding().container1;
        groupArr[1] = frameLayout2;
        FrameLayout frameLayout3 = holder.getBinding().container2;
        groupArr[2] = frameLayout3;
        // Delegates are attached before the display is tracked, so an exception while attaching
        // means no display report is sent.
        attachDelegates(groupArr, holder.getDelegates());
        ShopDynamicTracker shopDynamicTracker = ShopDynamicTracker.INSTANCE;
        // With no model, both the module name and the module id reach the tracker as null, while
        // the item list is still passed unchanged.
        if (getModel() == null) {
            str = null;
        } else {
            DynamicDetailModuleModel model2 = getModel();
            str = model2 == null ? null : model2.getModuleName();
        }
        DynamicDetailModuleModel model3 = getModel();
        shopDynamicTracker.trackItemDisplay(str, model3 == null ? null : model3.getModuleId(), getItems());
        AppMethodBeat.o(99892);
    }
}
