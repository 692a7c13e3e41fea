/*
 * A RelativeLayout that builds a VGridDelegate when it is constructed, and passes configuration
 * changes and the measured width plus side margins to it. The width is skipped while the delegate
 * reports formatting as enabled. getGridContainer exposes the same delegate as an
 * IndentController, and each getBreakPointChangeListener call returns a new GridViewWrapper bound
 * to this view.
 */
package com.torviria.widget.responsive;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.BreakPointListener;
import com.baidu.GridViewWrapper;
import com.baidu.IndentController;
import com.baidu.GridContainerProvider;
import com.baidu.VGridDelegate;

public class VGridRelativeLayout extends RelativeLayout implements GridContainerProvider {
    /**
     * Assigned in the four-argument constructor, which every other constructor chains to, so it is
     * set before any callback can use it.
     */
    public VGridDelegate gridContainer;

    public IndentController getGridContainer() {
        return gridContainer;
    }

    public VGridRelativeLayout(Context context) {
        this(context, null);
    }

    public VGridRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VGridRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VGridRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // All four style arguments go to both the superclass and the delegate.
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(8417);
        gridContainer = new VGridDelegate(this, context,attrs,defStyleAttr,defStyleRes);
        AppMethodBeat.o(8417);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(8420);
        super.onConfigurationChanged(newConfig);
        gridContainer.onConfigurationChanged(newConfig);
        AppMethodBeat.o(8420);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(8424);
        // Must run first so that getMeasuredWidth below reflects this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(gridContainer.isFormattingEnabled()){ //断点是否可用
            AppMethodBeat.o(8424);
            return;
        }
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // Example: a measured width of 400 with margins of 12 and 20 sends 432. The cast requires
        // MarginLayoutParams on this view.
        int realMeasuredWidth = getMeasuredWidth()+layoutParams.leftMargin+layoutParams.rightMargin;
        gridContainer.setUseViewIntent(true,realMeasuredWidth);
        AppMethodBeat.o(8424);
    }

    @NonNull
    public BreakPointListener getBreakPointChangeListener() {
        AppMethodBeat.i(8433);
        GridViewWrapper gridViewWrapper = new GridViewWrapper(this);
        AppMethodBeat.o(8433);
        return gridViewWrapper;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        AppMethodBeat.i(8436);
        LayoutParams generateLayoutParams = super.generateLayoutParams(attrs);
        AppMethodBeat.o(8436);
        return generateLayoutParams;
    }

    public ViewGroupOverlay getOverlay() {
        AppMethodBeat.i(8438);
        ViewGroupOverlay overlay = super.getOverlay();
        AppMethodBeat.o(8438);
        return overlay;
    }
}
