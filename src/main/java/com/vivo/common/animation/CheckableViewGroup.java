/*
 * A bare ViewGroup that implements Checkable and EditControlProvider with the same four methods as
 * the layout variants, plus its own onLayout. Its constructor calls super and then throws a
 * RuntimeException("Stub"). Every method records its trace id and throws in the same way, so no
 * child is ever measured or placed.
 */
package com.vivo.common.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.baidu.EditControlProvider;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.EditControl;

public class CheckableViewGroup extends ViewGroup implements EditControlProvider, Checkable {

    public CheckableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(18372);
        throw stub;
    }

    @Override
    public boolean isChecked() {
        AppMethodBeat.i(18379);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(18379);
        throw stub;
    }

    @Override
    public void setChecked(boolean checked) {
        AppMethodBeat.i(18383);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(18383);
        throw stub;
    }

    @Override
    public void toggle() {
        AppMethodBeat.i(18388);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(18388);
        throw stub;
    }

    public EditControl getEditControl() {
        AppMethodBeat.i(18374);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(18374);
        throw stub;
    }

    /**
     * ViewGroup declares onLayout abstract, so this override is needed for the class to compile.
     * Here it throws without using the bounds or positioning any child.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        AppMethodBeat.i(18392);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(18392);
        throw stub;
    }
}
