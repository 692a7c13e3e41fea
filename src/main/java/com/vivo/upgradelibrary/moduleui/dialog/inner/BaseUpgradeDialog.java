/*
 * Builds and shows the upgrade dialog inside the activity returned by
 * VivoUpgradeActivityDialog.getActivity(), and rebuilds it when the configuration changes.
 * showDialog first layers themes on that activity through applyTheme, which asks subclasses for
 * theme ids and the overlay. It then inflates contentView, wraps it in a CompatDialog, shows it
 * and applies night-mode backgrounds. The static supportSystemNight flag is recomputed on every
 * show and read by adjustNightBackground and DialogUtils.adjustDialogPanel, so it must be set
 * before either of them runs.
 */
package com.vivo.upgradelibrary.moduleui.dialog.inner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.vivo.upgradelibrary.R;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.interfaces.NightMode;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.moduleui.common.utils.DialogUtils;
import com.vivo.upgradelibrary.moduleui.dialog.common.CommonDialog2;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogDismissListener;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogKeyListener;
import com.vivo.upgradelibrary.moduleui.dialog.common.DialogViewUtils;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.CompatDialog;

public abstract class BaseUpgradeDialog extends CommonDialog2 {
    /**
     * Hook for subclasses that need another layout; showDialog stores the return value in
     * contentView, so an override must return the inflated root view.
     */
    public View createView(VivoUpgradeActivityDialog activityDialog) {
        contentView = View.inflate(activityDialog, R.layout.vivo_upgrade_new_dialog_message, null);
        return contentView;
    }

    @Override
    public void showDialog() {
        applyTheme();
        // Recomputed before the null-activity check, so this shared static flag changes even when
        // no dialog is shown; it is true only in auto-reverse mode while the system is in night
        // mode.
        CommonDialog2.supportSystemNight = UpgradeModleBuilder.getNightMode() == NightMode.SYSTEM_AUTO_REVERSE_NIGHT_MODE && SystemUtils.isNightModeOn(ModuleBridge.instance.getContext());
        Logger2.info("DialogUtils", "isSupportSystemNight " + supportSystemNight);
        Logger2.info("SdkDialog", "initDialog");
        VivoUpgradeActivityDialog activityDialog = VivoUpgradeActivityDialog.getActivity();
        if (activityDialog == null) {
            Logger2.error("SdkDialog", "activityDialog is null!");
            return;
        } else {
            contentView = createView(activityDialog);
            // A new CompatDialog is built on every show, and the key and dismiss listeners are
            // attached before show() so events reach this object from the start.
            compatDialog = new CompatDialog(activityDialog);
            compatDialog.setView(contentView);
            compatDialog.buildDialog();
            compatDialog.setCanceledOnTouchOutside(false);
            compatDialog.setOnKeyListener(new DialogKeyListener(this));
            compatDialog.setOnDismissListener(new DialogDismissListener(this));
            compatDialog.show();
            onDialogShown();
        }
        // Must come after show(), because adjustNightBackground reads
        // compatDialog.getDialog().getWindow().
        adjustNightBackground(contentView);
        // Runs after adjustNightBackground, so a transparent color set there is replaced by no
        // background at all.
        if (OsVersionUtils.shouldClearBackground()) {
            contentView.setBackground(null);
        }
        DialogUtils.adjustDialogPanel(supportSystemNight, compatDialog);
    }

    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();
        Logger2.debug("CustomAlertDialog", "showConfigurationChangedView");
        // The old dialog is closed and its state reset before rebuilding. updateDialog runs only
        // after showDialog has created the new views, and both calls are skipped when no activity
        // exists.
        closeDialog();
        resetState();
        if (VivoUpgradeActivityDialog.getActivity() != null) {
            showDialog();
            updateDialog();
        }
    }

    public void applyTheme() {
        Activity activityDialog = VivoUpgradeActivityDialog.getActivity();
        if (activityDialog == null) {
            return;
        }
        Logger2.info("CustomAlertDialog", "initStyle");
        // Themes are applied in order: the normal theme, then the one for the configured night
        // mode, then the overlay from applyOverlayTheme. Auto-reverse mode applies the day theme
        // before the auto-reverse one, and any other mode gets only the normal theme and the
        // overlay.
        activityDialog.setTheme(getNormalThemeId());
        switch (UpgradeModleBuilder.getNightMode()) {
            case SYSTEM_AUTO_REVERSE_NIGHT_MODE:
                activityDialog.setTheme(getDayThemeId());
                activityDialog.setTheme(getAutoReverseThemeId());
                break;
            case NOT_SUPPORT_NIGHT_MODE:
            case DAY_MODE:
                activityDialog.setTheme(getDayThemeId());
                break;
            case NIGHT_MODE:
                activityDialog.setTheme(getNightThemeId());
                break;
            default:
                break;
        }
        applyOverlayTheme();
    }

    public void adjustNightBackground(View contentView) {
        // Runs only on API 28 and above. Outside auto-reverse mode the window decor view gets
        // night mode 0, and so does dialogContentView's view unless BuildFlags.enabled is set. In
        // auto-reverse mode with system night on, contentView is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (UpgradeModleBuilder.getNightMode() != NightMode.SYSTEM_AUTO_REVERSE_NIGHT_MODE) {
                DialogViewUtils.setViewNightMode(compatDialog.getDialog().getWindow().getDecorView(), 0);
            }
            if (!BuildFlags.enabled && dialogContentView != null) {
                DialogViewUtils.setViewNightMode(dialogContentView.getView(), 0);
            }
            if (supportSystemNight && contentView != null && UpgradeModleBuilder.getNightMode() == NightMode.SYSTEM_AUTO_REVERSE_NIGHT_MODE) {
                contentView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
