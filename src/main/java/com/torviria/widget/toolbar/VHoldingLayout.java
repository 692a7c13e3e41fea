/*
 * Wraps HoldingLayout without changing its behavior: every override calls the superclass method
 * and returns its result unchanged, placing that call between AppMethodBeat.i and AppMethodBeat.o
 * with one numeric id per method. Only onFinishInflate and onViewAdded also write an info log line
 * under TAG.
 */
package com.torviria.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.TorviRiaLog;
import com.vivo.common.animation.HoldingLayout;

/**
 * Marked deprecated, and the only constructor takes a Context and an AttributeSet, so instances
 * come from XML inflation or from callers that supply attributes.
 */
@Deprecated
public class VHoldingLayout extends HoldingLayout {

    private static final String TAG = "VHoldingLayout";

    public VHoldingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LinearLayout.LayoutParams generateDefaultLayoutParams() {
        AppMethodBeat.i(35699);
        LinearLayout.LayoutParams params = super.generateDefaultLayoutParams();
        AppMethodBeat.o(35699);
        return params;
    }

    @Override
    public void onFinishInflate() {
        AppMethodBeat.i(35686);
        super.onFinishInflate();
        TorviRiaLog.logInfo(TAG, "onFinishInflate: ");
        AppMethodBeat.o(35686);
    }

    @Override
    public void onViewAdded(View child) {
        AppMethodBeat.i(35691);
        super.onViewAdded(child);
        // Logged after the superclass has added the child, using the child's toString;
        // onViewRemoved logs nothing.
        TorviRiaLog.logInfo(TAG, "onViewAdded: child = " + child);
        AppMethodBeat.o(35691);
    }

    @Override
    public void onViewRemoved(View child) {
        AppMethodBeat.i(35696);
        super.onViewRemoved(child);
        AppMethodBeat.o(35696);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        AppMethodBeat.i(35703);
        // Named params1 because params is already the parameter being converted.
        LinearLayout.LayoutParams params1 = super.generateLayoutParams(params);
        AppMethodBeat.o(35703);
        return params1;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        AppMethodBeat.i(35707);
        LinearLayout.LayoutParams params = super.generateLayoutParams(attrs);
        AppMethodBeat.o(35707);
        return params;
    }

    @Override
    public ViewGroupOverlay getOverlay() {
        AppMethodBeat.i(35712);
        ViewGroupOverlay overlay = super.getOverlay();
        AppMethodBeat.o(35712);
        return overlay;
    }

}
