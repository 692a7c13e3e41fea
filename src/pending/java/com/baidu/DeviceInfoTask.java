/*
 * AspectJ around-closure that, when run, unpacks its stored arguments in order (an encoder, a
 * TelephonyManager and the join point). It passes them to BaseEncoder.telephonyCallBody and
 * returns the resulting string.
 */
package com.baidu;

import android.telephony.TelephonyManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class DeviceInfoTask extends AroundClosure {
    public DeviceInfoTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(133284);
        Object[] state = this.state;
        String result = BaseEncoder.telephonyCallBody((BaseEncoder) state[0], (TelephonyManager) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(133284);
        return result;
    }
}
