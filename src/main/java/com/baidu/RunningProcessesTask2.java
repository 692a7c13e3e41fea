/*
 * Runs a deferred call: run reads an ActivityManager from slot 0 and a JoinPoint from slot 1 of
 * the base class's state array, and returns ProcessNameUtils.getRunningProcessList for them.
 */
package com.baidu;

import android.app.ActivityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import java.util.List;

public class RunningProcessesTask2 extends JoinPointBase {
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(29962);
        Object[] state = this.state;
        List phone = ProcessNameUtils.getRunningProcessList((ActivityManager) state[0], (JoinPoint) state[1]);
        AppMethodBeat.o(29962);
        return phone;
    }

    public RunningProcessesTask2(Object[] args) {
        super(args);
    }
}
