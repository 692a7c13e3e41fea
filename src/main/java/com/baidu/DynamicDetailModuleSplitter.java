/*
 * Turns a flat list of data items into display modules, each wrapping consecutive items together
 * with the module type and the shared detail model.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

public final class DynamicDetailModuleSplitter implements DynamicModuleMapperContract {
    // Splits the data into groups of two and builds one grid item per group
    @Override
    public List<DynamicModule> createModules(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(98771);
        // Null moduleType or data fails here before any work; the detail model may be null.
        Preconditions4.checkNotNullParameter(dynamicModuleType, "moduleType");
        Preconditions4.checkNotNullParameter(list, "data");
        List arrayList = new ArrayList();
        int lastIndex = list.size() - 1;
        int start = 0;
        // lastStart is the last index reachable from 0 in steps of 2 without passing lastIndex: 5
        // items give lastIndex 4 and lastStart 4, so groups are [0,1], [2,3] and [4]; an empty
        // list gives lastIndex -1, lastStart -1, and no modules.
        int lastStart = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, lastIndex, 2);
        if (lastStart >= 0) {
            while (true) {
                int end = start + 2;
                List arrayList2 = new ArrayList();
                if (start < end) {
                    int index = start;
                    while (true) {
                        int next = index + 1;
                        // Stops the final group short when the list has an odd length, so the last
                        // module may hold one item.
                        if (index >= list.size()) {
                            break;
                        }
                        arrayList2.add(list.get(index));
                        if (next >= end) {
                            break;
                        }
                        index = next;
                    }
                }
                arrayList.add(new DynamicGrid2ModuleItem(dynamicModuleType, arrayList2, dynamicDetailModuleModel));
                // start only takes 0, 2, 4 and so on, so it reaches lastStart exactly and the loop
                // ends after that group.
                if (start == lastStart) {
                    break;
                }
                start = end;
            }
        }
        List<DynamicModule> list2 = arrayList;
        AppMethodBeat.o(98771);
        return list2;
    }
}
