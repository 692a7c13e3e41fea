/*
 * Cuts the data list, in order, into consecutive pairs and wraps each pair in a DynamicModuleItem
 * that carries the shared module type and detail model. Every returned module therefore holds one
 * or two items, and trace markers with a matching number surround the work.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Splits the data into groups of two, one module per group.
 */
public final class DynamicModuleGrouper2 implements DynamicModuleMapperContract {

    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType,
                                            List<DynamicDataItem> data, DynamicDetailModuleModel model) {
        AppMethodBeat.i(98964);
        Intrinsics.checkNotNullParameter(moduleType, "moduleType");
        Intrinsics.checkNotNullParameter(data, "data");

        List<DynamicModule> result = new ArrayList<>();

        final int lastIndex = data.size() - 1;
        final int step = 2;
        // With five items, i takes 0, 2 and 4, giving groups [0,1], [2,3] and [4]. An empty list
        // makes lastIndex -1, so no module is built and the result is empty.
        for (int i = 0; i <= lastIndex; i += step) {
            List<DynamicDataItem> group = new ArrayList<>();
            for (int j = i; j < i + step && j < data.size(); j++) {
                group.add(data.get(j));
            }

            result.add(new DynamicModuleItem(moduleType, group, model));
        }
        AppMethodBeat.o(98964);
        return result;
    }
}
