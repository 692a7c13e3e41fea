/*
 * A join point that unpacks its stored state into a TranslateManager, an InputConnection and a
 * MethodInvocation, calls TranslateManager.finishComposing with them, and returns its boolean
 * result boxed.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputConnectionTask6 extends JoinPointBase {
    public InputConnectionTask6(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(37671);
        Object[] state = this.state;
        Object result = Boxing.boxBoolean(TranslateManager.finishComposing((TranslateManager) state[0], (InputConnection) state[1], (MethodInvocation) state[2]));
        AppMethodBeat.o(37671);
        return result;
    }
}
