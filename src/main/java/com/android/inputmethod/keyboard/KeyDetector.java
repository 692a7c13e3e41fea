package com.android.inputmethod.keyboard;

/**
 * Finds the key under a touch point of a keyboard. The touch point is first moved by the
 * keyboard's correction (the offset of the keyboard inside its view) and scaled to the layout's
 * size; the key whose box holds it is the hit key, the one it lies deepest in when boxes overlap.
 */
public class KeyDetector {
    public final float mXScale;
    public final float mYScale;
    private Keyboard mKeyboard;
    private int mCorrectionX;
    private int mCorrectionY;

    public KeyDetector(float xScale, float yScale) {
        mXScale = xScale;
        mYScale = yScale;
    }

    public void setKeyboard(Keyboard keyboard, float correctionX, float correctionY) {
        if (keyboard == null) {
            throw new NullPointerException();
        }
        mKeyboard = keyboard;
        mCorrectionX = (int) correctionX;
        mCorrectionY = (int) correctionY;
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public int getTouchX(int x) {
        return (int) ((x + mCorrectionX) * mXScale);
    }

    public int getTouchY(int y) {
        return (int) ((y + mCorrectionY) * mYScale);
    }

    /** The key under the point, or null when the point is on no key or no keyboard is set. */
    public Key detectHitKey(int x, int y) {
        if (mKeyboard == null) {
            return null;
        }
        int touchX = getTouchX(x);
        int touchY = getTouchY(y);
        int minDistance = Integer.MAX_VALUE;
        Key primaryKey = null;
        for (Key key : mKeyboard.getSortedKeys()) {
            if (touchX < key.getX() || touchX >= key.getX() + key.getWidth()
                    || touchY < key.getY() || touchY >= key.getY() + key.getHeight()) {
                continue;
            }
            int distance = Math.min(Math.min(touchX - key.getX(), key.getX() + key.getWidth() - 1 - touchX),
                    Math.min(touchY - key.getY(), key.getY() + key.getHeight() - 1 - touchY));
            // Of overlapping keys, the one whose nearest edge is farthest from the point wins.
            if (primaryKey == null || -distance < minDistance) {
                minDistance = -distance;
                primaryKey = key;
            }
        }
        return primaryKey;
    }
}
