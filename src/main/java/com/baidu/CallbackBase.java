/*
 * Abstract start/stop callback holding a settable AnimationFrame listener in a public field.
 */
package com.baidu;

public abstract class CallbackBase {
    public AnimationFrame listener;

    public abstract void onStart();

    public abstract void onStop();

    public void setListener(AnimationFrame listener) {
        this.listener = listener;
    }
}
