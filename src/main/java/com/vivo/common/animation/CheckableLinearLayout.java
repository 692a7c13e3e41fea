/*
 * A LinearLayout that implements Checkable and EditControlProvider, so code that handles checkable
 * rows can ask it for its checked state and for an EditControl. Its only constructor calls super
 * and then throws a RuntimeException("Stub"). isChecked, setChecked, toggle and getEditControl
 * throw the same way, so none of them returns a value or changes a checked flag.
 */
package com.vivo.common.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.baidu.EditControlProvider;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.EditControl;

public class CheckableLinearLayout extends LinearLayout implements EditControlProvider, Checkable {

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(13925);
        throw stub;
    }

    @Override
    public boolean isChecked() {
        AppMethodBeat.i(13931);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(13931);
        throw stub;
    }

    @Override
    public void setChecked(boolean checked) {
        AppMethodBeat.i(13935);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(13935);
        throw stub;
    }

    @Override
    public void toggle() {
        AppMethodBeat.i(13940);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(13940);
        throw stub;
    }

    /**
     * Satisfies EditControlProvider, but it throws before any EditControl is created or returned.
     */
    public EditControl getEditControl() {
        AppMethodBeat.i(13929);
        RuntimeException stub = new RuntimeException("Stub");
        AppMethodBeat.o(13929);
        throw stub;
    }
}
