/*
 * Turns data items into dynamic modules one for one: each item becomes its own DynamicModuleItem
 * with the given module type, a single-element list holding that item, and the shared detail
 * model, in input order.
 */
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
        Preconditions4.checkNotNull(dynamicModuleType, "moduleType");
        Preconditions4.checkNotNull(list, "data");
        // For example, three items give three modules that each wrap one item, and an empty list
        // gives an empty result. The detail model is not null-checked and is passed as it is to
        // every module.
        List<DynamicModule> arrayList = new ArrayList<>(CollectionsKt2.sizeOrDefault(list, 10));
        for (DynamicDataItem file : list) {
            arrayList.add(new DynamicModuleItem(dynamicModuleType, CollectionUtilsKt.toSingletonList(file), dynamicDetailModuleModel));
        }
        List<DynamicModule> modules = arrayList;
        AppMethodBeat.o(96312);
        return modules;
    }
}
