/*
 * A RelativeLayout that implements Checkable and EditControlProvider, exposing the same
 * checked-state and EditControl API as the LinearLayout variant. Both constructors call the
 * RelativeLayout constructor and then throw a RuntimeException("Stub"). isChecked, setChecked,
 * toggle and getEditControl each record their trace id on entry and exit and then throw. No
 * checked flag is stored, so there is nothing for toggle to flip.
 */
package com.vivo.common.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.baidu.EditControlProvider;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.EditControl;

public class CheckableRelativeLayout extends RelativeLayout implements EditControlProvider, Checkable {

    public CheckableRelativeLayout(Context context) {
        super(context);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(14449);
        throw stub;
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(14454);
        throw stub;
    }

    @Override
    public boolean isChecked() {
        AppMethodBeat.i(14465);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(14465);
        throw stub;
    }

    @Override
    public void setChecked(boolean checked) {
        AppMethodBeat.i(14471);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(14471);
        throw stub;
    }

    /**
     * toggle does not call isChecked or setChecked, so it throws directly under its own trace id.
     */
    @Override
    public void toggle() {
        AppMethodBeat.i(14478);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(14478);
        throw stub;
    }

    public EditControl getEditControl() {
        AppMethodBeat.i(14459);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(14459);
        throw stub;
    }
}
