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
}
