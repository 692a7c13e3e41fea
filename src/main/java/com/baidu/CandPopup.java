package com.baidu;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The popup with more candidates that opens over the keyboard: full screen or as high as the
 * keyboard. The back key closes it.
 */
public class CandPopup {
    public final PopupWindow window;
    public boolean fullscreen;

    public CandPopup(View content) {
        window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public CandPopup(android.content.Context context) {
        this(new FrameLayout(context));
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        window.setHeight(fullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows the popup at the bottom of the parent's window. */
    public void show(View parent) {
        if (parent != null && parent.getWindowToken() != null && !window.isShowing()) {
            window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /** The back key closes a showing popup. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
            return true;
        }
        return false;
    }
}
