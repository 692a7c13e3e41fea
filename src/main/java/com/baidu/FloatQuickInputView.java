package com.baidu;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The slip strip of the floating window: a strip beside the hotspot, on the left or the right
 * edge, that quick input is dragged out of.
 */
public class FloatQuickInputView extends FrameLayout {
    public boolean left;
    public int hotspotY;
    public int hotspotWidth;
    public int hotspotHeight;
    public boolean delayed;

    public FloatQuickInputView(Context context) {
        super(context);
    }

    /** Sizes the strip for the hotspot and places it on the chosen edge. */
    public void setupLayout(boolean isLeft, int hotspotY, int hotspotWidth, int hotspotHeight,
                            int width, int height, boolean needDelay) {
        this.left = isLeft;
        this.hotspotY = hotspotY;
        this.hotspotWidth = hotspotWidth;
        this.hotspotHeight = hotspotHeight;
        this.delayed = needDelay;
        setLayoutParams(new LayoutParams(width, height));
        setTranslationY(hotspotY);
    }

    /** Drops the strip's content; it is built anew the next time. */
    public void release() {
        removeAllViews();
    }
}
