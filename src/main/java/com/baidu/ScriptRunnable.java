/*
 * Closure that unpacks its captured state and runs setComposingTextBody, with slots 0 to 4 holding
 * the advice, connection, text, an int and the join point, and boxes the boolean result.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class ScriptRunnable extends AroundClosure {
    public ScriptRunnable(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(38661);
        Object[] state = this.state;
        Object result = Conversions.booleanObject(SetComposingTextAdvice.setComposingTextBody((SetComposingTextAdvice) state[0], (InputConnection) state[1], (CharSequence) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]));
        AppMethodBeat.o(38661);
        return result;
    }
}
