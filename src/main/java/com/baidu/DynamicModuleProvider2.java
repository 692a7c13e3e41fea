/*
 * Maps one module type and its data list onto exactly one ListModuleItem, which is returned inside
 * a one-element list.
 */
package com.baidu;

import androidx.annotation.NonNull;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public final class DynamicModuleProvider2 implements DynamicModuleMapperContract {

    /**
     * create dynamic module info
     *
     * @param moduleType     模块类型
     * @param data           数据
     * @param moduleExtModel 扩张属性内容
     * @return {@link DynamicModule}
     */
    @Override
    public List<DynamicModule> createModules(@NonNull DynamicModuleType moduleType,
                                              @NonNull List<DynamicDataItem> data,
                                              DynamicDetailModuleModel moduleExtModel) {
        AppMethodBeat.i(96997);
        Preconditions4.checkNotNull(moduleType, "moduleType");
        Preconditions4.checkNotNull(data, "data");
        // The whole data list goes into a single item rather than one item per entry;
        // moduleExtModel is not checked and may be null, and the Kotlin listOf result is
        // read-only.
        List singletonList = kotlin.collections.CollectionsKt.listOf(new ListModuleItem(moduleType, data, moduleExtModel));
        AppMethodBeat.o(96997);
        return singletonList;
    }
}
