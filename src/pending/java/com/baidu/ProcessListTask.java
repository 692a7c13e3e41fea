/*
 * Passes the three objects in the inherited state array, cast to ProcessFilter, ActivityManager
 * and InvocationPoint, to ProcessFilter.filter and returns the list. The argument given to run is
 * not used.
 */
package com.baidu;

import android.app.ActivityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

// Runs the process filter with the arguments captured in state
public class ProcessListTask extends InvocationClosure {
    public ProcessListTask(Object[] argHolder) {
        super(argHolder);
    }

    @Override
    public Object run(Object[] argHolder) {
        AppMethodBeat.i(116617);
        Object[] state = this.state;
        List list = ProcessFilter.filter(
            (ProcessFilter)state[0],
            (ActivityManager)state[1],
            (InvocationPoint)state[2]);
        AppMethodBeat.o(116617);
        return list;
    }
}
