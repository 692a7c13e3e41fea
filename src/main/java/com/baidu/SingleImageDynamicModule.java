/*
 * Dynamic module for the SINGLE_IMAGE type. The constructor fixes the values the base class reads
 * through getFillLimit, getModuleFactory and getModuleType. createViewHolder builds each holder
 * from an EmotionTrialItemBinding.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;

public final class SingleImageDynamicModule extends BaseDynamicModule {
    public final DynamicModuleMapperContract dataFactory;
    public final DynamicModuleType moduleType;
    public final int viewType;

    public SingleImageDynamicModule() {
        AppMethodBeat.i(97615);
        this.viewType = 1;
        this.moduleType = DynamicModuleType.SINGLE_IMAGE;
        this.dataFactory = new DynamicModuleFactory2();
        AppMethodBeat.o(97615);
    }

    @Override // com.baidu.BaseDynamicModule
    public int getFillLimit() {
        // Returns viewType, so the limit is always 1.
        return this.viewType;
    }

    @Override // com.baidu.BaseDynamicModule
    public DynamicModuleMapperContract getModuleFactory() {
        return this.dataFactory;
    }

    @Override // com.baidu.BaseDynamicModule
    public DynamicModuleType getModuleType() {
        return this.moduleType;
    }

    @Override // com.baidu.BaseDynamicModule
    public DynamicViewHolder createViewHolder(ViewGroup viewGroup) {
        AppMethodBeat.i(97620);
        // A null parent fails this check before any inflation. The binding is inflated without
        // attaching to the parent and is then wrapped in a BindingViewHolder7.
        Preconditions4.checkParameterNotNull(viewGroup, "parent");
        EmotionTrialItemBinding binding = EmotionTrialItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Preconditions4.checkExpressionValueNotNull(binding, "inflate(\n            Lay…          false\n        )");
        BindingViewHolder7 bindingViewHolder = new BindingViewHolder7(binding);
        AppMethodBeat.o(97620);
        return bindingViewHolder;
    }
}
