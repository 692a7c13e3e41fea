/*
 * A dynamic-page module that shows its items in a horizontally scrolling RecyclerView, backed by
 * one FontListAdapter created in the constructor. createViewHolder inflates the scroll layout,
 * creates and stores the LinearLayoutManager, and attaches the manager, the adapter and a spacing
 * decoration. onModulesLoaded flattens each loaded module's items through buildItemList and
 * appends them to the adapter's current list. The layout manager exists only after
 * createViewHolder has run, so getLayoutManager must not be called before that.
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

public final class DynamicH1ListModule extends BaseDynamicModule implements ModuleListListener {

    public FontListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public final int moduleId = -1;
    public final DynamicModuleType moduleType = DynamicModuleType.H1_LIST3;
    public final DynamicModuleMapperContract dataSource = new DynamicModuleFactory();

    public DynamicH1ListModule() {
        AppMethodBeat.i(96807);
        FontListAdapter fontListAdapter = new FontListAdapter();
        Injection.model();
        this.adapter = fontListAdapter;
        AppMethodBeat.o(96807);
    }

    public int getModuleId() {
        return this.moduleId;
    }

    @Override
    public DynamicModuleMapperContract getModuleFactory() {
        return this.dataSource;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    /**
     * Behaves like a late-initialized property: it returns the stored manager, or reports an
     * uninitialized-property error naming "layoutManager" while createViewHolder has not yet set
     * it.
     */
    public final LinearLayoutManager getLayoutManager() {
        AppMethodBeat.i(96823);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            AppMethodBeat.o(96823);
            return linearLayoutManager;
        }
        Preconditions4.throwUninitializedPropertyAccessException("layoutManager");
        throw null;
    }

    public final void setLayoutManager(LinearLayoutManager layoutManager) {
        AppMethodBeat.i(96828);
        Preconditions4.checkNotNullParameter(layoutManager, "<set-?>");
        this.layoutManager = layoutManager;
        AppMethodBeat.o(96828);
    }

    @Override
    public DynamicViewHolder createViewHolder(ViewGroup viewGroup) {
        AppMethodBeat.i(96852);
        Preconditions4.checkNotNullParameter(viewGroup, "parent");
        DynamicHorizontalScrollBinding inflate = DynamicHorizontalScrollBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Preconditions4.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false. Each call
        // replaces the stored manager, so the getter afterwards returns the one bound to the
        // newest view.
        setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), 0, false));
        DynamicHorizontalScrollBinding binding = inflate;
        binding.recyclerView.setLayoutManager(getLayoutManager());
        binding.recyclerView.setAdapter(this.adapter);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(12), DensityUtils.dpToPx(8)));
        ShopItemViewHolder listViewHolder = new ShopItemViewHolder(inflate);
        AppMethodBeat.o(96852);
        return listViewHolder;
    }

    @Override
    public void onModulesLoaded(List<DynamicDetailModuleModel> list) {
        AppMethodBeat.i(96871);
        Preconditions4.checkNotNullParameter(list, "data");

        // The submitted list is the existing items followed by the newly built ones, so each call
        // appends rather than replaces. For example, 4 shown items plus a load that yields 3
        // submits a 7-item list. Nothing is deduplicated, so loading the same modules twice shows
        // their items twice.
        List<DynamicDataItem> currentList = this.adapter.getCurrentList();
        Preconditions4.checkNotNullExpressionValue(currentList, "adapter.currentList");
        List<DynamicDataItem> merged = CollectionsKt.plus((Collection) currentList, (Iterable) buildItemList(list));
        this.adapter.submitList(merged);
        AppMethodBeat.o(96871);
    }

    /**
     * For each module, gathers the data of every item in order, converts that batch with
     * convertItems, and appends the result. Output therefore follows module order, then item
     * order. An empty input gives an empty list.
     */
    public final List<DynamicDataItem> buildItemList(List<DynamicDetailModuleModel> list) {
        AppMethodBeat.i(96889);
        List<DynamicDataItem> arrayList = new ArrayList<>();
        for (DynamicDetailModuleModel dynamicDetailModuleModel : list) {
            Iterable items = dynamicDetailModuleModel.getItems();
            ArrayList<DynamicItemModel.DynamicItemData> itemDataList = new ArrayList<>(CollectionsKt2.sizeOrDefault(items, 10));
            for (DynamicItemModel item : (Iterable<DynamicItemModel>) items) {
                itemDataList.add(item.getData());
            }
            arrayList.addAll(convertItems(itemDataList));
        }
        AppMethodBeat.o(96889);
        return arrayList;
    }
}
