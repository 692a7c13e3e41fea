package com.baidu;

import android.os.IBinder;
import android.view.View;

/**
 * Holds the views of the input window: the root input view, the keyboard panel, the panel shown
 * over it, the handwriting view and the hard-keyboard bar. The service reaches them through it
 * ({@code ImeService.inputView}).
 */
public class InputViewHolder {
    /** The root view of the input window. */
    public View rootView;
    public KeyboardPanel keyboardPanel;
    /** The panel on show (emotion scene, tool panel, ...), or null. */
    public Object currentPanel;
    public View handwritingView;
    public HardKeyboardBar hardKeyboardBar;
    /** The decor view of the soft popup window, while it shows. */
    public View softPopupDecorView;
    public boolean arEmotionShowing;
    public boolean miniMode;
    /**
     * The view that draws the keyboard's glide trail, or null while the input window has none (the
     * floating keyboard updates it after it moved).
     */
    public TrailView trailView;

    public InputViewHolder(View rootView) {
        this.rootView = rootView;
    }

    public IBinder getWindowToken() {
        return rootView == null ? null : rootView.getWindowToken();
    }

    /** The token that dialogs over the keyboard attach to. */
    public IBinder getToken() {
        return getWindowToken();
    }

    public boolean isShowing() {
        return rootView != null && rootView.isShown();
    }

    /** Top of the input view on screen, in px. */
    public int getWindowTop() {
        if (rootView == null) {
            return 0;
        }
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        return location[1];
    }

    /** Left of the input view on screen, where popups over it start. */
    public int getPopupX() {
        if (rootView == null) {
            return 0;
        }
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        return location[0];
    }

    /** Whether there is a handwriting view; with visibleOnly, whether it shows. */
    public boolean hasHandwriting(boolean visibleOnly) {
        return handwritingView != null && (!visibleOnly || handwritingView.getVisibility() == View.VISIBLE);
    }

    public void hideHandwritingView() {
        if (handwritingView != null) {
            handwritingView.setVisibility(View.GONE);
        }
    }

    public boolean isArEmotionShowing() {
        return arEmotionShowing;
    }

    public View getSoftPopwinDecorView() {
        return softPopupDecorView;
    }

    /** Leaves the mini (one-handed, small) keyboard and lays the views out again. */
    public void exitMiniMode() {
        if (miniMode) {
            miniMode = false;
            refresh();
        }
    }

    public void refresh() {
        if (rootView != null) {
            rootView.requestLayout();
            rootView.invalidate();
        }
    }

    /** The view that popups over the input window are anchored on: the root input view. */
    public View getAnchorView() {
        return rootView;
    }

    /** The hint bar that shows over the input view now (attached before it shows), or null. */
    public ImeState hintBar;

    /** Attaches the hint bar that shows over the input view (the one the controller shows next). */
    public void attachHint(ImeState hint) {
        this.hintBar = hint;
    }
}
