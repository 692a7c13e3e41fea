/*
 * Declares an AlertDialog subclass built from a year, month and day, with toggles for lunar
 * selection and lunar display and a setter for a bottom view. The constructor and each method
 * create a RuntimeException, pass a fixed number to AppMethodBeat.o and throw, so no date, lunar
 * flag or view is stored.
 */
package com.vivo.app;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
    }

    public DatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(null);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16943);
        throw e;
    }

    public void selectLunar(boolean isLunar) {
        AppMethodBeat.i(16946);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16946);
        throw e;
    }

    public void setBottomContentView(View bottomContentView) {
        AppMethodBeat.i(16949);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16949);
        throw e;
    }

    public void showLunar(boolean show) {
        AppMethodBeat.i(16955);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16955);
        throw e;
    }
}
