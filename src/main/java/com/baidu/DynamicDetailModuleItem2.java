/*
 * Shop module that holds a module type, its data items and an optional detail model. When bound,
 * it expects an EmoticonLargeViewHolder and passes its left and right containers, with the
 * matching delegates, to attachDelegates. It then reports a display event for all items, tagged
 * with the model's page and module ids.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.delegate.EmoticonLargeViewDelegate;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicDetailModuleItem2 extends DynamicModule {
    public final List<DynamicDataItem> itemData;
    public DynamicDetailModuleModel model;
    public final DynamicModuleType moduleType;

    public DynamicDetailModuleItem2(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(98534);
        // Type and items are required, but the model may be null. In that case bindViewHolder
        // reports the display with null page and module ids.
        Preconditions4.checkParameter(dynamicModuleType, "moduleType");
        Preconditions4.checkParameter(list, "itemData");
        this.moduleType = dynamicModuleType;
        this.itemData = list;
        this.model = dynamicDetailModuleModel;
        AppMethodBeat.o(98534);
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
        AppMethodBeat.i(98566);
        Preconditions4.checkParameter(dynamicViewHolder, "viewHolder");
        // The cast assumes the holder was created for this module. Any other DynamicViewHolder
        // throws ClassCastException here.
        EmoticonLargeViewHolder emoticonLargeViewHolder = (EmoticonLargeViewHolder) dynamicViewHolder;
        EmoticonGridBinding binding = emoticonLargeViewHolder.getBinding();
        ViewGroup[] frameLayoutArr = new ViewGroup[2];
        FrameLayout frameLayout = binding.leftContainer;
        Preconditions4.checkExpression(frameLayout, "binding.leftContainer");
        frameLayoutArr[0] = frameLayout;
        FrameLayout frameLayout2 = binding.rightContainer;
        Preconditions4.checkExpression(frameLayout2, "binding.rightContainer");
        frameLayoutArr[1] = frameLayout2;
        // Containers and delegates are paired by index: the left container gets the left delegate
        // and the right container gets the right one.
        attachDelegates(frameLayoutArr, new EmoticonLargeViewDelegate[]{emoticonLargeViewHolder.getLeftDelegate(), emoticonLargeViewHolder.getRightDelegate()});
        ShopDynamicTracker shopDynamicTracker = ShopDynamicTracker.INSTANCE;
        DynamicDetailModuleModel model2 = getModel();
        String str = null;
        String pageId = model2 == null ? null : model2.getPageId();
        DynamicDetailModuleModel model3 = getModel();
        if (model3 != null) {
            str = model3.getModuleId();
        }
        shopDynamicTracker.trackItemDisplay(pageId, str, getItems());
        AppMethodBeat.o(98566);
    }
}
