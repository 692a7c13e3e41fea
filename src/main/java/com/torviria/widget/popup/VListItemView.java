/*
 * Builds a list-popup row on a themed context, removes a visible divider from the list's selection
 * highlight, and sends a debounced message to a Handler it is given when the configuration
 * changes. The theme is chosen before the superclass constructor runs. The divider is looked up
 * once inflation finishes and is then read on each selection-bounds call. Messages are sent only
 * after setHandler has supplied a handler.
 */
package com.torviria.widget.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.DeviceInfo2;
import com.baidu.ViewIdResources;
import com.baidu.ViewTraceUtil;
import com.baidu.input_vivo.R;

public class VListItemView extends RelativeLayout implements AbsListView.SelectionBoundsAdjuster {

    public Handler handler;

    /**
     * This is static so the constructor can call it inside super(...), before any instance state
     * exists. The common item style is used unless DeviceInfo2.isCompatibleRom returns true, in
     * which case the alternate style replaces it.
     */
    public static Context createThemedContext(Context context) {
        AppMethodBeat.i(80443);
        int theme = R.style.VListPopupWindowItemStyleCommon;
        if (DeviceInfo2.isCompatibleRom(context)) {
            theme = R.style.VListPopupWindowItemStyleOverSeas_Vos7_0;
        }
        ContextThemeWrapper themeContext = new ContextThemeWrapper(context, theme);
        AppMethodBeat.o(80443);
        return themeContext;
    }

    /**
     * Each shorter constructor fills the missing arguments with null or 0 and ends in the
     * four-argument one, so theming happens on every path.
     */
    public VListItemView(Context context, AttributeSet attr, int style){
        this(context, attr, style, 0);
    }
    
    public VListItemView(Context context, AttributeSet attr){
        this(context, attr, 0);
    }
    
    public VListItemView(Context context){
        this(context, null);
    }
    
    public VListItemView(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes){
        // The themed wrapper, not the caller's context, goes to the superclass, so attribute
        // resolution and inflated children see the chosen item style.
        super(createThemedContext(context), attr, defStyleAttr, defStyleRes);
        AppMethodBeat.i(80431);
        ViewTraceUtil.attachBadge(this, "6.0.2.1");
        AppMethodBeat.o(80431);
    }

    /**
     * This stays null until onFinishInflate runs, and also when the inflated layout has no view
     * with that id. The selection adjustment checks for both cases.
     */
    public View itemDivider;
    public void onFinishInflate() {
        AppMethodBeat.i(80450);
        super.onFinishInflate();
        itemDivider = findViewById(ViewIdResources.item_divider);
        AppMethodBeat.o(80450);
    }

    @Override
    public void adjustListItemSelectionBounds(Rect outRect) {
        AppMethodBeat.i(80459);
        // Exclude the visible divider and its margins from the selection bounds
        if (itemDivider != null && itemDivider.getVisibility() == VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemDivider.getLayoutParams();
            // Example: a divider of height 1 with top and bottom margins of 8 moves outRect.top
            // down by 17. The cast requires the divider's params to be
            // RelativeLayout.LayoutParams.
            outRect.top += itemDivider.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
        }
        AppMethodBeat.o(80459);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(80465);
        super.onConfigurationChanged(newConfig);
        // Sends what=100 after 100 ms and first drops any pending message with that code. A burst
        // of configuration changes therefore yields one delivery, 100 ms after the last change.
        sendMsgDelay(100, true, 100);
        AppMethodBeat.o(80465);
    }

    public void setHandler(Handler mHandler) {
        this.handler = mHandler;
    }

    /**
     * A null handler makes this a no-op. When remove is true, every pending message with the same
     * what on that handler is removed before the new one is queued, so the fresh message itself is
     * never cancelled.
     */
    public void sendMsgDelay(int what, boolean remove, long delayMillis) {
        AppMethodBeat.i(80484);
        if (this.handler == null) {
            AppMethodBeat.o(80484);
            return;
        }
        Message msg = handler.obtainMessage(what);
        if (remove) {
            handler.removeMessages(msg.what);
        }
        handler.sendMessageDelayed(msg, delayMillis);
        AppMethodBeat.o(80484);
    }

    /**
     * Like getOverlay below, this only wraps the superclass result in the trace enter and exit
     * calls.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        AppMethodBeat.i(80488);
        LayoutParams generateLayoutParams = super.generateLayoutParams(attrs);
        AppMethodBeat.o(80488);
        return generateLayoutParams;
    }

    public ViewGroupOverlay getOverlay() {
        AppMethodBeat.i(80492);
        ViewGroupOverlay overlay = super.getOverlay();
        AppMethodBeat.o(80492);
        return overlay;
    }
}
