/*
 * Maps a module type and its data items to the modules shown for a dynamic detail. It checks that
 * the type and the data are non-null, then wraps them in a single list module.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleDataProvider implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(final DynamicModuleType dynamicModuleType, final List<DynamicDataItem> list, final DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(97317);
        Preconditions4.checkNotNullParameter(dynamicModuleType, "moduleType");
        Preconditions4.checkNotNullParameter(list, "data");
        // The detail model is not null-checked and is passed through as given, so it may be null.
        final List<DynamicModule> singletonList = CollectionUtilsKt.toSingletonList(new DynamicListModule2(dynamicModuleType, list, dynamicDetailModuleModel));
        AppMethodBeat.o(97317);
        return singletonList;
    }
}
