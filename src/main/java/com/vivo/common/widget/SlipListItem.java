/*
 * A RelativeLayout subclass whose constructors and its methods for side icons, a two-argument
 * padding setter and a bound slip view each create a RuntimeException and throw it, so no
 * constructor completes and no call returns. Before throwing, each one passes its numeric id to
 * AppMethodBeat.o. Each method also passes the same id to AppMethodBeat.i on entry, which gives
 * the trace a matched entry and exit.
 */
package com.vivo.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SlipListItem extends RelativeLayout {
    public SlipListItem(Context context) {
        super(context);
        RuntimeException e = new RuntimeException("Stub");
        // Constructors record only the exit with AppMethodBeat.o and make no matching i call.
        // super(context) must run first, so the base view setup happens before the throw.
        AppMethodBeat.o(15232);
        throw e;
    }

    public SlipListItem(Context context, AttributeSet attrs) {
        super(context);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15238);
        throw e;
    }

    public SlipListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15247);
        throw e;
    }

    public SlipListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15252);
        throw e;
    }

    public void addSideIcon(Drawable icon) {
        AppMethodBeat.i(15257);
        RuntimeException e = new RuntimeException("Stub");
        // The exit is recorded before the throw because no statement after a throw can run.
        AppMethodBeat.o(15257);
        throw e;
    }

    public void setPadding(int left, int top) {
        AppMethodBeat.i(15281);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15281);
        throw e;
    }

    public void bindSlipView(View view) {
        AppMethodBeat.i(15264);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15264);
        throw e;
    }

    public View getSlipView() {
        AppMethodBeat.i(15277);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15277);
        throw e;
    }

    public void clearSideIcons() {
        AppMethodBeat.i(15272);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15272);
        throw e;
    }
}
