package com.baidu;

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of a four-column grid: the items four to a row (the last row may be short), each
 * row a {@link DynamicModuleItem6}.
 */
public final class GridModuleBuilder implements DynamicModuleMapperContract {
    private static final int SPAN_COUNT = 4;

    @Override
    public List<DynamicModule> createModules(DynamicModuleType type, List<DynamicDataItem> items, DynamicDetailModuleModel model) {
        List<DynamicModule> rows = new ArrayList<>();
        for (int start = 0; start < items.size(); start += SPAN_COUNT) {
            rows.add(new DynamicModuleItem6(type, new ArrayList<>(items.subList(start, Math.min(items.size(), start + SPAN_COUNT))), model));
        }
        return rows;
    }
}
