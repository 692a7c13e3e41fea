/*
 * Join-point task that runs DefaultCandViewWrapper.initInputView with the first two entries of the
 * inherited state array.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ApplyStateTask extends JoinPointBase {
    public ApplyStateTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(147669);
        // args is ignored; state must hold a DefaultCandViewWrapper then a JoinPointInfo, and null
        // is always returned.
        Object[] state = this.state;
        DefaultCandViewWrapper.initInputView((DefaultCandViewWrapper) state[0], (JoinPointInfo) state[1]);
        AppMethodBeat.o(147669);
        return null;
    }
}
