/*
 * Adapts an AspectJ join-point call into a call to SearchInputConnection3.commitLongText.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SequenceTask extends JoinPointBase {

    public SequenceTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(82706);
        // Arguments come from the inherited state array rather than run's parameter: slots 0 and 1
        // are connections, slot 2 is the text, slot 3 is a boxed int and slot 4 is the join point;
        // the boolean result is boxed for the Object return.
        Object[] state = this.state;
        Object result = Boxing.boxBoolean(SearchInputConnection3.commitLongText(
                (SearchInputConnection3) state[0],
                (SearchInputConnection3) state[1],
                (CharSequence) state[2],
                Boxing.unboxInt(state[3]),
                (JoinPoint) state[4]
        ));
        AppMethodBeat.o(82706);
        return result;
    }
}
