/*
 * Returns the full screen height in pixels, navigation bar included, measured through the
 * application context. It picks one of three ways by API level and by whether the device has a
 * hardware Home key.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScreenHeightUtil {

    /**
     * 获取屏幕真实高度（包含导航栏）
     */
    public static int getScreenHeight() {
        AppMethodBeat.i(130857);
        Context context = AppConfig3.getApplication();
        // On API 17 and up, getRealSize reports the whole physical display, so no bar height needs
        // to be added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point realSize = new Point();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getRealSize(realSize);
            int height = realSize.y;
            AppMethodBeat.o(130857);
            return height;
        }
        // A hardware Home key is taken to mean there is no on-screen navigation bar, so the
        // display metrics height is returned as is.
        if (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)) {
            int height = context.getResources().getDisplayMetrics().heightPixels;
            AppMethodBeat.o(130857);
            return height;
        }
        // Otherwise the system dimen for the bar height is added, or 0 if the resource is missing.
        // For example, 1776 plus 144 gives 1920.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
        int height = context.getResources().getDisplayMetrics().heightPixels + navigationBarHeight;
        AppMethodBeat.o(130857);
        return height;
    }

}
