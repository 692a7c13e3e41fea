package com.baidu;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds the content view that the emotion candidate bar shows now (its tab bar), so that code
 * without a reference to the bar can reach it. The bar attaches its content when it is attached
 * to the window; the view is held weakly.
 */
public class PanelHelper {
    private WeakReference<View> content;

    /** Records view as the bar's current content. */
    public void attachContent(View view) {
        content = view == null ? null : new WeakReference<>(view);
    }

    /** Forgets view if it is still the content held. */
    public void detachContent(View view) {
        if (getContent() == view) {
            content = null;
        }
    }

    /** The content attached last, or null when none is attached or it has been collected. */
    public View getContent() {
        WeakReference<View> ref = content;
        return ref == null ? null : ref.get();
    }
}
