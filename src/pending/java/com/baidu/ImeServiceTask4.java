/*
 * Join-point task whose run ignores its argument and calls ImeService.aroundBody. It passes the
 * ImeService from state slot 0 and the MethodInvocation from slot 1, then returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeServiceTask4 extends JoinPointBase {
    public ImeServiceTask4(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(135535);
        Object[] state = this.state;
        ImeService.aroundBody((ImeService) state[0], (MethodInvocation) state[1]);
        AppMethodBeat.o(135535);
        return null;
    }
}
