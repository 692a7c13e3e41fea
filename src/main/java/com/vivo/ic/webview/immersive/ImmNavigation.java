/*
 * Makes an activity's status bar area see-through and places a caller's view in it, and reads or
 * sets the light-status-bar flag on the decor view. injectImmersive does nothing for null input or
 * below KitKat. The two status-color methods act only from Marshmallow up and read and write the
 * same flag, so their results stay consistent with each other.
 */
package com.vivo.ic.webview.immersive;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImmNavigation {
    public static void injectImmersive(Activity activity, View view) {
        AppMethodBeat.i(8018);
        if (activity == null || view == null) {
            AppMethodBeat.o(8018);
        } else if (isDeviceSupport()) {
            Window window = activity.getWindow();
            ViewGroup decorViewGroup;
            ViewGroup.LayoutParams layoutParam;
            // From Lollipop on, the window flag that the older path sets is cleared instead,
            // layout flags are added to the decor view, and the bar color is set to 0, a fully
            // transparent ARGB value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(67108864);
                int status = window.getDecorView().getSystemUiVisibility();
                window.getDecorView().setSystemUiVisibility((status | 256) | 1024);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                decorViewGroup = (ViewGroup) window.getDecorView();
                layoutParam = new ViewGroup.LayoutParams(-1, -2);
                // The view goes straight into the decor view. ViewGroup.addView throws if the view
                // already has a parent, so calling this twice with the same view fails.
                decorViewGroup.addView(view, layoutParam);
                AppMethodBeat.o(8018);
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= 67108864;
            window.setAttributes(attributes);
            decorViewGroup = (ViewGroup) window.getDecorView();
            layoutParam = new ViewGroup.LayoutParams(-1, -2);
            decorViewGroup.addView(view, layoutParam);
            AppMethodBeat.o(8018);
        } else {
            AppMethodBeat.o(8018);
        }
    }

    public static boolean isStatusColorDark(Activity activity) {
        AppMethodBeat.i(8029);
        if (activity == null) {
            AppMethodBeat.o(8029);
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isDarkMode;
            // Returns true when the light flag is clear; for example, after
            // changeStatusColorMode(a, true) removes the bit, this returns true.
            if ((activity.getWindow().getDecorView().getSystemUiVisibility() & 8192) != 8192) {
                isDarkMode = true;
            } else {
                isDarkMode = false;
            }
            AppMethodBeat.o(8029);
            return isDarkMode;
        } else {
            AppMethodBeat.o(8029);
            return false;
        }
    }

    public static void changeStatusColorMode(Activity activity, boolean isDarkMode) {
        AppMethodBeat.i(8024);
        if (activity == null) {
            AppMethodBeat.o(8024);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // 8192 is the light status bar flag
            if (isDarkMode) {
                // -8193 is the bitwise complement of 8192, so this clears only that bit and keeps
                // all other flags.
                flags &= -8193;
            } else {
                flags |= 8192;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        AppMethodBeat.o(8024);
    }

    public static boolean isDeviceSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
