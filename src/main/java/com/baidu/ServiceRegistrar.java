package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 注册服务Service的类
 */
public class ServiceRegistrar {
    public static void registerServices() {
        AppMethodBeat.i(75110);
        // Maps ConfigService to KeyboardContext. This is the only pair registered here.
        ClassRegistry.register(ConfigService.class, KeyboardContext.class);
        AppMethodBeat.o(75110);
    }
}
