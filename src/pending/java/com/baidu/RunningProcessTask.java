/*
 * AspectJ around-closure whose run ignores its argument and uses the state captured at
 * construction. It reads the ActivityManager from slot 0 and the JoinPoint from slot 1, and
 * returns ScreenState.getRunningAppProcesses's list.
 */
package com.baidu;

import android.app.ActivityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RunningProcessTask extends AroundClosure {
    public RunningProcessTask(Object[] args) {
        super(args);
    }

    @Override // com.baidu.ctc
    public Object run(Object[] args) {
        AppMethodBeat.i(28464);
        Object[] state = this.state;
        List runningAppProcesses = ScreenState.getRunningAppProcesses((ActivityManager) state[0], (JoinPoint) state[1]);
        AppMethodBeat.o(28464);
        return runningAppProcesses;
    }
}
