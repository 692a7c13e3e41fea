package com.baidu;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup that holds the voice input panel when it floats over the keyboard, or covers the
 * whole screen in full-screen mode.
 */
public class VoiceFloatPopupWindow extends PopupWindow {
    public boolean fullScreenMode;

    public VoiceFloatPopupWindow(View contentView) {
        super(contentView);
    }

    public VoiceFloatPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /** In full-screen mode the popup may cover the status bar and ignores the screen insets. */
    public void setFullScreenMode(boolean fullScreen) {
        this.fullScreenMode = fullScreen;
        setClippingEnabled(!fullScreen);
        setLayoutInScreenEnabled(fullScreen);
    }
}
