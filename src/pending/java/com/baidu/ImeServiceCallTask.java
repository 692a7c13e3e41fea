/*
 * A join point closure that, when run, calls ImeService.runAroundBody with its captured arguments.
 * state[0] must be an ImeService and state[1] a MethodInvocation. It always returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeServiceCallTask extends JoinPointBase {

    public ImeServiceCallTask(Object[] objArr) {
        super(objArr);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] objArr) {
        AppMethodBeat.i(135534);
        Object[] state = this.state;
        ImeService.runAroundBody((ImeService) state[0], (MethodInvocation) state[1]);
        AppMethodBeat.o(135534);
        return null;
    }
}
