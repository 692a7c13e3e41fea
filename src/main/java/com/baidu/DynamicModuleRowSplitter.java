/*
 * Splits a flat list of data items into consecutive pairs and makes one DynamicDetailModuleItem2
 * per pair, each carrying the same module type and detail model. An odd item count leaves a final
 * one-item row, and empty data gives an empty list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.internal.ProgressionUtilKt;

public final class DynamicModuleRowSplitter implements DynamicModuleMapperContract {
    // Groups the data items into rows of two and wraps each row in a module.
    @Override
    public List<DynamicModule> createModules(DynamicModuleType moduleType, List<DynamicDataItem> data, DynamicDetailModuleModel model) {
        AppMethodBeat.i(98361);
        Preconditions4.checkParameter(moduleType, "moduleType");
        Preconditions4.checkParameter(data, "data");
        List<DynamicModule> modules = new ArrayList<>();
        int lastIndex = data.size() - 1;
        int rowStart = 0;
        // This is the largest even index not above lastIndex, so 5 items (lastIndex 4) give rows
        // starting at 0, 2 and 4. Empty data gives lastIndex -1, the result is -1, and the loop is
        // skipped.
        int lastRowStart = ProgressionUtilKt.getProgressionLastElement(0, lastIndex, 2);
        if (lastRowStart >= 0) {
            while (true) {
                int rowEnd = rowStart + 2;
                List<DynamicDataItem> rowItems = new ArrayList<>();
                // The size check ends the last row early for odd lengths, so 5 items produce a
                // final row holding only index 4.
                for (int index = rowStart; index < rowEnd && index < data.size(); index++) {
                    rowItems.add(data.get(index));
                }
                modules.add(new DynamicDetailModuleItem2(moduleType, rowItems, model));
                // The loop stops after building the row that starts at lastRowStart, which was
                // computed before the loop.
                if (rowStart == lastRowStart) {
                    break;
                }
                rowStart = rowEnd;
            }
        }
        AppMethodBeat.o(98361);
        return modules;
    }
}
