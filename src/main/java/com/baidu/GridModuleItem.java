/*
 * Describes one grid module type for the dynamic module system. It reports
 * DynamicModuleType.V2_GRID4, a fill limit of 2 and a ModuleGroupFactory as its data mapper, and
 * it builds view holders by inflating Grid4Binding into a DynamicModuleViewHolder. All fields are
 * fixed in the constructor, so every instance gives the same answers.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;

public final class GridModuleItem extends BaseDynamicModule {

    public final DynamicModuleType moduleType;
    /**
     * Returned as the fill limit; fixed at 2.
     */
    public final int spanCount;
    public final DynamicModuleMapperContract itemBinder;

    public GridModuleItem() {
        AppMethodBeat.i(99105);
        this.moduleType = DynamicModuleType.V2_GRID4;
        this.spanCount = 2;
        // A new factory for each instance; getModuleFactory returns this same object on every
        // call.
        this.itemBinder = new ModuleGroupFactory();
        AppMethodBeat.o(99105);
    }

    @Override
    public int getFillLimit() {
        return this.spanCount;
    }

    @Override
    @NonNull
    public DynamicModuleMapperContract getModuleFactory() {
        return this.itemBinder;
    }

    @Override
    @NonNull
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    @NonNull
    public DynamicViewHolder createViewHolder(@NonNull ViewGroup parent) {
        AppMethodBeat.i(99119);
        Preconditions4.checkNotNullParameter(parent, "parent");
        // Passing parent with attach set to false lets the layout root take layout params from
        // parent without being added to it as a child.
        Grid4Binding binding = Grid4Binding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Preconditions4.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        DynamicModuleViewHolder holder = new DynamicModuleViewHolder(binding);
        AppMethodBeat.o(99119);
        return holder;
    }
}
