package com.torviria.widget.vgearseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The root of the torviria seek bars: a platform ProgressBar (progress, min/max, progress drawable)
 * on which {@link VBaseSeekbar} builds its own thumb, tick marks, stretch and toast handling.
 */
public abstract class IUniqueSeekbar extends ProgressBar {

    public IUniqueSeekbar(Context context) {
        super(context);
    }

    public IUniqueSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IUniqueSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IUniqueSeekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
