/*
 * Describes the V2_GRID6 dynamic module: a fixed type, a fill limit of 2 and a
 * DynamicModuleGrouper3 as its factory, all set once in the constructor. createViewHolder inflates
 * the grid layout and pairs it with one font detail holder per slot.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;

public final class Grid6ModuleType extends BaseDynamicModule {
    public final DynamicModuleType type;
    public final int spanCount;
    public final DynamicModuleMapperContract spanProvider;
    public Grid6ModuleType() {
        AppMethodBeat.i(99406);
        this.type = DynamicModuleType.V2_GRID6;
        // This is the fill limit; createViewHolder makes this many child holders.
        this.spanCount = 2;
        this.spanProvider = new DynamicModuleGrouper3();
        AppMethodBeat.o(99406);
    }

    @Override
    public int getFillLimit() {
        return spanCount;
    }

    @Override
    public DynamicModuleMapperContract getModuleFactory() {
        return spanProvider;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return type;
    }

    @Override
    public DynamicViewHolder createViewHolder(ViewGroup parent) {
        AppMethodBeat.i(99418);
        Preconditions4.checkNotNullParameter(parent, "parent");
        // Inflated with attach set to false, so the parent only supplies layout params.
        DynamicGrid6Binding binding = DynamicGrid6Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Preconditions4.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // Here the limit is 2, so two holders are made, each with the parent's context and a null
        // second argument.
        int spanCount = getFillLimit();
        FontDetailViewHolder[] viewHolder = new FontDetailViewHolder[spanCount];
        for (int index = 0; index < spanCount; index++) {
            Context context = parent.getContext();
            Preconditions4.checkNotNullExpressionValue(context, "parent.context");
            viewHolder[index] = new FontDetailViewHolder(context, null);
        }
        DynamicViewHolder dynamicViewHolder = new MultiTypeViewHolder2(binding, viewHolder);
        AppMethodBeat.o(99418);
        return dynamicViewHolder;
    }
}
