package com.baidu;

import android.graphics.Canvas;

/**
 * A panel drawn over the keyboard to adjust its size: it loads its art, lays itself out, draws,
 * follows the touch, may take keys, and says whether it blocks the keyboard under it.
 */
public interface AdjustPanel {
    void init();

    void layout();

    void loadResources();

    /** Handles a key while the panel shows; returns what the caller should do with it. */
    int handleKey(int keyCode);

    void onTouchDown(int x, int y);

    void onTouchMove(int x, int y);

    void onTouchUp(int x, int y);

    /** Whether the keyboard under the panel takes no input while it shows. */
    boolean isBlocking();

    void draw(Canvas canvas);

    void release();
}
