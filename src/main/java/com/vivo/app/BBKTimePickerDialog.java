/*
 * Declares an AlertDialog subclass for picking an hour and minute, with a listener type, two
 * constructors, a change handler and a time updater. Each constructor and method builds a
 * RuntimeException, passes its own fixed number to AppMethodBeat.o and then throws, so none
 * returns normally or keeps a time.
 */
package com.vivo.app;

import android.app.AlertDialog;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.common.widget.BBKTimePicker;

public class BBKTimePickerDialog extends AlertDialog {

    /**
     * The interface declares no methods, so any class can implement it; the constructors accept it
     * as callBack but throw before calling anything on it.
     */
    public interface OnTimeSetListener {
    }

    public BBKTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(null);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18205);
        throw e;
    }

    public BBKTimePickerDialog(Context context, int theme, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(null);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18212);
        throw e;
    }

    /**
     * Unlike the constructors, both methods call AppMethodBeat.i and then AppMethodBeat.o with one
     * shared number before throwing.
     */
    public void onTimeChanged(BBKTimePicker view, int hourOfDay, int minute) {
        AppMethodBeat.i(18222);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18222);
        throw e;
    }

    public void updateTime(int hourOfDay, int minuteOfHour) {
        AppMethodBeat.i(18228);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18228);
        throw e;
    }
}
