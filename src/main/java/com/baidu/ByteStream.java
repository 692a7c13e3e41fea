package com.baidu;

/**
 * Touch handler of the more-candidates view: it follows one gesture through its down, move and up
 * points (view coordinates in pixels) and is switched between touch modes by a mode byte.
 */
public interface ByteStream {
    /**
     * The gesture starts at (x, y).
     */
    void onDown(int x, int y);

    /**
     * The gesture moved to (x, y).
     */
    void onMove(int x, int y);

    /**
     * The gesture ends at (x, y).
     */
    void onUp(int x, int y);

    /**
     * Switches the touch mode that the following gestures are handled in.
     */
    void setMode(byte mode);
}
