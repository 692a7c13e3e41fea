/*
 * Bridges an Rx consumer to a Kotlin continuation. Each accepted value is cast to Boolean and then
 * resumes the stored continuation with null, whatever the value was.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.functions.Consumer;
import kotlin.coroutines.Continuation;


public final class DialogResultObserver<T> implements Consumer {
    public final Continuation<HandleResult> continuation;

    public DialogResultObserver(Continuation<? super HandleResult> continuation) {
        this.continuation = (Continuation<HandleResult>) continuation;
    }

    public final void resume(Boolean bool) {
        AppMethodBeat.i(141075);
        Continuation<HandleResult> continuation = this.continuation;
        continuation.resumeWith(null);
        AppMethodBeat.o(141075);
    }

    @Override
    public void accept(Object obj) {
        AppMethodBeat.i(141076);
        // A value that is not a Boolean fails this cast before any resume.
        resume((Boolean) obj);
        AppMethodBeat.o(141076);
    }
}
