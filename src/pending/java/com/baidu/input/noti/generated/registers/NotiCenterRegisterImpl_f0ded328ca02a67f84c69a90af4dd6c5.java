package com.baidu.input.noti.generated.registers;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.EventBus;
import com.baidu.MobileLogSalvageHandler;
import com.baidu.NotiCenter;
import com.baidu.NotiCenterRegister;

public class NotiCenterRegisterImpl_f0ded328ca02a67f84c69a90af4dd6c5 implements NotiCenterRegister {
    @Override
    public void register() {
        AppMethodBeat.i(22087);
        // unRegister must remove this same key string.
        EventBus.get(NotiCenter.class).register("mobile_log_salvage", new MobileLogSalvageHandler());
        AppMethodBeat.o(22087);
    }

    public void unRegister() {
        AppMethodBeat.i(22090);
        EventBus.get(NotiCenter.class).unregister("mobile_log_salvage");
        AppMethodBeat.o(22090);
    }
}
