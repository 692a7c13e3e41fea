/*
 * Declares a startable view over material categories that exposes its items and categories and
 * takes a selected index, a tab-switch callback and a selection listener.
 */
package com.baidu;

import com.baidu.input.emojis.material.ARMaterialCategroyList;

import java.util.List;

public interface MaterialCategoryView extends Startable {

    List<?> getItems();

    void setSelectedCategory(int selectedCategory);

    void setCallback(TabSwitchListener tabSwitchListener);

    /**
     * 设置选择监听
     */
    void setSelectionListener(ArConfig arConfig);

    List<ARMaterialCategroyList.ARMaterialCategroy> getMaterialCategories();
}
