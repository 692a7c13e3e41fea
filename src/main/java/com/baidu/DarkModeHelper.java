package com.baidu;

import android.content.Context;
import android.content.res.Configuration;

/** Whether the system shows its dark (night) UI mode. */
public final class DarkModeHelper {

    private DarkModeHelper() {
    }

    public static boolean isDarkMode() {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
