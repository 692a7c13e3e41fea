package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DynamicModuleMapper implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(96312);
        Preconditions4.requireNonNull(dynamicModuleType, "moduleType");
        Preconditions4.requireNonNull(list, "data");
        // Only an initial capacity hint; it has no effect on the result.
        Collection arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (DynamicDataItem file : list) {
            arrayList.add(new DynamicModuleItem(dynamicModuleType, DataMapper.toSingletonList(file), dynamicDetailModuleModel));
        }
        List modules = CollectionsKt.k(arrayList);
        AppMethodBeat.o(96312);
        return modules;
    }
}
