package com.baidu.input.layout.widget.recycling;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView for recycled list cells: when it leaves the window it lets go of its drawable
 * (unless told not to), so that cached bitmaps are not held by views no longer shown.
 */
public class RecyclingImageView extends ImageView {

    private boolean clearDrawableAfterDetached = true;

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the drawable is dropped when the view is detached (true at first). */
    public void setClearDrawableAfterDetached(boolean clear) {
        this.clearDrawableAfterDetached = clear;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (clearDrawableAfterDetached) {
            setImageDrawable(null);
        }
        super.onDetachedFromWindow();
    }
}
