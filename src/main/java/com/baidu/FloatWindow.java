package com.baidu;

import android.view.KeyEvent;

/**
 * The floating window over the keyboard that takes the arrow keys while it is up, as the service
 * holds it ({@code ImeService.floatWindow}): the list of all candidates ({@link MoreCandView}),
 * which the hard keyboard's paging keys move through while the list is locked open.
 */
public interface FloatWindow {
    boolean isShowing();

    /** Passes a key to the window; true when it used it. A null event stands for a key press. */
    boolean onKeyDown(int keyCode, KeyEvent event);

    void hide();

    /** Hides the window and drops its views. */
    void release();
}
