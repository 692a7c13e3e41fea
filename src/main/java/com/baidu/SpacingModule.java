/*
 * Dynamic module of type SPACING. Its view holder wraps an empty LinearLayout created in the
 * parent's context, and it hands out one fixed DynamicModuleProvider4 as its factory.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;

public final class SpacingModule extends BaseDynamicModule {
    public final int viewType = 1;

    public final DynamicModuleType moduleType = DynamicModuleType.SPACING;

    public final DynamicModuleMapperContract spacingProvider = new DynamicModuleProvider4();

    public SpacingModule() {
        AppMethodBeat.i(97701);
        AppMethodBeat.o(97701);
    }

    @Override
    public int getFillLimit() {
        // The fill limit comes from the viewType field, which is fixed at 1.
        return this.viewType;
    }

    @Override
    public DynamicModuleMapperContract getModuleFactory() {
        return this.spacingProvider;
    }

    @Override
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override
    public DynamicViewHolder createViewHolder(ViewGroup parent) {
        AppMethodBeat.i(97713);
        Preconditions4.checkNotNullParameter(parent, "parent");
        DynamicViewHolder baseViewHolder = new SpacingViewHolder(new LinearLayout(parent.getContext()));
        AppMethodBeat.o(97713);
        return baseViewHolder;
    }
}
