/*
 * A join-point closure that, when run, calls ActivityManagerAspect.getRunningProcesses with the
 * ActivityManager and MethodInvocation held in slots 0 and 1 of its state array, and returns that
 * list.
 */
package com.baidu;

import android.app.ActivityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class RunningAppListTask extends JoinPointBase {
    public RunningAppListTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AppMethodBeat.i(132430);
        Object[] objArr2 = this.state;
        List runningProcesses = ActivityManagerAspect.getRunningProcesses((ActivityManager) objArr2[0], (MethodInvocation) objArr2[1]);
        AppMethodBeat.o(132430);
        return runningProcesses;
    }
}
