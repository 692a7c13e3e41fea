package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** The system's dark (night) mode: whether a context shows it, and vivo's per-view night mode. */
public final class NightModeUtils2 {

    private NightModeUtils2() {
    }

    /** Whether the context's configuration is in night (dark) mode. */
    public static boolean isNightMode(Context context) {
        if (context == null) {
            return false;
        }
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Sets vivo's night mode of a view (0 keeps the view's own colours instead of the system's
     * automatic darkening), where the ROM has it.
     */
    public static void setNightMode(View view, int mode) {
        VersionUtil.setViewNightMode(view, mode);
    }
}
