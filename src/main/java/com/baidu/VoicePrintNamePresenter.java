/*
 * Handles renaming a voice print. updateVoicePrintName passes the id, name and description to an
 * AsyncCallbackExecutor and turns its Boolean result into a call on the current NoteEditCallback.
 * release cancels the executor's pending callbacks.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VoicePrintNamePresenter implements VoicePrintContract {
    public NoteEditCallback listener;
    public AsyncCallbackExecutor model;

    public VoicePrintNamePresenter() {
        AppMethodBeat.i(147768);
        this.model = new AsyncCallbackExecutor();
        AppMethodBeat.o(147768);
    }

    public void setListener(NoteEditCallback listener) {
        this.listener = listener;
    }

    public static NoteEditCallback getListener(VoicePrintNamePresenter paramPresenterImpl) {
        return paramPresenterImpl.listener;
    }

    public void updateVoicePrintName(String id,final String name,final String desc) {
        AppMethodBeat.i(147769);
        this.model.queryAndNotify(id, name, desc, new ValueCallback6<Boolean>() {
            @Override
            public void accept(Boolean arg) {
                AppMethodBeat.i(64941);
                // The listener is read when the result arrives, not when the request is made, so
                // setting it to null before then drops the result.
                if (VoicePrintNamePresenter.getListener(VoicePrintNamePresenter.this) != null) {
                    if (arg.booleanValue()) {
                        VoicePrintNamePresenter.getListener(VoicePrintNamePresenter.this).onUpdateVoicePrintName(name, desc);
                    } else {
                        // A false result is reported to the listener as error code 2, and the name
                        // and description are not passed on.
                        VoicePrintNamePresenter.getListener(VoicePrintNamePresenter.this).onEditNoteDBError(2);
                    }
                }
                AppMethodBeat.o(64941);
            }
        });
        AppMethodBeat.o(147769);
    }

    public void release() {
        AppMethodBeat.i(147772);
        this.model.cancelCallbacks();
        AppMethodBeat.o(147772);
    }
}
