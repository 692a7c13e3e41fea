/*
 * Tracks activity lifecycle events to decide whether the app is in the foreground, in the
 * background, or has no live activities, and reacts to each change. The static started count, or
 * an injected AppBackGroundState when one is set, drives isBackground. The created count drives
 * isBackgroundRunning and fires all-page-finish listeners once it reaches zero. A registered
 * DelayedSilentTiming gets a BackgroundSilentTiming posted on its handler when the app goes to the
 * background, and that pending work is cleared when the app returns. On builds that are not
 * oversea, the first activity creation starts a config-center request, limited to one per calendar
 * day by a stored timestamp.
 */
package com.vivo.upgradelibrary.normal.exitApp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.vivo.upgradelibrary.common.interfaces.AppBackGroundState;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.AllPageFinishListener;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceManager;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.DelayedSilentTiming;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.BackgroundSilentTiming;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.task.ConfigCenterRunnable;
import com.vivo.upgradelibrary.task.ConfigCenterTask;
import com.vivo.upgradelibrary.utils.ThreadPool;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ExitAppCallbacks implements Application.ActivityLifecycleCallbacks,
        ActivityLifecycleBridge {

    /**
     * Static, so every instance shares one count of activities that are started but not yet
     * stopped.
     */
    public static int startedActivityCount = 0;
    /**
     * Created lazily on the first add; it keeps insertion order and stores an equal listener only
     * once.
     */
    public LinkedHashSet listeners;
    public Activity currentActivity;
    public DelayedSilentTiming silentTimingTask;
    public int createdActivityCount = 0;
    public AppBackGroundState backGroundState;
    // 是否为第一个Activity
    public boolean firstActivity = true;


    @Override
    public void setBackgroundState(
            AppBackGroundState backgroundState) {
        this.backGroundState = backgroundState;
    }

    @Override
    public boolean isBackground() {
        boolean result;
        if (backGroundState != null) {
            result = backGroundState.isBackGround();
        } else {
            // Zero or fewer started activities counts as background, but only when no
            // AppBackGroundState has been injected.
            result = startedActivityCount <= 0;
        }
        return result;
    }

    @Override
    public boolean isBackgroundRunning() {
        // Uses created rather than started activities, so it is true only after every created
        // activity has been destroyed.
        return createdActivityCount <= 0;
    }

    @Override
    public Activity getTopActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            createdActivityCount++;
            Logger2.info("ActivityLifecycleCallbacks", "onActivityCreated;now num:" +
                    createdActivityCount);
        } catch (Exception e) {
            Logger2.error("ActivityLifecycleCallbacks", "Exception:" + e);
        }
        Logger2.info("ActivityLifecycleCallbacks", "onActivityCreated;isFirstActivity=" +
                firstActivity);
        // Runs only on the first creation this instance sees; the flag is cleared whether or not
        // the request is made.
        if (firstActivity) {
            if (!BuildFlags.isOversea) {
                // 请求网络请求配置中心
                Logger2.info("ActivityLifecycleCallbacks", "requestConfigCenter");
                requestConfigCenter();
            }
            firstActivity = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            createdActivityCount--;
            Logger2.info("ActivityLifecycleCallbacks", "onActivityDestroyed;now num:" +
                    createdActivityCount);
            // Fires on each destroy that leaves the created count at zero or below, passing the
            // destroyed activity's application context; an exception from one listener is logged
            // and skips the rest.
            if (listeners != null && isBackgroundRunning()) {
                Iterator iter = listeners.iterator();
                while (iter.hasNext()) {
                    AllPageFinishListener verifier = (AllPageFinishListener) iter.next();
                    if (verifier != null) {
                        verifier.onAllPageFinish(activity.getApplicationContext());
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error("ActivityLifecycleCallbacks", "Exception:" + e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared on pause so getTopActivity returns null between one activity's pause and the
        // next one's resume.
        currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        // Checked after the increment; with an injected state the app may still read as
        // background, and then the pending work is left alone.
        if (silentTimingTask != null && !isBackground()) {
            DelayedSilentTiming task = silentTimingTask;
            Logger2.info("DelayedSilentTiming", "onForeground cancel work");
            task.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        if (silentTimingTask != null && isBackground()) {
            DelayedSilentTiming task = silentTimingTask;
            Context applicationContext = activity.getApplicationContext();
            Logger2.info("DelayedSilentTiming", "onBackground " + task.delay + " after . work");
            // Clearing first leaves at most one BackgroundSilentTiming pending, which runs after
            // task.delay milliseconds unless a later start or release clears the handler.
            task.handler.removeCallbacksAndMessages(null);
            task.handler.postDelayed(new BackgroundSilentTiming(task, applicationContext), task.delay);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void addSilentTimingListener(DelayedSilentTiming task) {
        silentTimingTask = task;
    }

    @Override
    public void release() {
        DelayedSilentTiming task = silentTimingTask;
        if (task != null) {
            Logger2.info("DelayedSilentTiming", "stopTask : cancel work");
            task.handler.removeCallbacksAndMessages(null);
        }
        // Without a task, later start and stop events skip the silent-timing steps until a new
        // task is added.
        silentTimingTask = null;
    }

    @Override
    public void addAllPageFinishListener(AllPageFinishListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new LinkedHashSet();
        }
        listeners.add(listener);
    }

    @Override
    public void removeAllPageFinishListener(AllPageFinishListener listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }


    /**
     * 请求网络请求配置中心
     */
    private void requestConfigCenter() {
        ConfigCenterTask task = new ConfigCenterTask();
        SharedPreferenceManager manager = SharedPreferenceHolder.manager;
        SharedPreferences preferences = manager.preferences;
        // A missing preferences object and a missing key both give 0, which falls on a different
        // day from today, so the request goes ahead.
        long lastRequestDay = preferences != null ? preferences.getLong(
                "vivo_upgrade_request_config_time", 0L) : 0L;
        Calendar cToday = Calendar.getInstance();
        // Both timestamps are cut to local midnight so only the calendar day is compared. For
        // example, 23:50 yesterday and 00:10 today give different midnights and a new request,
        // while 08:00 and 21:00 on the same day match and nothing is sent.
        cToday.setTimeInMillis(lastRequestDay);
        cToday.set(Calendar.HOUR_OF_DAY, 0);
        cToday.set(Calendar.MINUTE, 0);
        cToday.set(Calendar.SECOND, 0);
        cToday.set(Calendar.MILLISECOND, 0);
        long lastRequestDays = cToday.getTime().getTime();

        long milliseconds = System.currentTimeMillis();
        Calendar cWantDay = Calendar.getInstance();
        cWantDay.setTimeInMillis(milliseconds);
        cWantDay.set(Calendar.HOUR_OF_DAY, 0);
        cWantDay.set(Calendar.MINUTE, 0);
        cWantDay.set(Calendar.SECOND, 0);
        cWantDay.set(Calendar.MILLISECOND, 0);
        long cWantDays = cWantDay.getTime().getTime();
        if (lastRequestDays != cWantDays) {
            // The time is stored right after the runnable is queued on the shared pool, so the day
            // counts as done even before the task has run.
            ThreadPool.getExecutor().execute(new ConfigCenterRunnable(task));
            Logger2.info("ConfigCenterTask", "getConfigFromNginx:  " + System.currentTimeMillis());
            manager.putLong("vivo_upgrade_request_config_time",
                    System.currentTimeMillis());
        } else {
            Logger2.info("ConfigCenterTask", "requestConfigCenter:  lastRequestDay == "
                    + "currentDay ");
        }
    }
}
