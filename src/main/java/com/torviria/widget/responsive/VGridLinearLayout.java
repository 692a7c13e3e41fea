/*
 * A LinearLayout that gives its own measured span and configuration changes to a VGridDelegate
 * made during construction. onConfigurationChanged lets the superclass react first and then the
 * delegate. onMeasure reports the width with margins only while the delegate says formatting is
 * not enabled. The delegate is also returned as an IndentController, and
 * getBreakPointChangeListener wraps this view in a new GridViewWrapper on each call.
 */
package com.torviria.widget.responsive;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.BreakPointListener;
import com.baidu.GridViewWrapper;
import com.baidu.IndentController;
import com.baidu.GridContainerProvider;
import com.baidu.VGridDelegate;

public class VGridLinearLayout extends LinearLayout implements GridContainerProvider {
    /**
     * Only the four-argument constructor assigns this, and every other constructor reaches it, so
     * it is present from the end of construction on.
     */
    public VGridDelegate gridContainer;

    public IndentController getGridContainer() {
        return gridContainer;
    }

    public VGridLinearLayout(Context context) {
        this(context, null);
    }

    public VGridLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VGridLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VGridLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // All four style arguments go to both the superclass and the delegate.
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(9503);
        gridContainer = new VGridDelegate(this,context,attrs,defStyleAttr,defStyleRes);
        AppMethodBeat.o(9503);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(9504);
        super.onConfigurationChanged(newConfig);
        gridContainer.onConfigurationChanged(newConfig);
        AppMethodBeat.o(9504);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(9510);
        // Runs before the width is read, because the measured width is only current after this
        // call.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(gridContainer.isFormattingEnabled()){ //断点是否可用
            AppMethodBeat.o(9510);
            return;
        }
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // Example: a measured width of 720 with left and right margins of 16 each gives 752. The
        // cast requires these layout params to be MarginLayoutParams.
        int realMeasuredWidth = getMeasuredWidth()+layoutParams.leftMargin + layoutParams.rightMargin;
        gridContainer.setUseViewIntent(true,realMeasuredWidth);
        AppMethodBeat.o(9510);
    }

    @NonNull
    public BreakPointListener getBreakPointChangeListener() {
        AppMethodBeat.i(9518);
        // A new GridViewWrapper is made per call, so two calls never return the same listener.
        GridViewWrapper gridViewWrapper = new GridViewWrapper(this);
        AppMethodBeat.o(9518);
        return gridViewWrapper;
    }

    /**
     * The three LayoutParams factories only wrap the superclass result in trace calls. The
     * overload taking ViewGroup.LayoutParams converts params that arrive from another layout type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        AppMethodBeat.i(9527);
        LayoutParams generateLayoutParams = super.generateLayoutParams(attrs);
        AppMethodBeat.o(9527);
        return generateLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        AppMethodBeat.i(9521);
        LayoutParams generateDefaultLayoutParams = super.generateDefaultLayoutParams();
        AppMethodBeat.o(9521);
        return generateDefaultLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        AppMethodBeat.i(9524);
        LayoutParams generateLayoutParams = super.generateLayoutParams(p);
        AppMethodBeat.o(9524);
        return generateLayoutParams;
    }

    public ViewGroupOverlay getOverlay() {
        AppMethodBeat.i(9529);
        ViewGroupOverlay overlay = super.getOverlay();
        AppMethodBeat.o(9529);
        return overlay;
    }
}
