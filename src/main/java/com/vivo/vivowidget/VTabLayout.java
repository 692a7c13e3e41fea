/*
 * A TabLayout whose touch input can be switched off: while scrollEnabled is false, onTouchEvent
 * consumes every event without handing it to TabLayout, so the strip neither scrolls nor switches
 * tabs by touch. setScroll and isScroll write and read that flag.
 */
package com.vivo.vivowidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.PathInterpolator;

import com.google.android.material.tabs.TabLayout;

public class VTabLayout extends TabLayout {
    public boolean scrollEnabled = true;

    static {
        new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F);
    }

    public VTabLayout(final Context context) {
        super(context);
    }

    public VTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VTabLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning true marks the event as consumed, so it is also not passed on to the parent.
        return true;
    }

    public void setScroll(final boolean enabled){
        this.scrollEnabled = enabled;
    }

    public boolean isScroll(){
        return this.scrollEnabled;
    }
}
