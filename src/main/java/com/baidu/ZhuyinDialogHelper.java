/*
 * Decides whether to show a one-time dialog about updating the traditional Zhuyin dictionary, and
 * shows it. refreshDialogState caches a feature-config value in dialogState.
 * shouldShowUpdateDialog checks that value along with the input mode, two stored flags and any
 * open dialog. showUpdateDialog replaces the tracked dialog and sets the shown flag.
 * refreshDialogState must run before shouldShowUpdateDialog can return true.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.input_vivo.R;

public final class ZhuyinDialogHelper {
    /**
     * Starts at 0 and stays 0 outside input type 38 or once the trans hint is shown;
     * shouldShowUpdateDialog needs exactly 2.
     */
    public static int dialogState;

    public static final void setUpdateDialogShown(boolean isShown) {
        AppPrefs.defaultLog.putBoolean("key_has_shown_zhuyin_tradictional_update_dialog", isShown);
    }

    public static final boolean isUpdateDialogShown() {
        return AppPrefs.defaultLog.getBoolean("key_has_shown_zhuyin_tradictional_update_dialog", false);
    }

    public static final void setTransHintShown(boolean isShown) {
        AppPrefs.defaultLog.putBoolean("key_has_shown_zhuyin_tradictional_trans_hint", isShown);
    }

    public static final boolean isTransHintShown() {
        return AppPrefs.defaultLog.getBoolean("key_has_shown_zhuyin_tradictional_trans_hint", false);
    }

    public static final boolean isTraditionalInputMode() {
        return ImeGlobal.imeService.inputModeController.currentType == 38;
    }

    public static final boolean isSupported() {
        return false;
    }

    public static final boolean isDialogShowing() {
        Dialog dialog = AppConfig3.currentDialog;
        return dialog == null ? false : dialog.isShowing();
    }

    public static final boolean shouldShowUpdateDialog() {
        return isTraditionalInputMode() && !isUpdateDialogShown() && !isTransHintShown() && dialogState == 2 && !isDialogShowing();
    }

    public static final void refreshDialogState() {
        dialogState = (isTraditionalInputMode() && !isTransHintShown()) ? IptCoreManager.getFeatureConfig().getZhuyinCzInfo2() : 0;
    }

    public static final void showUpdateDialog(final Context context) {
        // A null context returns before any flag or dialog changes, so the dialog can still be
        // offered later.
        if (context == null) return;
        Dialog dialog = AppConfig3.currentDialog;
        // Only one dialog is tracked in AppConfig3.currentDialog; any earlier one is dismissed
        // before this one takes its place.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The positive button carries the cancel label and only dismisses the dialog; the negative
        // one carries the update label and navigates away.
        Dialog create = new DialogBuilder(context)
                .setTitleRes(R.string.zhuyin_tradictional_dict_update_title)
                .setMessageRes(R.string.zhuyin_tradictional_dict_update_message)
                .setPositiveButton(R.string.cancel, ZhuyinDialogHelper::onCancelClicked)
                .setNegativeButton(R.string.update_app, (dialogInterface, i) -> onUpdateClicked(context, dialogInterface, i))
                .create();
        create.setCanceledOnTouchOutside(true);
        AppConfig3.currentDialog = create;
        ImeGlobal.showDialogDefault(create);
        // Set as soon as the dialog is shown, whichever button is pressed later, so
        // shouldShowUpdateDialog stays false from then on.
        setUpdateDialogShown(true);
    }

    public static final void onCancelClicked(DialogInterface it, int i) {
        it.dismiss();
    }

    public static final void onUpdateClicked(Context context, DialogInterface dialog, int i) {
        ActivityRouter2.navigate(context, (byte) 34, "34013184");
    }
}
