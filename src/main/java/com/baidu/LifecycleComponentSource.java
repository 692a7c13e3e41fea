package com.baidu;

import android.app.Application;

import java.util.List;

/** Lists the modules that take part in the application's lifecycle, and their activity callbacks. */
public interface LifecycleComponentSource {
    List<AppLifecycleCallbacks> getLifecycleComponents();

    List<Application.ActivityLifecycleCallbacks> getActivityLifecycleCallbacks();
}
