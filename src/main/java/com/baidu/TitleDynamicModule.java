/*
 * Dynamic module of type TITLE. Its fill limit is fixed at -1 and its mapper is a new
 * TitleModuleMapper. createViewHolder inflates the title layout and wraps it in a
 * SkinItemViewHolder.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;

public final class TitleDynamicModule extends BaseDynamicModule {
    public final DynamicModuleMapperContract dataSource;
    public final DynamicModuleType moduleType;
    public final int order;

    @Override
    public int getFillLimit() {
        return this.order;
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
        AppMethodBeat.i(98025);
        // The parent is required, because its context supplies the LayoutInflater.
        Preconditions4.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, leaving the parent to add the view.
        DynamicTitleBinding binding = DynamicTitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Preconditions4.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        DynamicViewHolder skinItemViewHolder = new SkinItemViewHolder(binding);
        AppMethodBeat.o(98025);
        return skinItemViewHolder;
    }

    public TitleDynamicModule() {
        AppMethodBeat.i(98016);
        this.moduleType = DynamicModuleType.TITLE;
        // getFillLimit returns this value, so it reports -1 for every instance.
        this.order = -1;
        this.dataSource = new TitleModuleMapper();
        AppMethodBeat.o(98016);
    }
}
