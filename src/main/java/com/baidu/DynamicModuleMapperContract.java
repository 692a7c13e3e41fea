/*
 * Declares one operation that maps a module type, its data items and a detail model to a list of
 * modules.
 */
package com.baidu;

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public interface DynamicModuleMapperContract {
    List<DynamicModule> createModules(DynamicModuleType type, List<DynamicDataItem> itemList, DynamicDetailModuleModel detailModuleModel);
}
