package com.baidu;

import com.baidu.input.ImeService;

/**
 * The pad keyboard's handler of the input view: active between its start and its end; a refresh
 * redraws the keyboard, and a key action is sent to the editor as a key press.
 */
public class InputViewListenerImpl implements InputViewListener {
    private volatile boolean active;

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void onStart() {
        active = true;
    }

    @Override
    public void onRefresh() {
        ImeService service = ImeGlobal.imeService;
        if (service != null && service.keyboardView != null) {
            service.keyboardView.invalidate();
        }
    }

    @Override
    public void onEnd() {
        active = false;
    }

    /** Sends the key of this KeyEvent code to the editor (down and up). */
    @Override
    public void onKeyAction(int action) {
        ImeService service = ImeGlobal.imeService;
        if (active && service != null) {
            service.sendDownUpKeyEvents(action);
        }
    }
}
