/*
 * Owns the current ConfigBean and decides when to refresh it from the server. init loads the
 * stored config and timestamps from PrefsManager; when no config is stored, it falls back to
 * defaults and tries a sync. maySyncConfigFromServer fetches at most once a day, with attempts at
 * least an hour apart and only one fetch in flight. A successful fetch replaces the config and
 * persists it along with the update time, and getConfig returns whatever config is current.
 */
package com.vivo.imesdk.config;

import android.content.Context;

import com.vivo.imesdk.http.NetListener;
import com.vivo.imesdk.util.LogUtil;
import com.vivo.imesdk.util.PrefsManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理配置
 */

public class ConfigManager {
    private final static String TAG = "ConfigManager";
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    private static final long ONE_HOUR = 60 * 60 * 1000L;
    private Context mContext;
    private ConfigBean mConfig;
    /**
     * 最后一次更新时间
     */
    private long mLastUpdateTime = 0;
    /**
     * 最后一次检查更新时间
     */
    private long mLastCheckTime = 0;
    /**
     * 是否正在更新
     */
    private AtomicBoolean isUpdating = new AtomicBoolean(false);
    /**
     * Guards isUpdating, so the check-and-set in maySyncConfigFromServer admits one caller at a
     * time. Every exit path of a sync attempt clears the flag under this same lock.
     */
    private final Object mLock = new Object();

    public void init(final Context context) {
        mContext = context;
        mConfig = PrefsManager.Config.loadConfig();
        mLastUpdateTime = PrefsManager.Config.getLastUpdateTime();
        mLastCheckTime = PrefsManager.Config.getLastCheckTime();
        // With no stored config the defaults are used at once, so getConfig never returns null
        // after init; a server fetch is then tried.
        if (mConfig == null) {
            mConfig = new ConfigBean();
            maySyncConfigFromServer();
        }
    }

    public void maySyncConfigFromServer() {
        synchronized (mLock) {
            if (isUpdating.get()) {
                LogUtil.d(TAG, "syncConfigFromServer: isRunning return!");
                return;
            }
            isUpdating.set(true);
        }
        LogUtil.d(TAG, "syncConfigFromServer: ");
        if (canSyncFromNetwork()) {
            // The check time is recorded before the request, so even a failed fetch blocks another
            // attempt for an hour.
            setLastCheckTime();
            new ConfigHttpRequest(new NetListener<ConfigBean>() {
                @Override
                public void onSuccess(final ConfigBean data) {
                    LogUtil.i(TAG, "onDataLoadSucceeded config is null ? " + (data == null));
                    if (data != null) {
                        mConfig = data;
                        setLastUpdateTime();
                        PrefsManager.Config.saveConfig(data);
                    }
                    synchronized (mLock) {
                        isUpdating.set(false);
                    }
                }

                @Override
                public void onFailed(final int errorCode, final String errorMsg) {
                    LogUtil.i(TAG, "onDataLoadFailed()");
                    synchronized (mLock) {
                        isUpdating.set(false);
                    }
                }
            }).request();
            // Returns without clearing the flag; the listener clears it on success or on failure.
            return;
        }
        LogUtil.d(TAG, "get config info less than one day or request less than one hour!!!!");
        synchronized (mLock) {
            isUpdating.set(false);
        }
    }

    /**
     * 是否可以拉取配置
     */
    public boolean canSyncFromNetwork() {
        if (mContext == null) {
            LogUtil.i(TAG, "canSyncFromNetwork context: null");
            return false;
        }
        long time = System.currentTimeMillis();
        // Both limits must pass. For example, a last update 30 hours ago but a last check 20
        // minutes ago gives false. Math.abs treats a clock moved backwards like elapsed time, and
        // with both times at 0 the check passes.
        if (Math.abs(time - getLastUpdateTime()) > ONE_DAY &&
                (Math.abs(time - getLastCheckTime()) > ONE_HOUR)) {
            return true;
        }
        return false;
    }

    private long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    private void setLastUpdateTime() {
        mLastUpdateTime = System.currentTimeMillis();
        PrefsManager.Config.setLastUpdateTime(mLastUpdateTime);
    }

    private long getLastCheckTime() {
        return mLastCheckTime;
    }

    private void setLastCheckTime() {
        mLastCheckTime = System.currentTimeMillis();
        PrefsManager.Config.setLastCheckTime(mLastCheckTime);
    }

    public ConfigBean getConfig() {
        return mConfig;
    }

    static class Holder {
        private static ConfigManager sManager = new ConfigManager();

        private Holder() {
        }
    }

    private ConfigManager() {

    }

    public static ConfigManager getInstance() {
        return Holder.sManager;
    }
}
