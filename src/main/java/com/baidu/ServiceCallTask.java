/*
 * A join point closure that, when run, passes its captured arguments to
 * ImeApplicationLifecycleOwner.setupStorage. state[0] must be the owner and state[1] a
 * MethodInvocation. run's own argument is unused.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ServiceCallTask extends JoinPointBase {

    public ServiceCallTask(Object[] objArr) {
        super(objArr);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] objArr) {
        AppMethodBeat.i(141276);
        Object[] state = this.state;
        ImeApplicationLifecycleOwner.setupStorage((ImeApplicationLifecycleOwner) state[0], (MethodInvocation) state[1]);
        AppMethodBeat.o(141276);
        return null;
    }
}
