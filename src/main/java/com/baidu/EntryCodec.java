package com.baidu;

import android.view.KeyEvent;

/** Takes the hardware keyboard's key events once the handler has sorted them out. */
public interface EntryCodec {
    /** Input has started in a new editor. */
    void onInputStarted();

    void onShiftKeyDown(int keyCode);

    /** True when the key was used. */
    boolean onKeyDown(int keyCode, KeyEvent event);

    /** True when the key was used. */
    boolean onKeyUp(int keyCode, KeyEvent event);
}
