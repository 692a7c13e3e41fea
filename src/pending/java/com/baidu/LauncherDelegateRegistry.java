package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.launcher.impl.ShopLauncherLifecycleDelegate;

public class LauncherDelegateRegistry {
    public static void registerDelegates() {
        AppMethodBeat.i(54972);
        ServiceManager2.register(ExtendedListener3.class, ShopLauncherLifecycleDelegate.class);
        ServiceManager2.register(ShopLauncherHost.class, ShopLauncherHostImpl.class);
        AppMethodBeat.o(54972);
    }
}
