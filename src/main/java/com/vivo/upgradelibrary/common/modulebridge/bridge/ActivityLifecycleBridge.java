/*
 * Extends the platform's activity lifecycle callbacks with queries for whether the app is in the
 * background or still running there and for the topmost activity, plus registration of page-finish
 * listeners and silent-install timing, a background-state setter and release.
 */
package com.vivo.upgradelibrary.common.modulebridge.bridge;

import android.app.Activity;
import android.app.Application;

import com.vivo.upgradelibrary.common.interfaces.AppBackGroundState;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.DelayedSilentTiming;

public interface ActivityLifecycleBridge extends Application.ActivityLifecycleCallbacks {

    /**
     * 是否在后台
     *
     * @return true 在后台 false 不在
     */
    boolean isBackground();

    /**
     * 后台是否在运行
     *
     * @return true 在后台运行 false 不在
     */
    boolean isBackgroundRunning();

    /**
     * 获取最顶层activity
     *
     * @return Activity
     */
    Activity getTopActivity();

    void addAllPageFinishListener(AllPageFinishListener listener);

    void removeAllPageFinishListener(AllPageFinishListener listener);

    void addSilentTimingListener(DelayedSilentTiming silentTiming);

    void setBackgroundState(AppBackGroundState backGroundState);

    void release();
}
