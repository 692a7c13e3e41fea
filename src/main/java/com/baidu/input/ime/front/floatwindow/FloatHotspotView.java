package com.baidu.input.ime.front.floatwindow;

import android.content.Context;

/**
 * The touch area at the screen edge that brings the floating window up.
 */
public class FloatHotspotView extends FloatAnimatedView {
    public boolean fromIdle;
    /** The app the hotspot was shown over. */
    public String packageName;

    public FloatHotspotView(Context context) {
        super(context);
    }

    public void startAnimationShow(boolean isFromIdle, String packageName) {
        this.fromIdle = isFromIdle;
        this.packageName = packageName;
        fadeIn(!isFromIdle);
    }
}
