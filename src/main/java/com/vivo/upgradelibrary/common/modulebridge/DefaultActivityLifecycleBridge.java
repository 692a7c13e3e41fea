package com.vivo.upgradelibrary.common.modulebridge;

import android.app.Activity;
import android.os.Bundle;

import com.vivo.upgradelibrary.common.interfaces.AppBackGroundState;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.AllPageFinishListener;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.DelayedSilentTiming;

/**
 * Answers the lifecycle questions while no lifecycle callback is registered: the host counts as in
 * the foreground with no activity known, unless the host gave its own background state; listeners
 * are not kept, since nothing would call them.
 */
public final class DefaultActivityLifecycleBridge implements ActivityLifecycleBridge {
    private AppBackGroundState backGroundState;

    @Override
    public final boolean isBackground() {
        return backGroundState != null && backGroundState.isBackGround();
    }

    @Override
    public final boolean isBackgroundRunning() {
        return false;
    }

    @Override
    public final Activity getTopActivity() {
        return null;
    }

    @Override
    public final void addAllPageFinishListener(AllPageFinishListener listener) {
    }

    @Override
    public final void removeAllPageFinishListener(AllPageFinishListener listener) {
    }

    @Override
    public final void addSilentTimingListener(DelayedSilentTiming silentTiming) {
    }

    @Override
    public final void setBackgroundState(AppBackGroundState backGroundState) {
        this.backGroundState = backGroundState;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
