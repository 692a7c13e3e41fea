/*
 * Closure whose run call returns the running app processes by passing a stored ActivityManager and
 * JoinPoint to ProcessUtils.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.app.ActivityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.internal.utils.ProcessUtils;

import java.util.List;

public class RunningProcessesTask extends JoinPointBase {
    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(112991);
        // Reads the array given to the constructor through the inherited state field; the run
        // argument is unused. Slot 0 must hold the ActivityManager and slot 1 the JoinPoint.
        Object[] closureState = this.state;
        List runningAppProcesses = ProcessUtils.getRunningAppProcesses_aroundBody0((ActivityManager) closureState[0], (JoinPoint) closureState[1]);
        AppMethodBeat.o(112991);
        return runningAppProcesses;
    }

    public RunningProcessesTask(Object[] state) {
        super(state);
    }
}
