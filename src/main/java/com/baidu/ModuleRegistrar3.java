package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * ClassRegistry 运行时初始化模块
 */
public class ModuleRegistrar3 {

    /**
     * Maps AccountServiceApi to AccountServiceApiImpl in ClassRegistry.
     */
    public static void register(){
        AppMethodBeat.i(93060);
        ClassRegistry.register(AccountServiceApi.class, AccountServiceApiImpl.class);
        AppMethodBeat.o(93060);
    }
}
