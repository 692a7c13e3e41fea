/*
 * Join-point closure that unpacks its stored state array (action, input connection, text, an int,
 * join point, at indexes 0 to 4) and calls commitTextMode2Alt, boxing its boolean result.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputConnectionTask2 extends JoinPointBase {
    public InputConnectionTask2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(11407);
        Object[] state = this.state;
        Object result = Boxing.boxBoolean(VoiceSceneWhiteListBean.CommitTextAction.commitTextMode2Alt((VoiceSceneWhiteListBean.CommitTextAction) state[0], (InputConnection) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]), (org.aspectj.lang.JoinPoint) state[4]));
        AppMethodBeat.o(11407);
        return result;
    }
}
