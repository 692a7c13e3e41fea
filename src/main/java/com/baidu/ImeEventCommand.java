package com.baidu;

import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

/**
 * Around-advice closure of ImeService.onWindowHidden: state holds the service and the woven call's
 * join point; running it runs the method's body.
 */
public class ImeEventCommand extends JoinPointBase {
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
