/*
 * Holds the data for a two-column grid module: its module type, its item list and an optional
 * detail model. It binds itself into a DualGridViewHolder. Binding takes the holder's left and
 * right containers and its left and right view delegates and passes both arrays to
 * attachDelegates. It then reports the items as displayed to ShopDynamicTracker.
 */
package com.baidu;

import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.delegate.V2Grid2ViewDelegate;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class DynamicGrid2ModuleItem extends DynamicModule {

    @NotNull
    public final DynamicModuleType moduleType;

    @NotNull
    public final List<DynamicDataItem> itemData;

    /**
     * The only field that is not final. It may be null, and getModel then returns null.
     */
    @Nullable
    public DynamicDetailModuleModel moduleModel;

    /**
     * moduleType and itemData are checked for null before any field is assigned. shuffleColors
     * runs last, after all three fields are set.
     */
    public DynamicGrid2ModuleItem(@NotNull DynamicModuleType moduleType, @NotNull List<DynamicDataItem> itemData, @Nullable DynamicDetailModuleModel moduleModel) {
        super();
        Preconditions4.checkNotNullParameter(moduleType, "moduleType");
        Preconditions4.checkNotNullParameter(itemData, "itemData");
        AppMethodBeat.i(98695);
        this.moduleType = moduleType;
        this.itemData = itemData;
        this.moduleModel = moduleModel;
        shuffleColors();
        AppMethodBeat.o(98695);
    }

    @Override
    @Nullable
    public DynamicDetailModuleModel getModel() {
        return moduleModel;

    }

    @Override
    @NotNull
    public List<DynamicDataItem> getItems() {
        return itemData;
    }

    @Override
    @NotNull
    public DynamicModuleType getModuleType() {
        return moduleType;
    }

    @Override
    public void bindViewHolder(@NotNull DynamicViewHolder viewHolder) {
        AppMethodBeat.i(98729);
        Preconditions4.checkNotNullParameter(viewHolder, "viewHolder");
        // The cast requires a DualGridViewHolder; any other holder type throws ClassCastException
        // here.
        DualGridViewHolder holder = (DualGridViewHolder) viewHolder;
        DynamicGrid2Binding2 binding = holder.getItemBinding();
        // Both arrays are built in the same left-then-right order, so index 0 is the left side and
        // index 1 the right side in each.
        ViewGroup[] viewGroups = new ViewGroup[]{
                binding.leftContainer,
                binding.rightContainer
        };
        V2Grid2ViewDelegate[] delegates = new V2Grid2ViewDelegate[]{
                holder.getLeftViewDelegate(),
                holder.getRightViewDelegate()
        };
        attachDelegates(viewGroups, delegates);
        // When there is no model, the module id and page id are passed as null, so the display is
        // still tracked for a module without a detail model.
        ShopDynamicTracker.INSTANCE.trackItemDisplay(getModel() == null ? null : getModel().getModuleId(), getModel() == null ? null : getModel().getPageId(), getItems());
        AppMethodBeat.o(98729);
    }


}
