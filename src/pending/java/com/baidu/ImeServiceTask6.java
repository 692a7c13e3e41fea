/*
 * A join-point closure that, when run, calls ImeService.invokeBody with the service, an unboxed
 * value and the MethodInvocation held in its captured state, and then returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeServiceTask6 extends JoinPointBase {
    public ImeServiceTask6(Object[] args) {
        super(args);
    }

    // Unpacks the captured arguments and invokes the original ImeService body.
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(135566);
        Object[] state = this.state;
        // Reads the inherited state array, not the args parameter: the service at index 0, a boxed
        // value at 1 and the invocation at 2. A shorter array or a wrong type throws.
        ImeService.invokeBody((ImeService) state[0], MiddlePoint.unbox(state[1]), (MethodInvocation) state[2]);
        AppMethodBeat.o(135566);
        return null;
    }
}
