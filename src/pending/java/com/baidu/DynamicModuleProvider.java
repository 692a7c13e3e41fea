/*
 * Turns a dynamic module type, its data items and an optional detail model into a list of
 * DynamicModule objects by handing a DynamicModuleCollector to k4c.a and returning its result.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicModuleProvider implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel moduleModel) {
        AppMethodBeat.i(95916);
        // Type and data must be non-null and fail at once otherwise; moduleModel is not checked,
        // so a null model is passed on to the collector.
        Intrinsics.checkNotNullParameter(moduleType, "moduleType");
        Intrinsics.checkNotNullParameter(data, "data");

        List collect = k4c.a(new DynamicModuleCollector(moduleType, data, moduleModel));
        AppMethodBeat.o(95916);
        return collect;
    }
}
