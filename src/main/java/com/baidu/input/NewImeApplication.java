package com.baidu.input;

import android.app.Application;
import android.content.Context;

import com.baidu.AppLifecycleCallbacks2;
import com.baidu.LifecycleBinder;
import com.baidu.MethodInvocation;
import com.baidu.NewImeAppInitTask;

import org.aspectj.lang.JoinPoint;

/**
 * The process's Application. It hands its start to an ImeApplicationLike: attachBaseContext
 * creates the like and tells it the base context is attached, onCreate passes on to its onCreate.
 * attachBaseContext is a woven call: its body, proceedWithContext, runs through a
 * NewImeAppInitTask proceeded on its join point.
 */
public class NewImeApplication extends Application {
    private static final JoinPoint.StaticPart ATTACH_BASE_CONTEXT_POINT = LifecycleJoinPoint.methodExecution(
            NewImeApplication.class, "4", "attachBaseContext", "android.content.Context", "base");

    private ImeApplicationLike applicationLike;

    @Override
    protected void attachBaseContext(Context base) {
        LifecycleJoinPoint joinPoint = new LifecycleJoinPoint(ATTACH_BASE_CONTEXT_POINT, this, base);
        LifecycleJoinPoint.proceed(new NewImeAppInitTask(new Object[]{this, base, joinPoint}));
    }

    /**
     * Body of attachBaseContext: attaches the base context, then creates the like and hands it the
     * application, whose context is now usable.
     */
    public static void proceedWithContext(NewImeApplication app, Context context, MethodInvocation invocation) {
        app.attachBase(context);
        app.applicationLike = new ImeApplicationLike();
        app.applicationLike.onBaseContextAttached(app);
    }

    private void attachBase(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    // The memory and terminate callbacks go on to the lifecycle components and to the lifecycle
    // owner that the start attached.
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        applicationLike.lifecycleDispatcher.onLowMemory();
        AppLifecycleCallbacks2 owner = LifecycleBinder.get();
        if (owner != null) {
            owner.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationLike.lifecycleDispatcher.onTrimMemory(level);
        AppLifecycleCallbacks2 owner = LifecycleBinder.get();
        if (owner != null) {
            owner.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        applicationLike.lifecycleDispatcher.onTerminate();
        AppLifecycleCallbacks2 owner = LifecycleBinder.get();
        if (owner != null) {
            owner.onTerminate();
        }
        super.onTerminate();
    }
}
