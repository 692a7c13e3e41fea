/*
 * Represents one dynamic shop module, backed by a list of items, a fixed type and an optional
 * model. Binding fills a holder's left and right frames through the holder's delegates, then
 * reports the display to ShopDynamicTracker with the model's id and name.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleItem9 extends DynamicModule {
    public final List<DynamicDataItem> itemData;
    public DynamicDetailModuleModel moduleModel;
    public final DynamicModuleType moduleType;

    public DynamicModuleItem9(DynamicModuleType moduleType, List<DynamicDataItem> itemData, DynamicDetailModuleModel moduleModel) {
        // moduleType and itemData must not be null. moduleModel may be null, in which case the
        // tracker receives a null id and a null name.
        Preconditions4.checkNotNullParameter(moduleType, "moduleType");
        Preconditions4.checkNotNullParameter(itemData, "itemData");
        AppMethodBeat.i(99462);
        this.moduleType = moduleType;
        this.itemData = itemData;
        this.moduleModel = moduleModel;
        // shuffleColors is called once per instance, after all three fields are assigned.
        shuffleColors();
        AppMethodBeat.o(99462);
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    public List<DynamicDataItem> getItems() {
        return this.itemData;
    }

    @Override
    public DynamicDetailModuleModel getModel() {
        return this.moduleModel;
    }

    @Override
    public void bindViewHolder(DynamicViewHolder viewHolder) {
        String f;
        AppMethodBeat.i(99476);
        Preconditions4.checkNotNullParameter(viewHolder, "viewHolder");
        // The cast expects the holder to be an ItemViewHolder; any other DynamicViewHolder throws
        // ClassCastException.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // The array order, left then right, is the order in which attachDelegates receives the two
        // frames.
        ViewGroup[] groups = new ViewGroup[2];
        FrameLayout frameLayout = holder.getItemBinding().left;
        Preconditions4.checkNotNullExpressionValue(frameLayout, "holder.itemBinding.left");
        groups[0] = frameLayout;
        frameLayout = holder.getItemBinding().right;
        Preconditions4.checkNotNullExpressionValue(frameLayout, "holder.itemBinding.right");
        groups[1] = frameLayout;
        attachDelegates(groups, holder.getDelegates());
        String str;
        ShopDynamicTracker shopDynamicTracker = ShopDynamicTracker.INSTANCE;
        DynamicDetailModuleModel model2 = getModel();
        if (model2 != null) {
            f = model2.getModuleId();
        } else {
            f = null;
        }
        model2 = getModel();
        if (model2 != null) {
            str = model2.getModuleName();
        } else {
            str = null;
        }
        // Tracking runs on every bind, so binding the same module again reports its items again.
        shopDynamicTracker.trackItemDisplay(f, str, getItems());
        AppMethodBeat.o(99476);
    }
}
