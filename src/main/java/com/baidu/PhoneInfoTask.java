package com.baidu;

import android.telephony.TelephonyManager;
import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Calls the wrapped device-id lookup using the TelephonyManager in state slot 0 and the
 * join point in slot 1.
 */
public class PhoneInfoTask extends JoinPointBase {
    public PhoneInfoTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(133532);
        Object[] state = this.state;
        String result = AppInitializer.getDeviceIdAdvised((TelephonyManager) state[0], (JoinPoint) state[1]);
        AppMethodBeat.o(133532);
        return result;
    }
}
