/*
 * A LinearLayout whose overrides all pass straight to super. Layout behaves exactly as
 * LinearLayout's, but the layout-params factories become callable as public methods. The shorter
 * constructors chain to the three-argument one with null attributes and style 0.
 */
package com.torviria.widget.tipspopupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.LinearLayout;

public class VTipsParentLinearLayout extends LinearLayout {

    public VTipsParentLinearLayout(Context context) {
        this(context, null);
    }

    public VTipsParentLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VTipsParentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroupOverlay getOverlay() {
        return super.getOverlay();
    }

    /**
     * Returns LinearLayout.LayoutParams, the type that the inner name LayoutParams resolves to in
     * this subclass.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return super.generateLayoutParams(lp);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }
}
