/*
 * RecyclerView adapter over a list of DynamicModule objects. Each module's type picks both the
 * view type and, through ShopModuleGetter, the factory that builds its holder. Callers grow the
 * list with addItems, empty it with clearItems and trim a partly filled tail with
 * removeIncompleteLast, and each of these sends the matching notify call. Binding attaches the
 * module to the shared lifecycle holder and, for paged types, hooks it to the view model.
 */
package com.baidu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.DynamicViewModel;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DynamicModuleAdapter extends RecyclerView.Adapter<DynamicViewHolder> {
    public final LifecycleHolder lifecycleOwner;
    /**
     * This is the backing list, and changing it without a matching notify call leaves RecyclerView
     * out of step with the data.
     */
    public final List<DynamicModule> items = new ArrayList();
    public final DynamicViewModel viewModel;

    public DynamicModuleAdapter(DynamicViewModel dynamicViewModel, LifecycleHolder lifecycleHolder) {
        Preconditions4.checkParameterIsNotNull(dynamicViewModel, "viewModel");
        Preconditions4.checkParameterIsNotNull(lifecycleHolder, "lifecycleOwner");
        AppMethodBeat.i(85547);
        this.viewModel = dynamicViewModel;
        this.lifecycleOwner = lifecycleHolder;
        AppMethodBeat.o(85547);
    }

    public final void addItems(List<? extends DynamicModule> list) {
        AppMethodBeat.i(85566);
        Preconditions4.checkParameterIsNotNull(list, "data");
        // The old size is the insert position: with 3 items and 2 added, positions 3 and 4 are
        // reported as inserted.
        int itemCount = getItemCount();
        this.items.addAll(list);
        notifyItemRangeInserted(itemCount, list.size());
        AppMethodBeat.o(85566);
    }

    public final void clearItems() {
        AppMethodBeat.i(85557);
        this.items.clear();
        notifyDataSetChanged();
        AppMethodBeat.o(85557);
    }

    // Drops the last module when it holds fewer items than its module type expects.
    public final void removeIncompleteLast() {
        AppMethodBeat.i(85576);
        // Index of the last module, or -1 when the list is empty, in which case nothing is
        // removed.
        int itemCount = getItemCount() - 1;
        if (itemCount >= 0) {
            DynamicModule dynamicDetailModule = this.items.get(itemCount);
            // With a fill limit of 4, a last module holding 3 items is removed, while one holding
            // 4 or more stays.
            if (dynamicDetailModule.getItems().size() < ShopModuleGetter.Companion.getModule(dynamicDetailModule.getModuleType()).getFillLimit()) {
                this.items.remove(itemCount);
                notifyItemRemoved(itemCount);
            }
        }
        AppMethodBeat.o(85576);
    }

    public final List<DynamicModule> getData() {
        AppMethodBeat.i(85554);
        // toList returns a separate snapshot, so callers cannot change the adapter's list through
        // it.
        List<DynamicModule> list = CollectionsKt.toList(this.items);
        AppMethodBeat.o(85554);
        return list;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(85609);
        int size = this.items.size();
        AppMethodBeat.o(85609);
        return size;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        AppMethodBeat.i(85605);
        // The enum ordinal is the view type, and onCreateViewHolder turns it back into the type
        // with values()[i], so the two must stay paired.
        int ordinal = this.items.get(i).getModuleType().ordinal();
        AppMethodBeat.o(85605);
        return ordinal;
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(85583);
        Preconditions4.checkParameterIsNotNull(viewGroup, "parent");
        DynamicViewHolder holder = ShopModuleGetter.Companion.getModule(DynamicModuleType.values()[i]).createViewHolder(viewGroup);
        AppMethodBeat.o(85583);
        return holder;
    }

    @Override
    public void onBindViewHolder(DynamicViewHolder dynamicViewHolder, int i) {
        AppMethodBeat.i(85599);
        Preconditions4.checkParameterIsNotNull(dynamicViewHolder, "holder");
        DynamicModule dynamicDetailModule = this.items.get(i);
        // onAttach runs on every bind, so a module can be attached again each time its position is
        // rebound.
        dynamicDetailModule.onAttach(this.lifecycleOwner);
        dynamicDetailModule.bindViewHolder(dynamicViewHolder);
        if (dynamicDetailModule.getModuleType().isPaged() && dynamicDetailModule.getModel() != null) {
            DynamicDetailModuleModel model = dynamicDetailModule.getModel();
            Preconditions4.checkNotNull(model);
            // Only paged module types that have a model get bindModule, which receives the model's
            // module mark and a new DynamicModuleCleaner built on the shared view model.
            dynamicDetailModule.bindModule(model.getModuleMark(), dynamicViewHolder, new DynamicModuleCleaner(this.viewModel));
        }
        AppMethodBeat.o(85599);
    }
}
