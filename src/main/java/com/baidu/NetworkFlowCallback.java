/*
 * Bridges a dialog's confirm and cancel callbacks to a waiting coroutine. Confirm resumes it with
 * a HandleResult of code 2 and cancel with code 0, each with an empty message.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;

import kotlin.coroutines.Continuation;


public final class NetworkFlowCallback implements ImeUserExperienceActivity.ExperienceCallback {
    public final Continuation<HandleResult> continuation;

    public NetworkFlowCallback(Continuation<? super HandleResult> continuation) {
        this.continuation = (Continuation<HandleResult>) continuation;
    }

    @Override
    public void onConfirm(byte b) {
        // The byte argument is ignored. The launcher passes a SafeContinuation, which throws if
        // resumed a second time, so only the first of onConfirm or onCancel may fire.
        AppMethodBeat.i(139327);
        Continuation<HandleResult> target = this.continuation;
        HandleResult handleResult = new HandleResult(2, "");
        target.resumeWith(handleResult);
        AppMethodBeat.o(139327);
    }

    @Override
    public void onCancel(byte b) {
        AppMethodBeat.i(139326);
        Continuation<HandleResult> target = this.continuation;
        HandleResult handleResult = new HandleResult(0, "");
        target.resumeWith(handleResult);
        AppMethodBeat.o(139326);
    }
}
