package com.baidu;

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.Collections;
import java.util.List;

/**
 * A title module's items make one title row: the first item is the title, the second its
 * subtitle and the third the "more" entry.
 */
public final class TitleModuleMapper implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType type, List<DynamicDataItem> itemList, DynamicDetailModuleModel detailModuleModel) {
        return Collections.singletonList(new DynamicModuleItem4(type, itemList, detailModuleModel));
    }
}
