package com.baidu;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The floating window over the keyboard (a popup panel that takes the arrow keys while it is
 * up): it shows one view at a time and hides, or releases it, on request.
 */
public class FloatWindow {
    public PopupWindow popup;
    public View currentView;

    /** Shows the view in the popup, at the given place over the anchor. */
    public void show(View anchor, View view, int x, int y) {
        hide();
        if (anchor == null || view == null || anchor.getWindowToken() == null) {
            return;
        }
        if (popup == null) {
            popup = new PopupWindow(view, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popup.setContentView(view);
        }
        currentView = view;
        popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, y);
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public View getCurrentView() {
        return currentView;
    }

    /** Passes a key to the view shown; true when it used it. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isShowing() || currentView == null) {
            return false;
        }
        KeyEvent keyEvent = event != null ? event : new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        return currentView.dispatchKeyEvent(keyEvent);
    }

    public void hide() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /** Hides and drops the popup and its view. */
    public void release() {
        hide();
        popup = null;
        currentView = null;
    }
}
