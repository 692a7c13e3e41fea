/*
 * Presents dynamic shop modules as one horizontal list of type H2_LIST. createViewHolder inflates
 * the module layout and gives its RecyclerView a new horizontal LinearLayoutManager and the single
 * shared ShopItemAdapter, then wraps the binding in a holder. When modules arrive through
 * onModulesLoaded, toItems flattens their item data and the result is appended to what the adapter
 * already shows. The layout manager exists only after createViewHolder has run, so
 * getLayoutManager must not be called before that.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.Injection;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DynamicHorizontalModule extends BaseDynamicModule implements ModuleListListener {
    public final DynamicModuleMapperContract dataSource = new DynamicModuleDataProvider();
    public final int moduleIndex = -1;
    public final DynamicModuleType moduleType = DynamicModuleType.H2_LIST;
    /**
     * Set only by createViewHolder; reading it earlier through getLayoutManager throws instead of
     * returning null.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Shared by every holder this module creates, so all of them show the same item list.
     */
    public ShopItemAdapter adapter = new ShopItemAdapter();

    public DynamicHorizontalModule() {
        AppMethodBeat.i(97342);
        Injection.model();
        AppMethodBeat.o(97342);
    }

    @Override
    public int getFillLimit() {
        return this.moduleIndex;
    }

    @Override
    public DynamicModuleMapperContract getModuleFactory() {
        return this.dataSource;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    public DynamicViewHolder createViewHolder(ViewGroup viewGroup) {
        AppMethodBeat.i(97397);
        Preconditions.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView hosting the holder adds the item view
        // itself.
        DynamicModuleBinding binding = DynamicModuleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Preconditions.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        // Orientation 0 is horizontal and the layout is not reversed; each new holder replaces the
        // stored manager, so getLayoutManager returns the one from the latest call.
        setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), 0, false));
        binding.recyclerView.setLayoutManager(getLayoutManager());
        binding.recyclerView.setAdapter(this.adapter);
        DynamicModuleViewHolder2 holder = new DynamicModuleViewHolder2(binding);
        AppMethodBeat.o(97397);
        return holder;
    }

    public final LinearLayoutManager getLayoutManager() {
        AppMethodBeat.i(97359);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // Throws the uninitialized-property exception when createViewHolder has not yet stored a
        // manager; the throw null after it is never reached.
        if (linearLayoutManager == null) {
            Preconditions4.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        AppMethodBeat.o(97359);
        return linearLayoutManager;
    }

    public final void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        AppMethodBeat.i(97365);
        Preconditions.checkNotNullParameter(linearLayoutManager, "<set-?>");
        this.layoutManager = linearLayoutManager;
        AppMethodBeat.o(97365);
    }

    @Override
    public void onModulesLoaded(List<DynamicDetailModuleModel> list) {
        AppMethodBeat.i(97407);
        Preconditions.checkNotNullParameter(list, "data");
        List<DynamicDataItem> currentList = this.adapter.getCurrentList();
        Preconditions.checkNotNullExpressionValue(currentList, "adapter.currentList");
        // Appends rather than replaces: the submitted list holds the current items followed by the
        // converted ones, so an empty data list resubmits the same contents.
        this.adapter.submitList(CollectionsKt.plus((Collection) currentList, (Iterable) toItems(list)));
        AppMethodBeat.o(97407);
    }

    /**
     * Flattens the modules in order, mapping each item's data through convertItems.
     */
    public final List<DynamicDataItem> toItems(List<DynamicDetailModuleModel> list) {
        AppMethodBeat.i(97414);
        List<DynamicDataItem> result = new ArrayList<>();
        // Example: modules holding 2 and 3 items give two convertItems calls, on lists of 2 and
        // then 3 data objects, and their outputs are concatenated in module order.
        for (DynamicDetailModuleModel dynamicDetailModuleModel : list) {
            List<DynamicItemModel> items = dynamicDetailModuleModel.getItems();
            // Capacity comes from the items collection's size, with 10 as the fallback.
            ArrayList<DynamicItemModel.DynamicItemData> itemDataList = new ArrayList<>(CollectionsKt2.sizeOrDefault(items, 10));
            for (DynamicItemModel dynamicItemModel : items) {
                itemDataList.add(dynamicItemModel.getData());
            }
            result.addAll(convertItems(itemDataList));
        }
        AppMethodBeat.o(97414);
        return result;
    }
}
