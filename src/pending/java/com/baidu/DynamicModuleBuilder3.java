/*
 * Builds one DynamicModuleItem7 per data item, in data order, giving each the module type, a
 * one-element list and the shared model. Empty data yields an empty list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

public final class DynamicModuleBuilder3 implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel model) {
        AppMethodBeat.i(98249);
        List modules = new ArrayList();
        int size = data.size();
        int start = 0;
        // Every data item is wrapped in its own module.
        while (start < size) {
            // end is always start + 1, so the inner loop adds only data.get(start) before
            // breaking; three items a, b, c give the chunks [a], [b], [c].
            int end = start + 1;
            List chunk = new ArrayList();
            int index = start;
            while (true) {
                int next = index + 1;
                if (index < data.size()) {
                    chunk.add(data.get(index));
                    if (next >= end) {
                        break;
                    }
                    index = next;
                } else {
                    break;
                }
            }
            modules.add(new DynamicModuleItem7(moduleType, chunk, model));
            start = end;
        }
        List<DynamicModule> result = modules;
        AppMethodBeat.o(98249);
        return result;
    }
}
