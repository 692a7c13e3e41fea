/*
 * Runs a deferred call to StandardVoiceController.setComposingRegionAndCheck from a stored
 * argument array and returns its boolean result boxed as an Object.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputConnectionTask8 extends JoinPointBase {
    public InputConnectionTask8(Object[] args) {
        super(args);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] args) {
        AppMethodBeat.i(24213);
        Object[] state = this.state;
        // Reads this.state, not the args parameter; slots 0 to 4 must hold the controller, the
        // InputConnection, two ints and the MethodInvocation, in that order.
        Object result = Conversions.booleanObject(StandardVoiceController.setComposingRegionAndCheck((StandardVoiceController) state[0], (InputConnection) state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), (MethodInvocation) state[4]));
        AppMethodBeat.o(24213);
        return result;
    }
}
