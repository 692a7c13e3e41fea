package com.baidu;

import android.telephony.TelephonyManager;
import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TelephonyInfoTask extends JoinPointBase {
    public TelephonyInfoTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] result) {
        AppMethodBeat.i(133604);
        // state[0] must be a TelephonyManager and state[1] a JoinPoint, or the casts throw
        // ClassCastException.
        String deviceId = AppInitializer.getDeviceIdOf((TelephonyManager) this.state[0], (JoinPoint) this.state[1]);
        AppMethodBeat.o(133604);
        return deviceId;
    }
}
