package com.baidu;

/**
 * Shrinks the text of long candidates so that they fit the candidate view. {@link #update} takes
 * the view's text size and width; {@link #getScale} then gives, for a text of some length, the
 * factor to draw it with: 1 while it fits, less (down to {@link #MIN_SCALE}) when it is wider than
 * the view. While disabled every text keeps its size.
 */
public class CandidateTextScaler {
    /** The smallest factor, so that long texts stay readable. */
    public static final float MIN_SCALE = 0.5f;

    private boolean enabled;
    private int textSize;
    private int viewWidth;
    private int firstLength;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @param textSize the view's text size in px
     * @param viewWidth the view's width in px
     * @param firstLength length of the first candidate (0 when there is none)
     */
    public void update(int textSize, int viewWidth, int firstLength) {
        this.textSize = textSize;
        this.viewWidth = viewWidth;
        this.firstLength = firstLength;
    }

    /** Length of the first candidate given to the last {@link #update}. */
    public int getFirstLength() {
        return firstLength;
    }

    /** The factor for a text of the given number of characters. */
    public float getScale(int length) {
        if (!enabled || length <= 0 || textSize <= 0 || viewWidth <= 0) {
            return 1f;
        }
        float needed = (float) length * textSize;
        if (needed <= viewWidth) {
            return 1f;
        }
        return Math.max(MIN_SCALE, viewWidth / needed);
    }
}
