/*
 * Runs ImeService.aroundBody on the service and join point held at positions 0 and 1 of the
 * inherited state array, ignoring run's own args and returning null.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeServiceAroundTask extends Task {
    public ImeServiceAroundTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(135565);
        Object[] state = this.state;
        ImeService.aroundBody((ImeService) state[0], (JoinPoint) state[1]);
        AppMethodBeat.o(135565);
        return null;
    }
}
