package com.baidu;

/**
 * Gets the float keyboard's key events (key codes) before the keyboard handles them; returning
 * true consumes the event.
 */
public interface KeyEventListener {
    boolean onKeyEvent(int event);
}
