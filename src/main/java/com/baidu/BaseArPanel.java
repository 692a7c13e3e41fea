package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialFlowDialog;
import com.baidu.input_vivo.R;

import java.util.List;

/**
 * A panel of the AR maker that shows materials for its presenter. Data types as in
 * {@link ArMaterialContract}: 1 the material list, 2 and 3 the live photo's lists.
 */
public abstract class BaseArPanel<P> implements LivePhotoView {
    public final Context baseContext;
    public P presenter;

    public BaseArPanel(Context context) {
        this.baseContext = context;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract View getView();

    public abstract void notifyMaterialItem(int type, ARMaterial material);

    public abstract void refreshView(int type);

    public abstract void refreshView(int type, List<?> list);

    public abstract void refreshView(int type, ARMaterial material);

    public abstract void setCurItem(int type, ARMaterial material);

    public abstract void showAddPhotoWindow(PlaceholderMarker marker);

    public abstract void enterlivePhotoWithoutApplying();

    public abstract void showMaterialNonExistenceReason(String reason);

    /** A panel without the live photo's lists stays as it is. */
    public void enterLivePhotoMode(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy category) {
    }

    public void exitLivePhotoMode() {
    }

    /** A panel without the category strip has nothing to scroll. */
    public void scrollToCategory(ARMaterialCategroyList.ARMaterialCategroy category) {
    }

    @Override
    public void showNetError() {
        ToastHelper.showToastResource(R.string.net_error);
    }

    @Override
    public void showDownloadFailed() {
        ToastHelper.showToastResource(R.string.ar_material_download_failed);
    }

    @Override
    public void showMaterialIncompatible() {
        ToastHelper.showToastResource(R.string.ar_material_incompatible);
    }

    @Override
    public void showArFlowAlertDialog(Callback2<Boolean> callback) {
        ARMaterialFlowDialog dialog = new ARMaterialFlowDialog(baseContext);
        dialog.setResultCallback(callback);
        dialog.show();
    }
}
