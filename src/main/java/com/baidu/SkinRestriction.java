package com.baidu;

import android.content.Context;

import com.baidu.input.theme.ThemeInfo;

/**
 * Whether the keyboard may install (or edit) a skin itself. When {@link SkinInstallGuard} blocks
 * installs, the skin must go through another app: 1 when {@link TargetAppManager} names it, 2
 * for the theme store in general; 0 means allowed.
 */
public final class SkinRestriction {
    private SkinRestriction() {
    }

    /** 0 allowed, 1 blocked (go to the current target app), 2 blocked (go to the theme store). */
    public static int checkAllowed(ThemeInfo theme) {
        if (!SkinInstallGuard.isInstallBlocked()) {
            return 0;
        }
        return TargetAppManager.getInstance().getCurrentTarget() != null ? 1 : 2;
    }

    /** Tells the user where to go instead; longHint keeps it on screen longer. */
    public static void showHint(Context context, String message, boolean longHint) {
        SkinInstallGuard.showBlockedDialog(context, message, longHint);
    }
}
