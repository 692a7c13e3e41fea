/*
 * Decides whether to show the fold split-keyboard guide toast, shows it and records in preferences
 * that it was shown. It also turns the split keymap off when neither handwriting nor a logged-in
 * account is available.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public final class FoldSplitGuide {
    public static final void checkFoldSplitGuide() {
        AppMethodBeat.i(140228);
        // Split is turned off only when all three hold: handwriting is unavailable, no account is
        // logged in, and the split keymap is enabled.
        if (!ImeGlobal.isHandwritingAvailable() && !AccountManager3.getInstance().isLoggedIn() && ImeGlobal.isSplitKeymapEnabled()) {
            ImeGlobal.toggleKeymapSplit(false);
        }
        AppMethodBeat.o(140228);
    }

    public static final boolean shouldShowFoldSplitGuide() {
        AppMethodBeat.i(140225);
        boolean show = false;
        // The preference flag is set by showFoldSplitGuideToast, which makes the guide a one-time
        // event.
        if (!ImeGlobal.isSimejiFontEnabled() && !AppPrefs.defaultLog.getBoolean("key_fold_split_guide_toast", false) && !CtaPermissionManager.hasAnyValid(0) && ImeGlobal.isKeymapEnabled()) {
            // no guide while another dialog is on screen
            Dialog dialog = AppConfig3.currentDialog;
            show = dialog == null || !dialog.isShowing();
        }
        AppMethodBeat.o(140225);
        return show;
    }

    public static final void showFoldSplitGuideToast() {
        AppMethodBeat.i(140226);
        ToastUtil.showMessage(R.string.toast_fold_split_guide, true);
        // Written after the toast is shown, so shouldShowFoldSplitGuide returns false from then
        // on.
        AppPrefs.defaultLog.putBoolean("key_fold_split_guide_toast", true);
        AppMethodBeat.o(140226);
    }

    /** Same as {@link #shouldShowFoldSplitGuide()}. */
    public static boolean shouldShow() {
        return shouldShowFoldSplitGuide();
    }

    /** Same as {@link #showFoldSplitGuideToast()}. */
    public static void show() {
        showFoldSplitGuideToast();
    }
}
