/*
 * Task that calls ImeService.invokeOriginal with the service, an unboxed int and the JoinPointInfo
 * stored at indices 0, 1 and 2 of its state array.
 */
package com.baidu;

import com.baidu.Boxing;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeServiceRunnable2 extends Task {
    public ImeServiceRunnable2(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(135515);
        // Reads this.state, not the state argument passed to run.
        ImeService.invokeOriginal((ImeService) this.state[0], Boxing.unboxInt(this.state[1]), (JoinPointInfo) this.state[2]);
        AppMethodBeat.o(135515);
        return null;
    }
}
