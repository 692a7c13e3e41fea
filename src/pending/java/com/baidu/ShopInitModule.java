/*
 * On app init, fetches the ShopLauncherHost from the service locator and keeps it in shopLauncher,
 * then initializes the app context holder, the IME components with the host's context, and the
 * shop module config, in that order. Every other lifecycle callback does nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.turbonet.base.ContextUtils;

public final class ShopInitModule implements LauncherObserver {
    public ShopLauncherHost shopLauncher;

    @Override
    public void onAppInit() {
        AppMethodBeat.i(144647);
        Object obj = ServiceLocator2.get(ShopLauncherHost.class);
        this.shopLauncher = (ShopLauncherHost) obj;
        AppContextHolder.init(ContextUtils.getApplicationContext());
        ImeGlobal.initImeComponents(this.shopLauncher.getContext());
        ShopModuleConfig.init();
        AppMethodBeat.o(144647);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLowMemory() {
    }
}
