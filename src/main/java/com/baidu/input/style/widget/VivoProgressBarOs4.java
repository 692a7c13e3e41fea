package com.baidu.input.style.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The system style's horizontal progress bar, as the dialogs of the keyboard show a download.
 */
public class VivoProgressBarOs4 extends ProgressBar {

    public VivoProgressBarOs4(Context context) {
        this(context, null);
    }

    public VivoProgressBarOs4(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public VivoProgressBarOs4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
