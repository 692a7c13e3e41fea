/*
 * Shifts touch coordinates before the base key lookup. When the strip width given to setKeyboard
 * equals SINK_TYPE, a touch below the top padding plus a two-unit sink is moved up by that sink
 * and clamped at zero.
 */
package com.android.inputmethod.keyboard.markov;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyDetector;
import com.android.inputmethod.keyboard.Keyboard;

public class SinkKeyDetector extends KeyDetector {

    public static final int SINK_TYPE = 0;
    public boolean isSink;
    public int sinkSize;
    public int mTopPadding;

    public SinkKeyDetector(float xScale, float yScale) {
        super(xScale, yScale);
    }

    @Override
    public Key detectHitKey(int x, int y) {
        // Example: with mTopPadding 10 and sinkSize 2, y 15 becomes 13, while y 12 or less is left
        // as it is.
        if (isSink && y > mTopPadding + sinkSize) {
            y = y - sinkSize;
            if (y <= 0){
                y = 0;
            }
        }
        return super.detectHitKey(x, y);
    }

    public void setKeyboard(Keyboard keyboard, float correctionX, float correctionY, int stripWidth) {
        super.setKeyboard(keyboard, correctionX, correctionY);
        mTopPadding = keyboard.mTopPadding;
        isSink = (stripWidth == SINK_TYPE);
        sinkSize = isSink ? 2 : 0;
    }
}
