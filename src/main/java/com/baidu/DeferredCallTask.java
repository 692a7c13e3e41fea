/*
 * Calls ImeApplicationLifecycleOwner.initAccountManager with the first two state entries, cast to
 * their types, and returns null; state needs at least two entries of those types.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DeferredCallTask extends JoinPointBase {
    public DeferredCallTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(141273);
        Object[] state = this.state;
        ImeApplicationLifecycleOwner.initAccountManager((ImeApplicationLifecycleOwner) state[0], (MethodInvocation) state[1]);
        AppMethodBeat.o(141273);
        return null;
    }
}
