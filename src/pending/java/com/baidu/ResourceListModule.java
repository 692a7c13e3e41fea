/*
 * Dynamic module that stores a module type, its data items and a replaceable model, and returns
 * them through the DynamicModule getters. It binds by passing the holder's item root layout and
 * the holder's delegate to attachDelegates.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceListModule extends DynamicModule {
    public final List<DynamicDataItem> data;
    public DynamicDetailModuleModel model;
    public final DynamicModuleType moduleType;

    public ResourceListModule(DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel model) {
        // The Kotlin null checks throw on a null moduleType or data before any field is set; only
        // model may be null.
        Intrinsics.checkNotNullParameter(moduleType, "moduleType");
        Intrinsics.checkNotNullParameter(data, "data");
        AppMethodBeat.i(96179);
        this.moduleType = moduleType;
        this.model = model;
        this.data = data;
        AppMethodBeat.o(96179);
    }

    @Override
    public DynamicDetailModuleModel getModel() {
        return this.model;
    }

    @Override
    public List<DynamicDataItem> getItems() {
        return this.data;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    public void bindViewHolder(DynamicViewHolder viewHolder) {
        AppMethodBeat.i(96199);
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only a ResourceListViewHolder is accepted here; any other DynamicViewHolder makes this
        // cast throw ClassCastException.
        ResourceListViewHolder holder = (ResourceListViewHolder) viewHolder;
        LinearLayout root = holder.getItemBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "holder.itemBinding.root");
        // The root layout and the holder's delegate are passed as one-element arrays.
        attachDelegates(new ViewGroup[]{root}, new ModuleDelegate[]{holder.getDelegate()});
        AppMethodBeat.o(96199);
    }
}
