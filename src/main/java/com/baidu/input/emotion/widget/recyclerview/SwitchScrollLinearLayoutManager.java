package com.baidu.input.emotion.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose scrolling can be switched off from outside: before each scroll it
 * asks its {@link ScrollSwitch} (e.g. "no popup is showing"); with no switch set it scrolls as
 * usual.
 */
public class SwitchScrollLinearLayoutManager extends LinearLayoutManager {

    /** Tells whether the list may scroll now. */
    public interface ScrollSwitch {
        boolean isScrollEnabled();
    }

    private ScrollSwitch scrollSwitch;

    public SwitchScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public SwitchScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollSwitch(ScrollSwitch scrollSwitch) {
        this.scrollSwitch = scrollSwitch;
    }

    /** Same as {@link #setScrollSwitch}. */
    public void setScrollChecker(ScrollSwitch scrollSwitch) {
        setScrollSwitch(scrollSwitch);
    }

    /** Same as {@link #setScrollSwitch}. */
    public void setScrollEnabledChecker(ScrollSwitch scrollSwitch) {
        setScrollSwitch(scrollSwitch);
    }

    private boolean isScrollEnabled() {
        return scrollSwitch == null || scrollSwitch.isScrollEnabled();
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled() && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled() && super.canScrollHorizontally();
    }
}
