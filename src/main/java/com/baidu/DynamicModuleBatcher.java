/*
 * Turns a flat list of data items into DynamicModuleItem3 modules, each built with the same module
 * type and model.
 */
package com.baidu;

import com.baidu.Preconditions4;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

public final class DynamicModuleBatcher implements DynamicModuleMapperContract {

    // Splits the data into consecutive groups of three, one module per group.
    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel model) {
        AppMethodBeat.i(99919);
        Preconditions4.checkNotNullParameter(moduleType, "moduleType");
        Preconditions4.checkNotNullParameter(data, "data");
        List<DynamicModule> result = new ArrayList<>();
        int lastIndex = data.size() - 1;
        int start = 0;
        // Gives the last start index in 0..lastIndex with step 3. Example: 7 items give lastIndex
        // 6 and lastStart 6, so the groups are items 0-2, 3-5 and 6; an empty list gives lastStart
        // -1 and no modules.
        int lastStart = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, lastIndex, 3);
        if (lastStart >= 0) {
            while (true) {
                int end = start + 3;
                List group = new ArrayList<>();
                // The size bound trims the final group, which may hold only one or two items.
                for (int i = start; i < end && i < data.size(); i++) {
                    group.add(data.get(i));
                }
                result.add(new DynamicModuleItem3(moduleType, group, model));
                if (start == lastStart) {
                    break;
                }
                start = end;
            }
        }
        AppMethodBeat.o(99919);
        return result;
    }
}
