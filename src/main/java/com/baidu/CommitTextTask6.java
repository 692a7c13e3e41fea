/*
 * Calls TranslateManager.composeTextSuffix with arguments taken from the state array in a fixed
 * order: manager, InputConnection, text, boxed int, JoinPoint. It hands back the boolean result
 * boxed.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;

public class CommitTextTask6 extends JoinPointBase {
    public CommitTextTask6(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(11539);
        Object result = Boxing.boxBoolean(TranslateManager.composeTextSuffix((TranslateManager) this.state[0], (InputConnection) this.state[1], (CharSequence) this.state[2], Boxing.unboxInt(this.state[3]), (JoinPoint) this.state[4]));
        AppMethodBeat.o(11539);
        return result;
    }
}
