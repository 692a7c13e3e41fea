/*
 * Sets how a window lays out around the display cutout and the status bar, using a different API
 * path per Android version. From API 33 both cutout setters hand off to enableEdgeToEdge. That
 * method waits until the decor view is attached, then chooses the cutout mode and status-bar
 * insets from AppConfig3.isPortrait. On API 28 to 32 the setters write the cutout mode directly.
 * Exceptions in the setters and in setFullscreenFlag are swallowed.
 */
package com.baidu;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class WindowCompatUtils {
    public static void setCutoutShortEdges(Window window) {
        AppMethodBeat.i(149127);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                enableEdgeToEdge(window);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Cutout mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES. The status bar is
                // also hidden before these attributes are written back.
                attributes.layoutInDisplayCutoutMode = 1;
                hideStatusBar(window);
                window.setAttributes(attributes);
            }
        } catch (Throwable unused) {
        }
        AppMethodBeat.o(149127);
    }

    public static void setCutoutAlways(Window window) {
        AppMethodBeat.i(149128);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                enableEdgeToEdge(window);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Mode 2 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER. On API 31 and 32 the decor also
                // fits system windows and the status-bar insets are added to the fitted types.
                attributes.layoutInDisplayCutoutMode = 2;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(true);
                    attributes.setFitInsetsTypes(attributes.getFitInsetsTypes() | WindowInsets.Type.statusBars());
                }
                window.setAttributes(attributes);
            }
        } catch (Throwable unused) {
        }
        AppMethodBeat.o(149128);
    }

    public static void hideStatusBar(Window window) {
        AppMethodBeat.i(149129);
        // The fullscreen flag is set first. On API 31 and above, status bars are also removed from
        // the fitted inset types, so content can extend under that area.
        setFullscreenFlag(window);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.setFitInsetsTypes(attributes.getFitInsetsTypes() & (~WindowInsets.Type.statusBars()));
            window.setAttributes(attributes);
        }
        AppMethodBeat.o(149129);
    }

    public static void setFullscreenFlag(Window window) {
        AppMethodBeat.i(149130);
        try {
            View decorView = window.getDecorView();
            // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; it is ORed in so the existing
            // visibility flags are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1024);
        } catch (Exception unused) {
        }
        AppMethodBeat.o(149130);
    }

    public static void enableEdgeToEdge(final Window window) {
        AppMethodBeat.i(149131);
        // A null window is ignored.
        if (window == null) {
            AppMethodBeat.o(149131);
            return;
        }
        View decorView = window.getDecorView();
        // Until the decor view is attached, the method defers itself and returns without touching
        // the attributes.
        if (!decorView.isAttachedToWindow()) {
            // Retry once the decor view is attached.
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override // android.view.View.OnAttachStateChangeListener
                public void onViewDetachedFromWindow(View view) {
                }

                @Override // android.view.View.OnAttachStateChangeListener
                public void onViewAttachedToWindow(View view) {
                    AppMethodBeat.i(143576);
                    // The listener removes itself before retrying, so it runs for the first attach
                    // only.
                    view.removeOnAttachStateChangeListener(this);
                    WindowCompatUtils.enableEdgeToEdge(window);
                    AppMethodBeat.o(143576);
                }
            });
            AppMethodBeat.o(149131);
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Below API 30 nothing is changed, but the current attributes are still written back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int i = 1;
            window.setDecorFitsSystemWindows(true);
            // Portrait uses cutout mode 2 and fits status-bar insets. Landscape uses mode 1, sets
            // the fullscreen flag and stops fitting status-bar insets.
            if (AppConfig3.isPortrait) {
                i = 2;
                attributes.setFitInsetsTypes(attributes.getFitInsetsTypes() | WindowInsets.Type.statusBars());
            } else {
                setFullscreenFlag(window);
                attributes.setFitInsetsTypes(attributes.getFitInsetsTypes() & (~WindowInsets.Type.statusBars()));
            }
            attributes.layoutInDisplayCutoutMode = i;
        }
        window.setAttributes(attributes);
        AppMethodBeat.o(149131);
    }
}
