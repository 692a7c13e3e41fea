/*
 * Closure whose run ignores its arguments, calls ImeService.invokeAdvisedBody with the service and
 * invocation stored in state slots 0 and 1, and returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeServiceTask extends JoinPointBase {
    public ImeServiceTask(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        AppMethodBeat.i(135579);
        Object[] state = this.state;
        ImeService.invokeAdvisedBody((ImeService) state[0], (MethodInvocation) state[1]);
        AppMethodBeat.o(135579);
        return null;
    }
}
