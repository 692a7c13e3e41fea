package com.baidu;

import android.app.ActivityManager;

import org.aspectj.lang.JoinPoint;

/**
 * The woven closure of ProcessUtils3's getRunningAppProcesses call: its state is the activity
 * manager and the join point, and running it runs {@link ProcessUtils3#queryRunningAppProcesses}.
 */
public class RunningAppProcessesClosure extends JoinPointBase {
    public RunningAppProcessesClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        return ProcessUtils3.queryRunningAppProcesses((ActivityManager) state[0], (JoinPoint) state[1]);
    }
}
