/*
 * Adapts a DialogContent to the ContainerBase calls. The constructor creates the content, progress
 * ids go to its update, getContentView returns its view, and onFinish releases it.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DialogContentHolder implements ContainerBase {
    public DialogContent dialog;

    public DialogContentHolder(Context context) {
        AppMethodBeat.i(148543);
        dialog = new DialogContent(context);
        AppMethodBeat.o(148543);
    }

    @Override
    public void setProgress(int id) {
        AppMethodBeat.i(148544);
        // dialog is public and mutable, so callers can null it, and then this method and onFinish
        // do nothing.
        if (dialog != null) {
            dialog.update(id);
        }
        AppMethodBeat.o(148544);
    }

    @Override
    public View getContentView() {
        AppMethodBeat.i(148545);
        View view = dialog.getView();
        AppMethodBeat.o(148545);
        return view;
    }

    @Override
    public void onFinish() {
        AppMethodBeat.i(148546);
        if (dialog != null) {
            dialog.release();
        }
        AppMethodBeat.o(148546);
    }
}
