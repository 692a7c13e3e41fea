/*
 * Receives application lifecycle events: context attach, create, low memory, terminate and memory
 * trim level.
 */
package com.baidu;

import android.content.Context;

public interface AppLifecycleCallbacks2 {
    void attachContext(Context context);

    void onCreate();

    void onLowMemory();

    void onTerminate();

    void onTrimMemory(int i);
}
