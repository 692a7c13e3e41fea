package com.baidu;

import com.baidu.input.pub.CoreString;

/**
 * The text being composed (or the focused candidate) as the keyboard previews it. The view that
 * draws the preview registers as the listener and hears every new text.
 */
public class ComposingPreview {

    /** Draws the preview. */
    public interface Listener {
        void onPreview(CharSequence text);
    }

    private static final ComposingPreview INSTANCE = new ComposingPreview();

    public Listener listener;
    public CharSequence text;

    public static ComposingPreview getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the word; null clears the preview. */
    public void show(CoreString word) {
        text = word == null ? null : word.value;
        if (listener != null) {
            listener.onPreview(text);
        }
    }
}
