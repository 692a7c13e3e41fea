/*
 * Join-point task whose run ignores its argument and calls
 * ImeApplicationLifecycleOwner.initHostSdk with the first two entries of the state array given at
 * construction, cast to their types; it always returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

// run state
public class StateRunTask extends JoinPointBase {
    public StateRunTask(Object[] initState) {
        super(initState);
    }

    @Override
    public Object run(Object[] initState) {
        AppMethodBeat.i(141275);
        ImeApplicationLifecycleOwner.initHostSdk((ImeApplicationLifecycleOwner)this.state[0],(MethodInvocation)this.state[1]);
        AppMethodBeat.o(141275);
        return null;
    }
}
