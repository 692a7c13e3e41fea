/*
 * Builds and shows the upgrade dialog through a DialogBuilder4 whose theme depends on the OS
 * version, and exposes it behind DialogApi. Content, title and button setters forward to the
 * builder and return this for chaining, and build() then creates the Dialog held in the field.
 * Listener and cancel setters act on that Dialog, so they only take effect after build(). show()
 * also tunes a VDialog by disabling slide-down cancel and then either enabling a blurred
 * background or choosing a background color from the night mode.
 */
package com.vivo.upgradelibrary.vivostyledialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.baidu.DialogBuilder4;
import com.torviria.widget.dialog.VCustomRoundRectLayout;
import com.torviria.widget.dialog.VDialog;
import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.interfaces.NightMode;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;

public final class DialogWrapper implements DialogApi {

    public Dialog dialog;

    public final DialogBuilder4 dialogBuilder;

    /**
     * The vos50 style is used when OsVersionUtils reports that version and the VDialog theme
     * otherwise; the choice is made once for each wrapper.
     */
    public DialogWrapper(Context context) {
        if (OsVersionUtils.isVos50()) {
            dialogBuilder = new DialogBuilder4(context, R.style.vivo_upgrade_dialog_custom_vos50);
        } else {
            dialogBuilder = new DialogBuilder4(context, R.style.vivo_upgrade_VDialog_Theme);
        }
    }

    @Override
    public DialogApi setView(View view) {
        dialogBuilder.setView(view);
        return this;
    }

    @Override
    public DialogApi setTitle(String title) {
        dialogBuilder.setTitle(title);
        return this;
    }

    @Override
    public DialogApi setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        dialogBuilder.setPositiveButton(resId, listener);
        return this;
    }

    @Override
    public DialogApi setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        dialogBuilder.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public DialogApi setPositiveButton(int resId) {
        dialogBuilder.setPositiveButton(resId);
        return this;
    }

    @Override
    public DialogApi setPositiveButton(String text) {
        dialogBuilder.setPositiveButton(text);
        return this;
    }

    @Override
    public DialogApi setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        dialogBuilder.setNegativeButton(resId, listener);
        return this;
    }

    @Override
    public DialogApi setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        dialogBuilder.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public DialogApi setNeutralButton(int resId, DialogInterface.OnClickListener listener) {
        dialogBuilder.setNeutralButton(resId, listener);
        return this;
    }

    @Override
    public DialogApi setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        dialogBuilder.setNeutralButton(text, listener);
        return this;
    }

    @Override
    public DialogApi build() {
        // Each call creates a new dialog from the builder and overwrites the field, so listeners
        // and flags set on an earlier dialog have to be applied again.
        dialog = dialogBuilder.create();
        return this;
    }

    @Override
    public void dismiss() {
        // Does nothing before build() or while the dialog is hidden; any exception from dismiss is
        // logged as a warning and is not thrown to the caller.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Logger2.warn("CompatDialog", "Exception:" + e);
            }
        }
    }

    @Override
    public void show() {
        try {
            // Needs build() first, because with a null dialog this call throws and the catch below
            // only logs it.
            dialog.show();
            if (dialog instanceof VDialog) {
                ((VDialog) dialog).setCancelOnSlideDown(false);
                if (OsVersionUtils.isBlurSupported()) {
                    // The night mode decides the blur: NIGHT_MODE gives a dark blur, DAY_MODE and
                    // NOT_SUPPORT_NIGHT_MODE give a light one, and any other mode returns here
                    // with neither blur nor a background color set.
                    boolean darkMode = false;
                    NightMode nightMode = UpgradeModleBuilder.getNightMode();
                    if (nightMode == NightMode.NIGHT_MODE) {
                        darkMode = true;
                    } else if (nightMode != NightMode.NOT_SUPPORT_NIGHT_MODE && nightMode != NightMode.DAY_MODE) {
                        // 其他模式不开启模糊背景
                        return;
                    }
                    View view = ((VDialog) dialog).getBackgroundView();
                    // Blur is only turned on when the background view is a VCustomRoundRectLayout,
                    // and any other view is left as it is.
                    if (view instanceof VCustomRoundRectLayout) {
                        ((VCustomRoundRectLayout) view).setBlurEnable(true, darkMode);
                    }
                } else {
                    View dialogView = ((VDialog) dialog).getBackgroundView();
                    // Without blur support the background color follows the night mode, so
                    // NIGHT_MODE, for example, picks the night color; a mode not listed leaves the
                    // background unchanged.
                    switch (UpgradeModleBuilder.getNightMode()) {
                        case CUSTOM_NIGHT_MODE:
                            dialogView.setBackgroundResource(R.color.vivo_upgrade_dialog_bg_color_day_night);
                            break;
                        case NIGHT_MODE:
                            dialogView.setBackgroundResource(R.color.vivo_upgrade_dialog_bg_color_night);
                            break;
                        case DAY_MODE:
                        case NOT_SUPPORT_NIGHT_MODE:
                        case SYSTEM_AUTO_REVERSE_NIGHT_MODE:
                            dialogView.setBackgroundResource(R.color.vivo_upgrade_dialog_bg_color_day);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from showing or styling is logged and swallowed, so a caller can only
            // detect a failed show through isShowing().
            Logger2.error("dialog show error ", "Exception:" + e);
        }
    }

    @Override
    public boolean isShowing() {
        // Reports false until build() has created a dialog.
        boolean isShow = false;
        if (dialog != null) {
            isShow = dialog.isShowing();
        }
        return isShow;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Before build() the listener is dropped without any error, so it must be set after
        // build().
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Follows the same rule as the other setters that act on the built dialog: the call is
        // ignored while the dialog is null.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    @Override
    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        if (dialog != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
    }

    @Override
    public Button getButton(int whichButton) {
        return null;
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }
}
