package com.baidu;

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the large emoticon grid's items two to a row: one DynamicDetailModuleItem2 for each pair,
 * the last row holding one item when their count is odd.
 */
public final class EmoticonGridDecoration implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType type, List<DynamicDataItem> itemList, DynamicDetailModuleModel detailModuleModel) {
        Preconditions4.checkNotNullParameter(type, "moduleType");
        Preconditions4.checkNotNullParameter(itemList, "data");
        List<DynamicModule> modules = new ArrayList<>();
        for (int start = 0; start < itemList.size(); start += 2) {
            List<DynamicDataItem> row = new ArrayList<>(itemList.subList(start, Math.min(start + 2, itemList.size())));
            modules.add(new DynamicDetailModuleItem2(type, row, detailModuleModel));
        }
        return modules;
    }
}
