/*
 * Splits data items into consecutive modules of at most three items each, all built with the same
 * module type and detail model.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

public final class DynamicModuleSplitter implements DynamicModuleMapperContract {

    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel model) {
        AppMethodBeat.i(99616);
        List<DynamicModule> modules = new ArrayList();
        int step = 3;
        // 每 step 个数据组成一个模块，lastStart 为最后一组的起始下标
        int lastStart = IntProgression2.getLastElement(0, data.size() - 1, step);
        // A negative lastStart skips the loop and returns an empty list.
        if (lastStart >= 0) {
            int i = 0;
            while (true) {
                int n = i;
                i = n + step;
                List<DynamicDataItem> list = new ArrayList();
                // j < data.size() trims the last group, e.g. 7 items give groups starting at 0, 3
                // and 6, the last holding one item.
                for (int j = n; j < i && j < data.size(); j++) {
                    list.add(data.get(j));
                }
                modules.add(new DynamicModuleItem10(moduleType, list, model));
                // The loop stops only when n equals lastStart, so lastStart must be a start
                // reached in steps of 3 from 0.
                if (n == lastStart) {
                    break;
                }
            }
        }
        AppMethodBeat.o(99616);
        return modules;
    }
}
