package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class ParseTask extends AroundClosure {
    public ParseTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(120424);
        Object[] state = this.state;
        // The state slots must hold, in order, two SearchInputConnection2, a CharSequence, a value
        // for Conversions.intValue (a boxed int) and a JoinPoint. Otherwise a cast throws. The args are ignored.
        Object result = Conversions.booleanObject(SearchInputConnection2.commitTextCommandAdvice((SearchInputConnection2) state[0], (SearchInputConnection2) state[1], (CharSequence) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]));
        AppMethodBeat.o(120424);
        return result;
    }
}
