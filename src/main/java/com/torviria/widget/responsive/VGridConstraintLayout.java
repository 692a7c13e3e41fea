/*
 * A ConstraintLayout that passes configuration changes to a VGridDelegate created at construction.
 * After each measure pass it reports its margin-inclusive width to that delegate, unless the
 * delegate reports formatting as enabled. The same delegate is exposed as an IndentController, and
 * each getBreakPointChangeListener call wraps this view in a new GridViewWrapper.
 */
package com.torviria.widget.responsive;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.BreakPointListener;
import com.baidu.GridViewWrapper;
import com.baidu.IndentController;
import com.baidu.GridContainerProvider;
import com.baidu.VGridDelegate;

public class VGridConstraintLayout extends ConstraintLayout implements GridContainerProvider {
    /**
     * Created in the four-argument constructor, which every other constructor reaches, so it is
     * non-null once construction ends.
     */
    public VGridDelegate gridContainer;

    public IndentController getGridContainer() {
        return gridContainer;
    }

    public VGridConstraintLayout(Context context) {
        this(context, null);
    }

    public VGridConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VGridConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VGridConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Only three arguments go to the superclass, so defStyleRes reaches the delegate alone.
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(9127);
        gridContainer = new VGridDelegate(this, context,attrs,defStyleAttr,defStyleRes);
        AppMethodBeat.o(9127);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(9135);
        super.onConfigurationChanged(newConfig);
        gridContainer.onConfigurationChanged(newConfig);
        AppMethodBeat.o(9135);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(9144);
        // This must run first, because the width below reads the size that this call has just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(gridContainer.isFormattingEnabled()){ //断点是否可用
            AppMethodBeat.o(9144);
            return;
        }
        // Margins are added so the delegate gets the full horizontal span: a measured width of
        // 1000 with left and right margins of 24 gives 1048. The cast requires this view's layout
        // params to be MarginLayoutParams.
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        int realMeasuredWidth = getMeasuredWidth()+layoutParams.leftMargin+layoutParams.rightMargin;
        gridContainer.setUseViewIntent(true,realMeasuredWidth);
        AppMethodBeat.o(9144);
    }

    @NonNull
    public BreakPointListener getBreakPointChangeListener() {
        AppMethodBeat.i(9149);
        GridViewWrapper gridViewWrapper = new GridViewWrapper(this);
        AppMethodBeat.o(9149);
        return gridViewWrapper;
    }

    public ViewGroupOverlay getOverlay() {
        AppMethodBeat.i(9153);
        ViewGroupOverlay overlay = super.getOverlay();
        AppMethodBeat.o(9153);
        return overlay;
    }

}
