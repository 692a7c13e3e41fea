/*
 * Around-advice closure for an intercepted getRunningAppProcesses call: run takes the
 * BdSailorPlatform target, the ActivityManager and the JoinPoint from the stored state array, in
 * that order, and returns whatever the platform's original body method returns.
 */
package com.baidu;

import android.app.ActivityManager;

import com.baidu.browser.sailor.platform.BdSailorPlatform;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class GetRunningAppProcessesCall extends AroundClosure {
    public GetRunningAppProcessesCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        AppMethodBeat.i(113546);
        Object[] actuals = this.state;
        Object obj = BdSailorPlatform.getRunningAppProcesses_aroundBody0((BdSailorPlatform) actuals[0], (ActivityManager) actuals[1], (JoinPoint) actuals[2]);
        AppMethodBeat.o(113546);
        return obj;
    }
}
