/*
 * A join-point closure whose run() ignores its arguments. It calls ImeService.startInputAroundBody
 * with the service, the EditorInfo and the join point held in state slots 0, 1 and 2, then returns
 * null.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeStartInputTask3 extends JoinPointBase
{
    public ImeStartInputTask3(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] args) {
        AppMethodBeat.i(135528);
        ImeService.startInputAroundBody((ImeService)this.state[0], (EditorInfo)this.state[1], (InvocationJoinPoint)this.state[2]);
        AppMethodBeat.o(135528);
        return null;
    }
}
