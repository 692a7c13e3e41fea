package com.baidu;

import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;

import java.util.ArrayList;

/**
 * The AR maker's material presenter, as its lists and panels call it. Data types: 1 the material
 * list, 2 the live photo's face materials, 3 its emotion materials. States: 100 select and prepare
 * a material, 200 a selected material clicked again.
 */
public interface ArMaterialContract {
    void onTabChanged(int type, ARMaterialCategroyList.ARMaterialCategroy category);

    void onCategoryChanged(int type, ARMaterialCategroyList.ARMaterialCategroy category);

    void onTabAction(int type);

    void handleMaterialState(ARMaterial material, int dataType, int state);

    void handleMaterialEvent(MaterialConfig event);

    void enterLivePhotoMode(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy category);

    void enterLivePhotoOnly();

    void setListener(ARMaterialAdapter.MaterialClickListener listener);

    void setAutoSelectPending(boolean pending);

    void showPhotoPicker(int type, ArParam arParam);

    void selectMaterialInCategory(int category, int materialId);

    ArrayList<Integer> getSupportedIds();
}
