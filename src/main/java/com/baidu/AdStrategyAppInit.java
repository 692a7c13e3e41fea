/*
 * Lifecycle hook for the ad strategy module. In onCreate it tells the AdStrategyConfigStore
 * singleton to load its configs, and it does this in every process because isMainProcess is not
 * checked. The attach, terminate and memory callbacks do nothing.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.strategy.repo.AdStrategyConfigStore;

/**
 * 广告策略模块初始化
 */
public final class AdStrategyAppInit implements AppLifecycleCallbacks {
    @Override
    public void attach(Application application) {

    }

    @Override
    public void onCreate(boolean isMainProcess) {
        AppMethodBeat.i(14912);
        AdStrategyConfigStore.Companion.getInstance().loadConfigs();
        AppMethodBeat.o(14912);
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
