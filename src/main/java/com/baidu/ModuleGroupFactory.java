/*
 * Splits a list of data items into consecutive pairs and wraps each pair, together with the shared
 * module type and model, in a new DynamicModuleItem5. An odd final item forms a group of one, and
 * an empty list yields no groups.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

public final class ModuleGroupFactory implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel moduleModel) {
        AppMethodBeat.i(99092);
        Preconditions4.checkParameterNotNull(moduleType, "moduleType");
        Preconditions4.checkParameterNotNull(data, "data");
        List arrayList = new ArrayList();
        // Holds the last start index reached by stepping 0, 2, 4 up to size-1, not a count. For 5
        // items it is 4, giving groups [0,1], [2,3] and [4]. For 0 items, size-1 is -1, the result
        // is -1 and the loop is skipped.
        int numRows = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, data.size() - 1, 2);
        if (numRows >= 0) {
            int start = 0;
            while (true) {
                int end = start + 2;
                List groupData = new ArrayList();
                if (start < end) {
                    int pos = start;
                    while (true) {
                        int pos2 = pos + 1;
                        if (pos >= data.size()) {
                            break;
                        }
                        groupData.add(data.get(pos));
                        if (pos2 >= end) {
                            break;
                        } else {
                            pos = pos2;
                        }
                    }
                }
                arrayList.add(new DynamicModuleItem5(moduleType, groupData, moduleModel));
                if (start == numRows) {
                    break;
                }
                start = end;
            }
        }
        AppMethodBeat.o(99092);
        return arrayList;
    }
}
