/*
 * Holds a module's type, its data items and an optional detail model, and binds them into a
 * two-slot view holder. The constructor rejects a null type or item list but accepts a null model,
 * then calls shuffleColors once after all three fields are set. bindViewHolder casts the holder,
 * gathers its left and right frames, and passes them with the holder's delegates to
 * attachDelegates. It then reports the displayed items to ShopDynamicTracker, using the page and
 * module ids from the model.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicDetailModuleItem extends DynamicModule {
    public final List<DynamicDataItem> itemData;
    /**
     * Not final and may be null, so every read through getModel is null-checked before an id is
     * taken from it.
     */
    public DynamicDetailModuleModel model;
    public final DynamicModuleType moduleType;

    public DynamicDetailModuleItem(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        Preconditions4.checkParameterIsNotNull(dynamicModuleType, "moduleType");
        Preconditions4.checkParameterIsNotNull(list, "itemData");
        AppMethodBeat.i(99353);
        this.moduleType = dynamicModuleType;
        this.itemData = list;
        this.model = dynamicDetailModuleModel;
        shuffleColors();
        AppMethodBeat.o(99353);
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
    public void bindViewHolder(DynamicViewHolder dynamicViewHolder) {
        AppMethodBeat.i(99372);
        Preconditions4.checkParameterIsNotNull(dynamicViewHolder, "viewHolder");
        // Assumes the holder is a MultiTypeViewHolder2. Any other type throws ClassCastException.
        MultiTypeViewHolder2 multiTypeViewHolder = (MultiTypeViewHolder2) dynamicViewHolder;
        // Slot order matters: index 0 is the left frame and index 1 the right frame, and
        // attachDelegates receives them in that order.
        ViewGroup[] containers = new ViewGroup[2];
        FrameLayout left = multiTypeViewHolder.getBinding().left;
        Preconditions4.checkExpressionValueIsNotNull(left, "holder.itemBinding.left");
        containers[0] = left;
        FrameLayout right = multiTypeViewHolder.getBinding().right;
        Preconditions4.checkExpressionValueIsNotNull(right, "holder.itemBinding.right");
        containers[1] = right;
        attachDelegates(containers, multiTypeViewHolder.getDelegates());
        ShopDynamicTracker shopDynamicTracker = ShopDynamicTracker.INSTANCE;
        DynamicDetailModuleModel model = getModel();
        // With a null model both ids become null, but trackItemDisplay is still called with the
        // full item list.
        String pageId = model == null ? null : model.getPageId();
        DynamicDetailModuleModel model2 = getModel();
        shopDynamicTracker.trackItemDisplay(pageId, model2 != null ? model2.getModuleId() : null, getItems());
        AppMethodBeat.o(99372);
    }
}
