/*
 * Shows a horizontally scrolling list of shop items as a dynamic module of type H1_LIST4.
 * createViewHolder inflates a DynamicHorizontalScrollBinding and gives its RecyclerView a fresh
 * horizontal LinearLayoutManager and the module's single adapter. It then wraps the binding in a
 * ShopItemViewHolder. Each onModulesLoaded call converts the loaded module models into
 * DynamicDataItem objects and appends them to what the adapter already holds.
 */
package com.baidu;

import com.baidu.Preconditions4;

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

public final class DynamicListModule extends BaseDynamicModule implements ModuleListListener {
    public final int moduleId = -1;
    public final DynamicModuleType moduleType = DynamicModuleType.H1_LIST4;
    public final DynamicModuleMapperContract dataSource = new DynamicModuleProvider2();
    /**
     * One adapter per module, so every view holder created by this module shows the same item
     * list.
     */
    public FontListAdapter adapter = new FontListAdapter();
    /**
     * Unset until createViewHolder or setLayoutManager runs, and getLayoutManager throws before
     * that. Each createViewHolder call replaces it, so it always belongs to the most recently
     * created RecyclerView.
     */
    public LinearLayoutManager layoutManager;

    public DynamicListModule() {
        AppMethodBeat.i(97005);
        Injection.model();
        AppMethodBeat.o(97005);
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

    public final LinearLayoutManager getLayoutManager() {
        AppMethodBeat.i(97096);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            Preconditions4.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        AppMethodBeat.o(97096);
        return linearLayoutManager;
    }

    public final void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        AppMethodBeat.i(97098);
        Preconditions4.checkNotNullParameter(linearLayoutManager, "<set-?>");
        this.layoutManager = linearLayoutManager;
        AppMethodBeat.o(97098);
    }

    @Override
    public DynamicViewHolder createViewHolder(ViewGroup parent) {
        AppMethodBeat.i(97112);
        Preconditions4.checkNotNullParameter(parent, "parent");
        DynamicHorizontalScrollBinding inflate = DynamicHorizontalScrollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Preconditions4.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        // Orientation 0 is horizontal, and false means the layout is not reversed.
        setLayoutManager(new LinearLayoutManager(parent.getContext(), 0, false));
        inflate.recyclerView.setLayoutManager(getLayoutManager());
        inflate.recyclerView.setAdapter(this.adapter);
        inflate.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(12), DensityUtils.dpToPx(8)));
        ShopItemViewHolder viewHolder = new ShopItemViewHolder(inflate);
        AppMethodBeat.o(97112);
        return viewHolder;
    }

    @Override
    public void onModulesLoaded(List<DynamicDetailModuleModel> data) {
        AppMethodBeat.i(97125);
        Preconditions4.checkNotNullParameter(data, "data");
        List current = this.adapter.getCurrentList();
        Preconditions4.checkNotNullExpressionValue(current, "adapter.currentList");
        // A new list, made of the current items followed by the converted ones, is submitted
        // rather than changing the list from getCurrentList. Nothing is deduplicated, so loading
        // the same data twice shows it twice.
        this.adapter.submitList(CollectionsKt.plus((Collection) current, (Iterable) toItems(data)));
        AppMethodBeat.o(97125);
    }

    public final List<DynamicDataItem> toItems(List<DynamicDetailModuleModel> $this$map) {
        AppMethodBeat.i(97134);
        List<DynamicDataItem> results = new ArrayList<>();
        // Each module's item data is converted separately by convertItems, and the results are
        // joined in module order. For modules holding 3 and 2 items, convertItems is called twice,
        // first with 3 data objects and then with 2.
        for (DynamicDetailModuleModel item : $this$map) {
            Iterable destination$iv = item.getItems();
            Collection temp = new ArrayList(CollectionsKt2.sizeOrDefault(destination$iv, 10));
            for (DynamicItemModel it : (Iterable<DynamicItemModel>) destination$iv) {
                temp.add(it.getData());
            }
            results.addAll(convertItems((List) temp));
        }
        AppMethodBeat.o(97134);
        return results;
    }
}
