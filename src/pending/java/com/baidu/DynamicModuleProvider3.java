/*
 * Maps a dynamic module type and its data items to a one-element module list, wrapping both in a
 * single DynamicModuleSource. moduleType and data must be non-null; moduleModel is passed through
 * here without any check.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleProvider3 implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel moduleModel) {
        AppMethodBeat.i(96059);
        Preconditions4.checkNotNull(moduleType, "moduleType");
        Preconditions4.checkNotNull(data, "data");
        List moduleMappers = DataMapper.toSingletonList(new DynamicModuleSource(moduleType, data, moduleModel));
        AppMethodBeat.o(96059);
        return moduleMappers;
    }
}
