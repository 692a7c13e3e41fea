package com.vivo.upgradelibrary.common.modulebridge.bridge;

import android.view.View;

import com.vivo.upgradelibrary.normal.upgrademode.UiBaseUpgradeCallback;

/**
 * The upgrade dialog as the upgrade modes drive it: start it (its activity is started when none is
 * there) with the dialog data held in the bridge holder, update, dismiss or finish it, show the
 * download's progress and messages.
 */
public interface UiBridge {
    /** Makes the dialog's main-thread handler ready, before a dialog is recovered. */
    void prepare();

    void start();

    void showDialog();

    void updateDialog();

    void dismissDialog();

    void destroyDialog();

    void removeDialog();

    void recoverActivity();

    void destroyDialogDelayed();

    void releaseResources();

    void setProgress(int progress);

    boolean isDialogActive();

    boolean isForeground();

    void setDialogView(View view, String text);

    void setDialogMessage(int messageId, String text);

    void requestStoragePermission(String[] permissions, UiBaseUpgradeCallback callback);

    void reportClick(View view, String text);
}
