/*
 * AspectJ around-closure whose run ignores its arguments and calls CandidateView2.handle with the
 * CandidateView2 and JoinPoint stored in state slots 0 and 1, then returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class StateRunnableTask extends AroundClosure {
    public StateRunnableTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(141131);
        Object[] state = this.state;
        CandidateView2.handle((CandidateView2) state[0], (JoinPoint) state[1]);
        AppMethodBeat.o(141131);
        return null;
    }
}
