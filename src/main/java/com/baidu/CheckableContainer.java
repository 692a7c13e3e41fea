/*
 * Lets a GravityLayout act as a Checkable by forwarding isChecked, setChecked and toggle to its
 * first child. If there is no first child, or it is not Checkable, isChecked reports false and the
 * other two calls do nothing.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CheckableContainer extends GravityLayout implements Checkable {
    public CheckableContainer(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        AppMethodBeat.i(51593);
        // getChildAt(0) gives null for an empty layout, and instanceof is false for null, so no
        // separate null check is needed.
        View target = getChildAt(0);
        if (target instanceof Checkable) {
            boolean isChecked = ((Checkable) target).isChecked();
            AppMethodBeat.o(51593);
            return isChecked;
        }
        AppMethodBeat.o(51593);
        return false;
    }

    @Override
    public void setChecked(boolean checked) {
        AppMethodBeat.i(51598);
        View target = getChildAt(0);
        if (target instanceof Checkable) {
            ((Checkable) target).setChecked(checked);
        }
        AppMethodBeat.o(51598);
    }

    @Override
    public void toggle() {
        AppMethodBeat.i(51601);
        View target = getChildAt(0);
        if (target instanceof Checkable) {
            ((Checkable) target).toggle();
        }
        AppMethodBeat.o(51601);
    }
}
