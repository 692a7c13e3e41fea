/*
 * Each call to registerDelegates registers two interface-to-implementation pairs with
 * ClassRegistry: ExtendedListener3 to ShopLauncherLifecycleDelegate, and ShopLauncherHost to
 * ShopLauncherHostImpl.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.launcher.impl.ShopLauncherLifecycleDelegate;

public class LauncherDelegateRegistry {
    public static void registerDelegates() {
        AppMethodBeat.i(54972);
        ClassRegistry.register(ExtendedListener3.class, ShopLauncherLifecycleDelegate.class);
        ClassRegistry.register(ShopLauncherHost.class, ShopLauncherHostImpl.class);
        AppMethodBeat.o(54972);
    }
}
