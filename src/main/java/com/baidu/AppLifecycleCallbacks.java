package com.baidu;

import android.app.Application;

/**
 * A module's part in the application's lifecycle: the application is attached, created (in the
 * main process or another), low on memory, asked to trim memory, or terminated. The modules are
 * listed by their providers ({@link LifecycleComponentRegistry}) and reached through
 * {@link LifecycleDispatcher}.
 */
public interface AppLifecycleCallbacks {
    void attach(Application application);

    void onCreate(boolean isMainProcess);

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);
}
