package com.baidu;

/**
 * A presenter of a passing tip (a bubble over the panel) that its panel closes: dismissed when the
 * panel scrolls or hides, released when the panel goes away.
 */
public interface FeatureMarker {
    /** Closes the tip now shown, if any. */
    void dismiss();

    /** Closes the tip and lets go of what it holds. */
    void release();
}
