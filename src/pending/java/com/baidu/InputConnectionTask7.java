/*
 * Wraps a call to EmotionAssociationCard.finishComposition for JoinPointBase. run ignores its
 * args, reads the card, InputConnection and MethodInvocation from state slots 0, 1 and 2, and
 * returns the boolean result boxed.
 */
package com.baidu;

import com.baidu.Boxing;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputConnectionTask7 extends JoinPointBase {
    public InputConnectionTask7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(35731);
        Object[] state = this.state;
        Object invoke = Boxing.boxBoolean(EmotionAssociationCard.finishComposition((EmotionAssociationCard) state[0], (InputConnection) state[1], (MethodInvocation) state[2]));
        AppMethodBeat.o(35731);
        return invoke;
    }
}
