package com.baidu;

/**
 * A clickable text span that shows a pressed look while touched: the touch handling sets it
 * pressed on down and resets it when the touch ends.
 */
public interface PressableSpan {
    void setPressed(boolean pressed);

    /** Back to the unpressed look. */
    void reset();
}
