package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;

import com.baidu.input_vivo.R;

/**
 * The look of the notice centre's pages: the theme of the screen, the sizes taken from the
 * screen's density and the colours of the titles and texts (light, or dark in night mode).
 */
public final class ThemeHelper {
    public static Resources resources;
    public static float density = 1f;
    /** The padding of a row and of a page, in pixels. */
    public static int padding;
    public static int titleColor;
    public static int unreadColor;
    public static int textColor;
    public static int hintColor;
    public static int backColor;

    private ThemeHelper() {
    }

    public static void initTheme(Activity activity) {
        activity.setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar);
    }

    public static void initResources(Resources res) {
        resources = res;
    }

    public static void initSize(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        padding = (int) (12 * density + 0.5f);
    }

    public static void initColor(Context context) {
        boolean night = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        unreadColor = context.getResources().getColor(R.color.note_center_title_back);
        titleColor = night ? Color.WHITE : Color.BLACK;
        textColor = night ? Color.LTGRAY : Color.DKGRAY;
        hintColor = Color.GRAY;
        backColor = night ? Color.BLACK : Color.WHITE;
    }
}
