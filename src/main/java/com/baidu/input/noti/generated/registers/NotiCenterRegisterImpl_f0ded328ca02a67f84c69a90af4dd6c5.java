/*
 * Registers two sub-handlers with the NotiCenterApi module, one for the "mobile_log_salvage" key
 * and one for "ime_scene_group_confs", and unRegister removes both keys again.
 */
package com.baidu.input.noti.generated.registers;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.DataCollectorHandler;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.NotiCenterRegister;
import com.baidu.SceneGroupConfigHandler;

public class NotiCenterRegisterImpl_f0ded328ca02a67f84c69a90af4dd6c5 implements NotiCenterRegister {
    @Override
    public void register() {
        AppMethodBeat.i(22087);
        // unRegister removes handlers by these same strings, so a key changed here must also be
        // changed there.
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("mobile_log_salvage", new DataCollectorHandler());
        ModuleManager2.get(NotiCenterApi.class).registerSubHandler("ime_scene_group_confs", new SceneGroupConfigHandler());
        AppMethodBeat.o(22087);
    }

    public void unRegister() {
        AppMethodBeat.i(22090);
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("mobile_log_salvage");
        ModuleManager2.get(NotiCenterApi.class).unregisterSubHandler("ime_scene_group_confs");
        AppMethodBeat.o(22090);
    }
}
