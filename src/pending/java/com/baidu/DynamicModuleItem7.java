/*
 * A dynamic shop module holding a module type, an item list and a detail model. `bindViewHolder`
 * attaches the holder's delegate into its container, then reports the display of the items with
 * the model's module id and title.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleItem7 extends DynamicModule {
    public DynamicDetailModuleModel detailModel;
    public final List<DynamicDataItem> itemList;
    public final DynamicModuleType moduleType;

    public DynamicModuleItem7(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        super();
        AppMethodBeat.i(98196);
        this.moduleType = dynamicModuleType;
        this.itemList = list;
        this.detailModel = dynamicDetailModuleModel;
        // Called after all three fields are set, so it can already use them.
        shuffleColors();
        AppMethodBeat.o(98196);
    }

    @Override
    public DynamicDetailModuleModel getModel() {
        return this.detailModel;
    }

    @Override
    public List<DynamicDataItem> getItems() {
        return this.itemList;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    public void bindViewHolder(DynamicViewHolder dynamicViewHolder) {
        AppMethodBeat.i(98217);
        // Works only with a `FilterItemViewHolder`; any other holder throws `ClassCastException`.
        FilterItemViewHolder itemViewHolder = (FilterItemViewHolder) dynamicViewHolder;
        ItemBinding itemBinding = itemViewHolder.getItemBinding();
        FrameLayout frameLayout = itemBinding.container;
        // One container and one delegate are passed as matching single-element arrays.
        attachDelegates(new ViewGroup[]{frameLayout}, new ItemDelegate2[]{itemViewHolder.getDelegate()});
        ShopDynamicTracker instance = ShopDynamicTracker.INSTANCE;
        DynamicDetailModuleModel model = getModel();
        String str = null;
        // With no model, both the module id and the title are reported as null; the item list is
        // still tracked.
        String moduleId = model == null ? null : model.getModuleId();
        DynamicDetailModuleModel model2 = getModel();
        if (model2 != null) {
            str = model2.getModuleTitle();
        }
        instance.trackItemDisplay(moduleId, str, getItems());
        AppMethodBeat.o(98217);
    }
}
