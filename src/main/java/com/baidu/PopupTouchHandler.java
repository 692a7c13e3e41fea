package com.baidu;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * The skin renderer of a panel that shows a popup over the keys (a voice or alternative-view
 * panel): it takes the touches on that popup.
 */
public interface PopupTouchHandler extends KeyboardUi.GestureHandler {
    /** Handles a touch that reached the given view; true when it was used. */
    boolean onTouch(View view, MotionEvent event);

    /** The area that the popup takes touches in. */
    Rect getTouchArea();

    /** A touch on the popup is under way. */
    boolean isTouching();

    /** The voice UI that the popup shows; null when it shows none. */
    KeymapVoiceUi getVoiceUi();
}
