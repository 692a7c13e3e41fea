/*
 * Offers a static shortcut that returns the config store held by the ComponentManager instance
 * obtained for a given context.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 查询各个管理器help类
 */
public class ProviderHelper {

    public static ConfigStore getConfigStore(Context context) {
        AppMethodBeat.i(81202);
        ConfigStore store = ComponentManager.getInstance(context).getConfigStore();
        AppMethodBeat.o(81202);
        return store;
    }
}
