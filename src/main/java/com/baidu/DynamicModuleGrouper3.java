/*
 * Groups a list of data items into consecutive pairs and wraps each pair in a
 * DynamicDetailModuleItem that carries the same module type and detail model. The items keep their
 * order; an odd count leaves a final group of one.
 */
package com.baidu;

import com.baidu.Preconditions4;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

public final class DynamicModuleGrouper3 implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(99395);
        Preconditions4.checkParameterIsNotNull(dynamicModuleType, "moduleType");
        Preconditions4.checkParameterIsNotNull(list, "data");
        List arrayList = new ArrayList();
        // b is the last even start index no greater than size-1. For size 5 it is 4, so groups
        // start at 0, 2 and 4. For an empty list it is -1, the loop is skipped and an empty list
        // is returned.
        int b = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, list.size() - 1, 2);
        if (b >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 2;
                List arrayList2 = new ArrayList();
                int i3 = i;
                if (i < i2) {
                    // The inner loop stops at the end of the list or after two items, so with size
                    // 5 the last group is just [4].
                    while (i3 < list.size()) {
                        arrayList2.add(list.get(i3));
                        i3++;
                        if (i3 >= i2) {
                            break;
                        }
                    }
                }
                arrayList.add(new DynamicDetailModuleItem(dynamicModuleType, arrayList2, dynamicDetailModuleModel));
                // The loop stops after building the group that starts at b.
                if (i == b) {
                    break;
                }
                i = i2;
            }
        }
        AppMethodBeat.o(99395);
        return arrayList;
    }
}
