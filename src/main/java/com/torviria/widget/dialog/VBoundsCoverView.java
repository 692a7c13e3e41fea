package com.torviria.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin cover at the edge of a VDialog's scrolling area: shown while the content can scroll
 * under it, so the edge reads as a divider, and hidden otherwise.
 */
public class VBoundsCoverView extends View {
    public VBoundsCoverView(Context context) {
        super(context);
    }

    public VBoundsCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VBoundsCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showCoverView(boolean show) {
        setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
