/*
 * Declares a Dialog built from a list of title strings, with setters for an item click listener
 * and a dialog title. The constructor and both setters throw a RuntimeException right after
 * AppMethodBeat.o, so the titleList, the listener and the title are never stored.
 */
package com.vivo.app;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class VivoContextListDialog extends Dialog {
    public VivoContextListDialog(Context context, ArrayList<String> titleList) {
        super(null);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15126);
        throw e;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        AppMethodBeat.i(15131);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15131);
        throw e;
    }

    public void setTitle(String title) {
        AppMethodBeat.i(15140);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(15140);
        throw e;
    }
}
