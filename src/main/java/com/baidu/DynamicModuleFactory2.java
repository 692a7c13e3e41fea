/*
 * Turns module data into modules. After rejecting a null type or data list, createModules wraps
 * everything in one SingleImageModule and returns it as a one-element list, whatever the type
 * value or list length.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleFactory2 implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(97607);
        Preconditions4.checkNotNull(dynamicModuleType, "moduleType");
        Preconditions4.checkNotNull(list, "data");
        // The detail model is passed on without a null check.
        List modules = kotlin.collections.CollectionsKt.listOf(new SingleImageModule(dynamicModuleType, list, dynamicDetailModuleModel));
        AppMethodBeat.o(97607);
        return modules;
    }
}
