/*
 * A task whose run ignores its arguments and calls ImeService.invokeAdvised with the ImeService in
 * state slot 0 and the MethodInvocation in slot 1, then returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeCallbackTask extends JoinPointBase {
    public ImeCallbackTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(135558);
        Object[] state = this.state;
        ImeService.invokeAdvised((ImeService) state[0], (MethodInvocation) state[1]);
        AppMethodBeat.o(135558);
        return null;
    }
}
