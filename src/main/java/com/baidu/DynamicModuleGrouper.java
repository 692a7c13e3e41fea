/*
 * Groups a flat list of dynamic data items into modules of the given type, each module holding at
 * most three consecutive items and all of them sharing the same detail model.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

public final class DynamicModuleGrouper implements DynamicModuleMapperContract {
    // Splits the data into consecutive chunks of three, one module per chunk.
    @Override
    public List<DynamicModule> createModules(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(99770);
        // Type and data must be non-null; the detail model is passed through unchecked.
        Preconditions4.checkNotNull(dynamicModuleType, "moduleType");
        Preconditions4.checkNotNull(list, "data");
        List<DynamicModule> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 3) {
            List<DynamicDataItem> chunk = new ArrayList<>();
            // Seven items give chunks of 3, 3 and 1; an empty list gives no modules.
            for (int j = i; j < i + 3 && j < list.size(); j++) {
                chunk.add(list.get(j));
            }
            arrayList.add(new DynamicModuleItem(dynamicModuleType, chunk, dynamicDetailModuleModel));
        }
        AppMethodBeat.o(99770);
        return arrayList;
    }
}
