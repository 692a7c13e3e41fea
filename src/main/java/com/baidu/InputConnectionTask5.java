package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputConnectionTask5 extends JoinPointBase {
    public InputConnectionTask5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(24248);
        Object[] state = this.state;
        // state holds the helper at [0], the InputConnection at [1] and the MethodInvocation at [2]. The
        // boolean result is boxed.
        Object result = Boxing.boxBoolean(InputConnectionHelper.finishComposingTextBody((InputConnectionHelper) state[0], (InputConnection) state[1], (org.aspectj.lang.JoinPoint) state[2]));
        AppMethodBeat.o(24248);
        return result;
    }
}
