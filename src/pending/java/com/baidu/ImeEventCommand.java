package com.baidu;

import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeEventCommand extends Task {
    public ImeEventCommand(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(135564);
        Object[] state = this.state;
        ImeService.invokeOriginal((ImeService) state[0], (JoinPoint) state[1]);
        AppMethodBeat.o(135564);
        return null;
    }
}
