/*
 * Stand-in for com.vivo.ic.webview.HtmlWebChromeClient of vivo's web view library (not served by
 * any registry): only its full-screen switch, which sets or clears the window's full-screen flag.
 */
package com.vivo.ic.webview;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class HtmlWebChromeClient {
    /** Shows the activity over the whole screen (fullScreen) or with the status bar; view unused. */
    public static void fullScreen(Activity activity, boolean fullScreen, View view) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
