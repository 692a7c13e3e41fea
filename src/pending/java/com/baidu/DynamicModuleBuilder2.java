/*
 * Maps a module type, its data items and an optional detail model to exactly one
 * DynamicListModule, returned as a single-element list. moduleType and data must be non-null.
 * specialityData is not checked and is passed through as given.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleBuilder2 implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(
            DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel specialityData) {
        AppMethodBeat.i(100202);
        Preconditions4.checkParameterNotNull(moduleType, "moduleType");
        Preconditions4.checkParameterNotNull(data, "data");
        final List<DynamicModule> modules = CollectionUtilsKt.toSingletonList(new DynamicListModule(moduleType, data, specialityData));
        AppMethodBeat.o(100202);
        return modules;
    }
}
