package com.baidu;

/**
 * Passes the hardware keyboard's input states on to the input method, holding them while it
 * is not ready: {@link #block} holds, {@link #flush} delivers what was held, {@link #reset}
 * drops it.
 */
public interface ImeModeController {
    void dispatch(InputState2 state);

    void reset();

    void block();

    void flush();
}
