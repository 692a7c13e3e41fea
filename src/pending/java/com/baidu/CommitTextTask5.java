/*
 * Forwards a stored call: run ignores its arguments and unpacks five state slots, unboxing the
 * fourth to an int. It calls StandardVoiceController.commitTextAndCheck and returns that boolean
 * boxed.
 */
package com.baidu;

import com.baidu.Boxing;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CommitTextTask5 extends AspectClosure {
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(25426);
        Object[] state = this.state;
        // Slot order must be controller, connection, text, boxed int, join point, or the casts and
        // unboxing fail.
        Object result = Boxing.boxBoolean(StandardVoiceController.commitTextAndCheck((StandardVoiceController) state[0], (InputConnection) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]), (AspectJoinPoint) state[4]));
        AppMethodBeat.o(25426);
        return result;
    }

    public CommitTextTask5(Object[] state) {
        super(state);
    }
}
