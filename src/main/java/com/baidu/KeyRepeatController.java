/*
 * Hooks a Ticker into the shared FrameDispatcher while a key is held down. Calling start builds
 * the receiver and registers it, suppress switches later frames from onTick to onStart, and
 * unregister removes it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Controller for handling the key held down repeat function.
 */
public class KeyRepeatController {
    public FrameReceiver keyListener;
    public boolean suppressed;
    public FrameDispatcher repeatHelper;
    public Ticker callback;

    /**
     * constructor for KeyRepeatController
     *
     * @param callback execute function for ticker
     */
    public KeyRepeatController(Ticker callback) {
        this.callback = callback;
    }

    public void start() {
        AppMethodBeat.i(61239);
        suppressed = false;
        // While suppressed, each frame calls onStart and returns true. Otherwise it passes
        // pressTime to onTick and returns false.
        keyListener = pressTime -> {
            AppMethodBeat.i(61264);
            if (suppressed) {
                if (callback != null) {
                    callback.onStart();
                }
                AppMethodBeat.o(61264);
                return true;
            } else {
                if (callback != null) {
                    callback.onTick(pressTime);
                }
                AppMethodBeat.o(61264);
            }
            return false;
        };

        // Each start builds a new receiver and adds it, so unregister removes only the one from
        // the latest start.
        register();
        AppMethodBeat.o(61239);
    }

    public void register() {
        AppMethodBeat.i(61246);
        if (repeatHelper == null) {
            repeatHelper = FrameDispatcher.getInstance();
        }
        repeatHelper.addReceiver(keyListener);
        AppMethodBeat.o(61246);
    }

    public void unregister() {
        AppMethodBeat.i(61251);
        if (repeatHelper != null) {
            repeatHelper.removeReceiver(keyListener);
        }
        AppMethodBeat.o(61251);
    }

    public void suppress() {
        this.suppressed = true;
    }
}
