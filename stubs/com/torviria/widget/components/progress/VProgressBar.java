/*
 * Stand-in for the phone maker's UI kit progress bar com.torviria.widget.components.progress.VProgressBar
 * (the maker's widget library cannot be had): a plain indeterminate ProgressBar. Only the members
 * that the project calls are declared.
 */
package com.torviria.widget.components.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The kit's spinning progress indicator.
 */
public class VProgressBar extends ProgressBar {
    public VProgressBar(Context context) {
        this(context, null);
    }

    public VProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** A bar of the given style, for example the horizontal bar of a download. */
    public VProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the bar as a track, a highlight and the progress in the given colours; the stand-in
     * shows a determinate bar in the progress colour over the track colour.
     */
    public void setProgressDrawableAlternative(int trackColor, int highlightColor, int progressColor) {
        setIndeterminate(false);
        setProgressBackgroundTintList(android.content.res.ColorStateList.valueOf(trackColor));
        setProgressTintList(android.content.res.ColorStateList.valueOf(progressColor));
    }

    /** The kit follows the system's theme colour; the stand-in has none to follow. */
    public void setFollowSystemColor(boolean follow) {
    }
}
