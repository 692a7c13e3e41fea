/*
 * Shows a short text message as a PopupWindow placed at the bottom of a visible view's window,
 * with display and dismissal both posted to the main thread.
 */
package com.baidu.util;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.AppConfig3;
import com.baidu.R;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

@Deprecated
public class ToastUtil {
    public static final int DEFAULT_DELAYED_TIME = 1500;
    /**
     * Matches the literal 50 in show, which density scales into the bottom offset in pixels.
     */
    public static final int FAKE_Y_OFFSET = 50;

    /**
     * Built with the application context, so it needs no activity. The padding is 5 dp converted
     * with AppConfig3.density.
     */
    public static View makeView(String text) {
        AppMethodBeat.i(32519);
        RelativeLayout relativeLayout = new RelativeLayout(AppConfig3.getAppContext());
        relativeLayout.setBackgroundResource(R.drawable.toast_shape);
        int padding = (int) (AppConfig3.density * 5.0f);
        relativeLayout.setPadding(padding, padding, padding, padding);
        // -2 is WRAP_CONTENT for both sides, and rule 15 is CENTER_VERTICAL.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(15);
        TextView imeTextView = new ImeTextView(AppConfig3.getAppContext());
        imeTextView.setText(text);
        // -1 is the ARGB int for opaque white.
        imeTextView.setTextColor(-1);
        imeTextView.setTextSize(14.0f);
        relativeLayout.addView(imeTextView, layoutParams);
        AppMethodBeat.o(32519);
        return relativeLayout;
    }

    /**
     * Does nothing unless the view is shown and attached, because the popup needs the view's
     * window token. duration is the delay in milliseconds before dismiss runs.
     */
    public static void show(String text, int duration, View view) {
        AppMethodBeat.i(32505);
        if (!(view == null || !view.isShown() || view.getWindowToken() == null)) {
            PopupWindow popupWindow = new PopupWindow(makeView(text), -2, -2);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // Not focusable, so the popup does not take input focus from the window beneath it.
            popupWindow.setFocusable(false);
            popupWindow.setClippingEnabled(false);
            popupWindow.setAnimationStyle(16973828);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                AppMethodBeat.i(32525);
                // The view can detach between posting and running, so visibility and the token are
                // checked again.
                if (!view.isShown() || view.getWindowToken() == null) {
                    AppMethodBeat.o(32525);
                    return;
                }
                // Gravity 80 is BOTTOM; the y offset is 50 times density.
                popupWindow.showAtLocation(view, 80, 0, (int) (AppConfig3.density * 50.0f));
                AppMethodBeat.o(32525);
            });
            // Dismissal is posted even if the show step later returns early.
            handler.postDelayed(popupWindow::dismiss, (long) duration);
        }
        AppMethodBeat.o(32505);
    }
}
