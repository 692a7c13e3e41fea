package com.baidu.input.emotion.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vivo.springkit.nestedScroll.NestedScrollLayout;

/**
 * The wrapper that the emoji and emoticon panels put around a list when over-scroll is on
 * ({@code OverScrollHelper.isEnabled()}): a SpringKit {@link NestedScrollLayout} that takes part
 * in the list's nested scrolling and so gives it the system's spring edge.
 */
public class VivoNestedLayout extends NestedScrollLayout {

    public VivoNestedLayout(Context context) {
        super(context);
    }

    public VivoNestedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
