/*
 * Builds one DynamicModuleItem2 from the module type, at most the first three data items and the
 * detail model, and returns it wrapped by toSingletonList.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DynamicModuleChunker implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(97789);
        Preconditions4.checkParameterNotNull(moduleType, "moduleType");
        Preconditions4.checkParameterNotNull(data, "data");
        // take keeps items in order; five items yield indexes 0 to 2, and fewer than three are all
        // kept.
        List<DynamicModule> singletonList = CollectionUtilsKt.toSingletonList(new DynamicModuleItem2(moduleType, CollectionsKt.take(data, 3), dynamicDetailModuleModel));
        AppMethodBeat.o(97789);
        return singletonList;
    }
}
