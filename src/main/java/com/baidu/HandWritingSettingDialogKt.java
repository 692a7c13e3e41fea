/*
 * Builds and shows the handwriting settings dialog on the input method service and handles what
 * happens when it closes. Showing it first checks for NEON support and returns null with a toast
 * when that is missing. Otherwise it hides the handwriting view, shows the dialog and applies the
 * input font to its window. Confirm stores the selected mode for the current orientation. The
 * settings button records a statistic and opens a settings page. Any dismissal sets a config flag
 * and refreshes handwriting when the keyboard is in handwriting input.
 */
package com.baidu;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.handwriting.HandWritingSettingView;
import com.baidu.input_vivo.R;
import com.baidu.util.font.FontTypefaceUtil;

public final class HandWritingSettingDialogKt {
    /**
     * imeService must not be null; the method returns the shown Dialog, or null when NEON is
     * unsupported.
     */
    public static final Dialog showHandWritingSettingDialog(ImeService imeService) {
        AppMethodBeat.i(139352);
        Preconditions.checkNotNullParameter((Object) imeService, "context");
        if (!DeviceRomInfo.hasNeon()) {
            ToastUtil.showTextRes(imeService, R.string.not_support_neon, Toast.LENGTH_SHORT);
            AppMethodBeat.o(139352);
            return null;
        }
        HandWritingSettingView handWritingSettingView = new HandWritingSettingView((Context) imeService);
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder((Context) imeService);
        alertDialogBuilder.setTitle(R.string.hw_title);
        alertDialogBuilder.setView((View) handWritingSettingView);
        // The confirm label sits on the negative button and the settings label on the positive
        // one; the lambda captures the view, so the mode is read at click time.
        alertDialogBuilder.setNegativeButton(R.string.bt_confirm, (dialog, which) -> onConfirmClick(handWritingSettingView, dialog, which));
        alertDialogBuilder.setPositiveButton(R.string.hw_setting, HandWritingSettingDialogKt::onSettingClick);
        alertDialogBuilder.setOnDismissListener((DialogInterface.OnDismissListener) HandWritingSettingDialogKt::onDialogDismiss);
        // Hides the writing surface before the dialog appears; its Unit-or-null result is ignored
        // here.
        refreshHandWritingView();
        Dialog create = alertDialogBuilder.build();
        Preconditions4.checkNotNullExpressionValue((Object) create, "imeAlertDialog.create()");
        ImeGlobal.showDialogDefault(create);
        // The font is bound after showDialogDefault, and both the window and its decor view are
        // null-checked first.
        Window window = create.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                FontTypefaceUtil.bindInputFont(decorView, false);
            }
        }
        AppMethodBeat.o(139352);
        return create;
    }

    public static final void logSettingsOpen() {
        AppMethodBeat.i(139354);
        StatisticsManager.getInstance().record(594);
        // Uses the global service as the navigation context, so it needs no reference to the
        // dialog.
        ActivityRouter2.navigate((Context) ImeGlobal.imeService, (byte) 90, (String) null);
        AppMethodBeat.o(139354);
    }

    public static final void onConfirmClick(HandWritingSettingView handWritingSettingView, DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(139356);
        Preconditions.checkNotNullParameter((Object) handWritingSettingView, "$contentView");
        setHandWritingMode(handWritingSettingView.getCurrentSelectedMode());
        AppMethodBeat.o(139356);
    }

    public static final void onSettingClick(DialogInterface dialogInterface, int i) {
        AppMethodBeat.i(139357);
        logSettingsOpen();
        AppMethodBeat.o(139357);
    }

    public static final void onDialogDismiss(DialogInterface dialogInterface) {
        boolean z = true;
        AppMethodBeat.i(139358);
        // Option 2731 is set to true on every dismissal, whichever button closed the dialog.
        ImeGlobal.abTestConfig.setBoolOption(2731, true);
        ImeService imeService = ImeGlobal.imeService;
        KeyboardPanel keyboardPanel;
        // z stays true only when the service and keyboard panel both exist and the panel is in
        // handwriting input.
        if (imeService == null || (keyboardPanel = imeService.keyboardPanel) == null || !keyboardPanel.isHandwritingInput()) {
            z = false;
        }
        if (z) {
            // The global service is read again before each use, and each read is null-checked.
            ImeService imeService2 = ImeGlobal.imeService;
            if (imeService2 != null) {
                imeService2.refreshSwitchWithHW(false);
            }
            ImeService imeService3 = ImeGlobal.imeService;
            if (imeService3 != null) {
                SoftKeyboardView imeViewManager = imeService3.keyboardView;
                if (imeViewManager != null) {
                    imeViewManager.updateHandwriting();
                }
            }
        }
        AppMethodBeat.o(139358);
    }

    public static final void setHandWritingMode(int mode) {
        AppMethodBeat.i(139353);
        // Writes only when mode differs from the stored value for the current orientation. For
        // example, in portrait with 1 stored, mode 2 sets portraitHwMode to 2 and calls
        // savePortraitMode(2), while mode 1 changes nothing. The in-memory field holds mode
        // narrowed to a byte, while the full int goes to ScreenMetrics.
        if ((AppConfig3.isPortrait ? ImeSettings2.portraitHwMode : ImeSettings2.landscapeHwMode) != mode) {
            if (AppConfig3.isPortrait) {
                ImeSettings2.portraitHwMode = (byte) mode;
            } else {
                ImeSettings2.landscapeHwMode = (byte) mode;
            }
            if (AppConfig3.isPortrait) {
                ScreenMetrics.savePortraitMode(mode);
            } else {
                ScreenMetrics.saveLandscapeMode(mode);
            }
            ImeThemeUtil.getThemeId();
        }
        AppMethodBeat.o(139353);
    }

    /**
     * Returns Unit.INSTANCE when the view was hidden, and null when the service, view
     * manager or view is missing.
     */
    public static final Unit refreshHandWritingView() {
        AppMethodBeat.i(139355);
        ImeService imeService = ImeGlobal.imeService;
        Unit kotlinUnit = null;
        if (imeService != null) {
            SoftKeyboardView imeViewManager = imeService.keyboardView;
            if (imeViewManager != null) {
                TouchTrackView handwritingView = imeViewManager.handwritingView;
                if (handwritingView != null) {
                    // The writing surface goes away under the dialog; its dismissal shows it again.
                    handwritingView.hide();
                    kotlinUnit = Unit.INSTANCE;
                }
            }
        }
        AppMethodBeat.o(139355);
        return kotlinUnit;
    }
}
