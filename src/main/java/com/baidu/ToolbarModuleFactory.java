package com.baidu;

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.Collections;
import java.util.List;

/** Makes a toolbar module's one grid of all its entries. */
public final class ToolbarModuleFactory implements DynamicModuleMapperContract {
    @Override
    public List<DynamicModule> createModules(DynamicModuleType type, List<DynamicDataItem> itemList, DynamicDetailModuleModel detailModuleModel) {
        return Collections.singletonList(new DynamicGridModule(type, itemList, detailModuleModel));
    }
}
