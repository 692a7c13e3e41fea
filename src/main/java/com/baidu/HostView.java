package com.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * The root view that hosts the keyboard's views in the input window: panels attach to it, tasks
 * run on its thread and layouts are observed on its tree.
 */
public class HostView {
    /** The root view, once the input window made it. */
    public ViewGroup root;
    /** The panel shown over the keyboard (AR emotion, a tool panel ...), or null. */
    public View panel;
    /** Whether the shown panel is the AR emotion panel. */
    public boolean arEmotionPanel;

    public HostView(ViewGroup root) {
        this.root = root;
    }

    /** The root, when it is attached to a window; else null. */
    public View getAttachedRoot() {
        return root != null && root.isAttachedToWindow() ? root : null;
    }

    public ViewTreeObserver getObserver() {
        return root == null ? null : root.getViewTreeObserver();
    }

    /** The observer that layout changes of the keyboard are watched on (the root's). */
    public ViewTreeObserver getLayoutObserver() {
        return getObserver();
    }

    /** Runs the task on the view's thread, after the current layout pass. */
    public boolean postTask(Runnable task) {
        return root != null && root.post(task);
    }

    /** Shows a panel over the keyboard, replacing the one shown. */
    public void showPanel(View newPanel, boolean isArEmotion) {
        dismissPanel();
        if (root == null || newPanel == null) {
            return;
        }
        root.addView(newPanel);
        panel = newPanel;
        arEmotionPanel = isArEmotion;
    }

    public void dismissPanel() {
        if (root != null && panel != null) {
            root.removeView(panel);
        }
        panel = null;
        arEmotionPanel = false;
    }

    public boolean isArEmotionShowing() {
        return arEmotionPanel && panel != null && panel.isShown();
    }

    /** Drops what was shown over the keyboard. */
    public void clearState() {
        dismissPanel();
    }

    /** Lays the views out again. */
    public void refresh() {
        if (root != null) {
            root.requestLayout();
            root.invalidate();
        }
    }
}
