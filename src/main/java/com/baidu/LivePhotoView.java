package com.baidu;

import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;

import java.util.List;

/**
 * The view of the AR maker's material presenter: its lists by data type (1 the material list,
 * 2 and 3 the live photo's) and the prompts it shows while a material downloads.
 */
public interface LivePhotoView {
    void notifyMaterialItem(int type, ARMaterial material);

    void refreshView(int type);

    void refreshView(int type, List<?> list);

    void refreshView(int type, ARMaterial material);

    void setCurItem(int type, ARMaterial material);

    void scrollToCategory(ARMaterialCategroyList.ARMaterialCategroy category);

    void enterlivePhotoWithoutApplying();

    void showAddPhotoWindow(PlaceholderMarker marker);

    void showMaterialNonExistenceReason(String reason);

    void showNetError();

    void showDownloadFailed();

    void showMaterialIncompatible();

    /** Asks before a download over mobile data; the callback hears whether to go on. */
    void showArFlowAlertDialog(Callback2<Boolean> callback);
}
