/*
 * Adjusts an Android Window for display cutouts and the status bar. setFringeScreenFull and
 * setFringeScreenPart branch on API level: from 33 both delegate to fitSystemWindowForT, which
 * chooses by AppConfig3.isPortrait. On 28 to 32 they set the cutout mode directly, and below 28
 * they do nothing. setFullScreenFlag and setLayoutFullScreen set the layout-fullscreen system UI
 * flag, and getContext supplies a Context.
 */
package com.baidu.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.baidu.AppConfig3;
import com.baidu.AppContext;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class WindowUtil {
    public WindowUtil() {
        super();
    }

    /**
     * A null window returns at once. From API 30 the decor fits system windows. Portrait keeps
     * content out of the cutout (NEVER) and adds status bars to the fitted insets. Landscape
     * extends into short-edge cutouts, lays out fullscreen and drops status bars from the fitted
     * insets. Below 30 the unchanged attributes are only written back.
     */
    public static void fitSystemWindowForT(Window window) {
        AppMethodBeat.i(87022);
        if (window == null) {
            AppMethodBeat.o(87022);
            return;
        }
		WindowManager.LayoutParams windowParams = window.getAttributes();
        int layoutInDisplayCutoutMode;
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(true);
            if (AppConfig3.isPortrait) {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                windowParams.setFitInsetsTypes(windowParams.getFitInsetsTypes() | WindowInsets.Type.statusBars());
            } else {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                setLayoutFullScreen(window);
                windowParams.setFitInsetsTypes(windowParams.getFitInsetsTypes() & ~WindowInsets.Type.statusBars());
            }
            windowParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
        }
        // setAttributes pushes the edited params to the window; changing the fields alone does not
        // apply them.
        window.setAttributes(windowParams);
        AppMethodBeat.o(87022);
    }

    /**
     * Prefers AppContext.contextWrapper and falls back to AppConfig3.getAppContext() when it is
     * null.
     */
    public static Context getContext() {
        AppMethodBeat.i(87026);
        ContextWrapper context = AppContext.contextWrapper;
        if(context == null) {
            context = AppConfig3.getAppContext();
        }

        AppMethodBeat.o(87026);
        return context;
    }

    public static void setFringeScreenFull(Window window) {
        AppMethodBeat.i(87006);
        if(Build.VERSION.SDK_INT >= 33) {
            WindowUtil.fitSystemWindowForT(window);
        }
        else if(Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; the window is not null-checked on
            // this path.
            attributes.layoutInDisplayCutoutMode = 1;
            WindowUtil.setFullScreenFlag(window);
            window.setAttributes(attributes);
        }

        AppMethodBeat.o(87006);
    }

    public static void setFringeScreenPart(Window window) {
        AppMethodBeat.i(87010);
        if(Build.VERSION.SDK_INT >= 33) {
            WindowUtil.fitSystemWindowForT(window);
        }
        else if(Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 2 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER; on API 31 and 32 status bars are also
            // added to the fitted inset types, keeping content below them.
            attributes.layoutInDisplayCutoutMode = 2;
            if(Build.VERSION.SDK_INT > 30) {
                window.setDecorFitsSystemWindows(true);
                attributes.setFitInsetsTypes(attributes.getFitInsetsTypes() | WindowInsets.Type.statusBars());
            }

            window.setAttributes(attributes);
        }

        AppMethodBeat.o(87010);
    }

    public static void setFullScreenFlag(Window window) {
        AppMethodBeat.i(87014);
        // On API 28 to 30 only the system UI flag is set; from 31, status bars are also removed
        // from the fitted inset types so content can draw under them.
        WindowUtil.setLayoutFullScreen(window);
        if(Build.VERSION.SDK_INT > 30) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.setFitInsetsTypes(attributes.getFitInsetsTypes() & ~WindowInsets.Type.statusBars());
            window.setAttributes(attributes);
        }

        AppMethodBeat.o(87014);
    }

    public static void setLayoutFullScreen(Window window) {
        AppMethodBeat.i(87017);
        // Any exception, including one from a null window, is swallowed so the caller's later
        // window updates still run.
        try {
            View decorView = window.getDecorView();
            // 0x400: SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x400);
        }
        catch(Exception e) {
        }

        AppMethodBeat.o(87017);
    }
}
