package com.baidu;

import org.aspectj.lang.JoinPoint;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScriptRunTask extends JoinPointBase {
    public ScriptRunTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(75264);
        // The state order is fixed: two SearchInputConnection3 values, the text, a boxed int and
        // the JoinPoint. The boolean result is boxed.
        Object[] state = this.state;
        Object result = Boxing.boxBoolean(SearchInputConnection3.commitShortText((SearchInputConnection3) state[0], (SearchInputConnection3) state[1], (CharSequence) state[2], Boxing.unboxInt(state[3]), (JoinPoint) state[4]));
        AppMethodBeat.o(75264);
        return result;
    }
}
