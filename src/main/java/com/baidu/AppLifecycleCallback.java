package com.baidu;

import com.baidu.Preconditions4;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class AppLifecycleCallback implements AppLifecycleCallbacks {
    @Override // com.baidu.AppLifecycleCallbacks
    public void attach(Application application) {
        AppMethodBeat.i(25170);
        // This only rejects a null application. Nothing else happens at attach time.
        Preconditions4.checkParameter(application, "base");
        AppMethodBeat.o(25170);
    }

    @Override // com.baidu.AppLifecycleCallbacks
    public void onCreate(boolean main) {
        AppMethodBeat.i(25177);
        // The trusted domains load off the main thread. The call runs on every create, whether or
        // not main is true.
        WebViewUrlBlocker.Companion.loadWhitelistAsync();
        AppMethodBeat.o(25177);
    }

    @Override // com.baidu.AppLifecycleCallbacks
    public void onTerminate() {
    }

    @Override // com.baidu.AppLifecycleCallbacks
    public void onLowMemory() {
    }

    @Override // com.baidu.AppLifecycleCallbacks
    public void onTrimMemory(int level) {
    }
}
