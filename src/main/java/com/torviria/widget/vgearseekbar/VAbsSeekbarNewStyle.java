package com.torviria.widget.vgearseekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the new-style custom seekbars: the new style's layout (its own padding), tick marks
 * that can be forced on, and a fling speed under which a slide is not taken as a fling.
 */
public abstract class VAbsSeekbarNewStyle extends BaseVigourSeekbar {
    /** Whether the tick marks show even where the style would hide them. */
    public boolean forceShowTickMark;
    /** The slide speed (px/s) from which a release counts as a fling; 0 for the platform's. */
    public int velocityThreshold;

    public VAbsSeekbarNewStyle(Context context) {
        super(context);
    }

    public VAbsSeekbarNewStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The new style is set before the bar lays itself out. */
    @Override
    public void initVSeekbar() {
        mIsNewStyle = true;
    }

    public void setForceShowTickMark(boolean forceShowTickMark) {
        if (this.forceShowTickMark != forceShowTickMark) {
            this.forceShowTickMark = forceShowTickMark;
            isTickMarksChanged = true;
            invalidate();
        }
    }

    public void setVelocityThreshold(int velocityThreshold) {
        this.velocityThreshold = Math.max(0, velocityThreshold);
    }
}
