/*
 * Maps a module type and its data items to exactly one ListModuleItem that carries the whole list
 * and the detail model, and returns it as a one-element list. moduleType and data go through
 * checkNotNullParameter, but moduleModel is passed on unchecked.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleFactory implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType, List<DynamicDataItem> list, DynamicDetailModuleModel moduleModel) {
        AppMethodBeat.i(96774);
        Preconditions4.checkNotNullParameter(moduleType, "moduleType");
        Preconditions4.checkNotNullParameter(list, "data");
        List singletonList = CollectionUtilsKt.toSingletonList(new ListModuleItem(moduleType, list, moduleModel));
        AppMethodBeat.o(96774);
        return singletonList;
    }
}
