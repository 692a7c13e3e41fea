/*
 * A FrameLayout that shares its configuration changes and its measured span with a VGridDelegate
 * it creates in its constructor. On each measure pass the delegate is asked first whether
 * formatting is enabled. If it is not, the delegate gets the measured width plus horizontal
 * margins. getGridContainer hands out that same delegate as an IndentController, and each
 * breakpoint-listener request builds a fresh GridViewWrapper around this view.
 */
package com.torviria.widget.responsive;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.BreakPointListener;
import com.baidu.GridViewWrapper;
import com.baidu.IndentController;
import com.baidu.GridContainerProvider;
import com.baidu.VGridDelegate;

public class VGridFrameLayout extends FrameLayout implements GridContainerProvider {
    /**
     * Set in the four-argument constructor, which all the shorter constructors chain to, so
     * onConfigurationChanged and onMeasure can use it without a null check.
     */
    public VGridDelegate gridContainer;

    public IndentController getGridContainer() {
        return gridContainer;
    }

    public VGridFrameLayout(Context context) {
        this(context, null);
    }

    public VGridFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VGridFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VGridFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // All four style arguments reach both the superclass and the delegate.
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(9916);
        gridContainer = new VGridDelegate(this, context,attrs,defStyleAttr,defStyleRes);
        AppMethodBeat.o(9916);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(9920);
        super.onConfigurationChanged(newConfig);
        gridContainer.onConfigurationChanged(newConfig);
        AppMethodBeat.o(9920);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(9926);
        // Must come first, because getMeasuredWidth below reads the value this call stores.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(gridContainer.isFormattingEnabled()){ //断点是否可用
            AppMethodBeat.o(9926);
            return;
        }
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // Example: measured width 1080 with margins of 0 and 32 sends 1112 to the delegate. The
        // cast requires MarginLayoutParams, which in turn depends on the parent that laid out this
        // view.
        int realMeasuredWidth = getMeasuredWidth()+layoutParams.leftMargin+layoutParams.rightMargin;
        gridContainer.setUseViewIntent(true,realMeasuredWidth);
        AppMethodBeat.o(9926);
    }

    @NonNull
    public BreakPointListener getBreakPointChangeListener() {
        AppMethodBeat.i(9929);
        GridViewWrapper gridViewWrapper = new GridViewWrapper(this);
        AppMethodBeat.o(9929);
        return gridViewWrapper;
    }

    /**
     * This and the remaining overrides return the superclass result unchanged, wrapped in trace
     * enter and exit calls.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        AppMethodBeat.i(9934);
        LayoutParams generateLayoutParams = super.generateLayoutParams(attrs);
        AppMethodBeat.o(9934);
        return generateLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        AppMethodBeat.i(9930);
        LayoutParams generateDefaultLayoutParams = super.generateDefaultLayoutParams();
        AppMethodBeat.o(9930);
        return generateDefaultLayoutParams;
    }

    public ViewGroupOverlay getOverlay() {
        AppMethodBeat.i(9936);
        ViewGroupOverlay overlay = super.getOverlay();
        AppMethodBeat.o(9936);
        return overlay;
    }
}
