/*
 * Callback that receives the loaded list of DynamicDetailModuleModel entries.
 */
package com.baidu;

import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;

import java.util.List;

public interface ModuleListListener {
    public void onModulesLoaded(List<DynamicDetailModuleModel> moduleModels);
}
