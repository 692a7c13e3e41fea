package com.baidu;

import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;

/**
 * Told of the AR material panel's choices: a material (action 111 chosen, 222 to apply, 444
 * removed) and a category.
 */
public interface ArMaterialListener extends ARMaterialAdapter.MaterialClickListener {
    void onMaterialSelect(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy category, int action);

    void onCategorySelect(ARMaterialCategroyList.ARMaterialCategroy category);

    @Override
    default void onMaterialClick(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy category, int type) {
        onMaterialSelect(material, category, type);
    }

    @Override
    default void onCategoryClick(ARMaterialCategroyList.ARMaterialCategroy category) {
        onCategorySelect(category);
    }
}
