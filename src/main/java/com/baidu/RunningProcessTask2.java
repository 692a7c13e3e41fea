/*
 * Runs as an AspectJ join-point closure and returns the List that
 * ProcessQueryHelper.collectProcesses builds from the ActivityManager and join point held in its
 * state array.
 */
package com.baidu;

import android.app.ActivityManager;

import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class RunningProcessTask2 extends JoinPointBase {
    public RunningProcessTask2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(19548);
        Object[] state = this.state;
        // The state array must hold the ActivityManager at index 0 and the JoinPoint at index 1;
        // any other types fail these casts.
        ActivityManager am = (ActivityManager) state[0];
        JoinPoint invocation = (JoinPoint) state[1];
        List ret = ProcessQueryHelper.collectProcesses(am, invocation);
        AppMethodBeat.o(19548);
        return ret;
    }
}
