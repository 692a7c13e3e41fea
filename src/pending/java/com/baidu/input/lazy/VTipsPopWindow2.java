/*
 * Popup window subclass that forwards each positioning and update call to VTipsPopupWindow inside
 * a try/catch. Any Exception thrown by the superclass is printed and swallowed instead of reaching
 * the caller. Each override brackets its work with an AppMethodBeat.i/o pair using the same id.
 * The closing call sits after the catch, so it runs whether or not the superclass throws an
 * Exception.
 */
package com.baidu.input.lazy;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.tipspopupwindow.VTipsPopupWindow;

public class VTipsPopWindow2 extends VTipsPopupWindow {
    public VTipsPopWindow2(Context context) {
        super(context);
    }

    /**
     * Guarded the same way as the update overloads: an Exception from the superclass call is
     * printed, and the method returns normally.
     */
    @Override
    public void a(View view, int i, int i2) {
        AppMethodBeat.i(135328);
        try {
            super.a(view, i, i2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(135328);
    }

    /**
     * Same catch-and-print wrapper around the five-argument update, so a failing update leaves the
     * popup where it was instead of crashing the caller.
     */
    @Override
    public void update(int i, int i2, int i3, int i4, boolean z) {
        AppMethodBeat.i(135324);
        try {
            super.update(i, i2, i3, i4, z);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(135324);
    }

    @Override
    public void update(View view, int i, int i2) {
        AppMethodBeat.i(135325);
        try {
            super.update(view, i, i2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(135325);
    }

    @Override
    public void update() {
        AppMethodBeat.i(135326);
        try {
            super.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(135326);
    }

    @Override
    public void update(View view, int i, int i2, int i3, int i4) {
        AppMethodBeat.i(135327);
        try {
            super.update(view, i, i2, i3, i4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(135327);
    }
}
