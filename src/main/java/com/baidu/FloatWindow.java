package com.baidu;

import android.view.KeyEvent;
import android.view.View;

/**
 * The floating window over the keyboard (a suggestion or tool popup that takes the arrow keys
 * while it is up), as the service holds it ({@code ImeService.floatWindow}). The cloud suggestion
 * presenter is one.
 */
public interface FloatWindow {
    boolean isShowing();

    /** The view shown now, or null. */
    View getCurrentView();

    /** Passes a key to the window; true when it used it. A null event stands for a key press. */
    boolean onKeyDown(int keyCode, KeyEvent event);

    void hide();

    /** Hides the window and drops its views. */
    void release();
}
