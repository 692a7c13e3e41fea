package com.baidu;

import android.view.View;

/**
 * The view that holds a voice panel, as the panel drives it: the view it draws in, and the control
 * button's two looks (the microphone icon while idle, the "done" text while listening).
 */
public interface VoiceViewCallback {
    /** The view the panel draws in. */
    View getView();

    /** The control button shows the microphone icon. */
    void showIconButton();

    /** The control button shows the text that ends the talk. */
    void showFinishedText();
}
