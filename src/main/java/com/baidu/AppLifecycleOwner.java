package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of the app as a whole: started while any of its activities is started, resumed
 * while any is resumed, and stopped when the last one stops (not when it stops only to be made
 * again for a configuration change). It follows the application's activities from the first
 * {@link #get()} for that application on, which is made on the main thread.
 */
public final class AppLifecycleOwner implements LifecycleHolder, LifecycleOwner {
    private static volatile AppLifecycleOwner instance;

    private final Application application;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int startedCount;
    private int resumedCount;

    private AppLifecycleOwner(Application application) {
        this.application = application;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new ActivityCounter());
    }

    public static AppLifecycleOwner get() {
        Application current = AppConfig3.getApplication();
        AppLifecycleOwner owner = instance;
        if (owner == null || owner.application != current) {
            synchronized (AppLifecycleOwner.class) {
                owner = instance;
                if (owner == null || owner.application != current) {
                    owner = new AppLifecycleOwner(current);
                    instance = owner;
                }
            }
        }
        return owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (++startedCount == 1) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (++resumedCount == 1) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumedCount > 0 && --resumedCount == 0) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0 && --startedCount == 0 && !activity.isChangingConfigurations()) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
