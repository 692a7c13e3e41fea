package com.baidu;

import android.telephony.TelephonyManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DeviceInfoTask extends ctc {
    public DeviceInfoTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(133284);
        Object[] state = this.state;
        String result = BaseEncoder.telephonyCallBody((BaseEncoder) state[0], (TelephonyManager) state[1], (vsc) state[2]);
        AppMethodBeat.o(133284);
        return result;
    }
}
