/*
 * Splits a list of data items into consecutive pairs and wraps each pair, with the shared module
 * type and detail model, in a GroupedDynamicModule. The inner loop stops at the end of the list,
 * so a final group may hold a single item.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

public final class ItemGrouper implements DynamicModuleMapperContract {

    @Override
    public List<DynamicModule> createModules(DynamicModuleType dynamicModuleType, List<DynamicDataItem> list, DynamicDetailModuleModel dynamicDetailModuleModel) {
        AppMethodBeat.i(99500);
        Preconditions.checkNotNull(dynamicModuleType, "moduleType");
        Preconditions.checkNotNull(list, "data");
        ArrayList arrayList = new ArrayList();
        // Index of the last item; for example, with five items this is 4.
        int size = list.size() - 1;
        // Start index of the last pair; the items are split into groups of two.
        int last = ProgressionMath.progressionLast(0, size, 2);
        // If the last start index is 4, as with five items, the loop runs at i = 0, 2 and 4.
        for (int i = 0; i <= last; i += 2) {
            int i2 = i + 2;
            ArrayList arrayList2 = new ArrayList();
            // Copies items i and i + 1 into a new group, stopping early when i + 1 is past the
            // end; with five items, the group at i = 4 holds only item 4.
            if (i < i2) {
                int i3 = i;
                while (true) {
                    int i4 = i3 + 1;
                    if (i3 < list.size()) {
                        arrayList2.add(list.get(i3));
                        if (i4 >= i2) {
                            break;
                        }
                        i3 = i4;
                    } else {
                        break;
                    }
                }
            }
            // Every group gets the same module type and detail model.
            arrayList.add(new GroupedDynamicModule(dynamicModuleType, arrayList2, dynamicDetailModuleModel));
        }
        AppMethodBeat.o(99500);
        return arrayList;
    }
}
