/*
 * Keeps the statistics configuration and the per-device log counters for the statistics code. A
 * one-time init stores the config and opens a latch, and checkConfig waits on that latch, so code
 * that calls checkConfig cannot go on before init has run. The other methods read and write values
 * in the "DasPreferences" store. checkIfNeedResetLogLimit zeroes the daily size and count when the
 * day changes. The referrer and campaign values are written to two stores, and which store is read
 * depends on whether the caller runs in the "push" process.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.util.ProcessUtils;
import com.baidu.simeji.preferences.SimejiMultiPreferenceCache;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.DebugLog;

import java.util.concurrent.CountDownLatch;

public class StatisticManager {
    /**
     * File name passed to every SimejiMultiPreferenceCache call here; the
     * SimejiMultiProcessPreference calls do not take it.
     */
    public static final String SP_NAME = "DasPreferences";
    /**
     * 上一次上传日志的时间
     */
    public static final String KEY_LAST_UPLOAD_TIME = "last_upload_time";
    public static final String KEY_UU_EXTRA = "uu_extra";
    public static final String KEY_REFERRER = "Referrer";
    public static final String DEFAULT_REFERRER = "unknown";

    public static final String KEY_APPSFLYER_REFERRER = "Appsflyer_Referrer";
    public static final String DEFAULT_CAMPAIGN = "";
    public static final String KEY_APPSFLYER_CAMPAIGN = "Appsflyer_Campaign";

    public static final String KEY_ACT_SIZE = "act_size";
    public static final String KEY_ACT_TIME = "act_time";
    public static final String KEY_ACT_DATE = "act_date";

    /**
     * Set only by the first init call; later init calls leave it as it is, even when they pass a
     * different config.
     */
    public static StatisticConfig CONFIG;
    public static boolean INITIALIZED = false;
    /**
     * Count of one, so the first init releases it for good and every later await returns at once.
     */
    public static CountDownLatch sInitLock = new CountDownLatch(1);

    /**
     * Checks INITIALIZED once without the lock and again inside it, so two threads racing here
     * store only one config and count down only once.
     */
    public static void init(StatisticConfig config) {
        if (INITIALIZED) {
            return;
        }
        synchronized (StatisticManager.class) {
            if (INITIALIZED) {
                return;
            }
            INITIALIZED = true;
            CONFIG = config;
            sInitLock.countDown();
        }
    }

    /**
     * Blocks until init has run. If the wait is interrupted, the stack trace is printed and the
     * null check below still runs.
     */
    public static void checkConfig() {
        try {
            sInitLock.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Fails when init was given null, or when an interrupt ended the wait before init set
        // CONFIG.
        if (CONFIG == null) {
            throw new RuntimeException();
        }
    }

    public static void checkIfNeedResetLogLimit(Context context) {
        long now = System.currentTimeMillis();
        // Whole UTC days since the epoch: for example 172,800,000 ms / 86,400,000 gives day 2.
        long today = now / (24 * 60 * 60 * 1000);
        // The stored date defaults to 0, so the first call on a device with no saved date resets
        // the counters.
        if (today != getActDate(context)) {
            DebugLog.d("StatisticManager", "reset log limit");
            saveActDate(context, today);
            saveActSize(context, 0);
            saveActTimes(context, 0);
        }
    }

    public static long getLastUploadTime(Context context) {
        return SimejiMultiPreferenceCache.getLong(context, SP_NAME, KEY_LAST_UPLOAD_TIME, 0L);
    }

    public static void saveLastUploadTime(Context context, long lastUploadTime) {
        SimejiMultiPreferenceCache.putLong(context, SP_NAME, KEY_LAST_UPLOAD_TIME, lastUploadTime);
    }

    public static String getLastUuExtra(Context context) {
        return SimejiMultiPreferenceCache.getString(context, SP_NAME, KEY_UU_EXTRA, "");
    }

    public static void saveLastUuExtra(Context context, String uuExtra) {
        SimejiMultiPreferenceCache.putString(context, SP_NAME, KEY_UU_EXTRA, uuExtra);
    }

    /**
     * In the "push" process the value comes from the "DasPreferences" cache, and in any other
     * process from SimejiMultiProcessPreference; saveReferrer writes both so either path sees it.
     */
    public static String getReferrer(Context context) {
        return ProcessUtils.isProcess(context, "push")
                ? SimejiMultiPreferenceCache.getString(context, SP_NAME, KEY_REFERRER, DEFAULT_REFERRER)
                : SimejiMultiProcessPreference.getStringPreference(context, KEY_REFERRER, DEFAULT_REFERRER);
    }

    public static void saveReferrer(Context context, String referrer) {
        SimejiMultiPreferenceCache.putString(context, SP_NAME, KEY_REFERRER, referrer);
        SimejiMultiProcessPreference.saveStringPreference(context, KEY_REFERRER, referrer);
    }

    /**
     * Falls back to DEFAULT_REFERRER ("unknown") when nothing is saved, the same default the plain
     * referrer uses.
     */
    public static String getAppsflyerReferrer(Context context) {
        return ProcessUtils.isProcess(context, "push")
                ? SimejiMultiPreferenceCache.getString(context, SP_NAME, KEY_APPSFLYER_REFERRER, DEFAULT_REFERRER)
                : SimejiMultiProcessPreference.getStringPreference(context, KEY_APPSFLYER_REFERRER, DEFAULT_REFERRER);
    }

    public static void saveAppsflyerReferrer(Context context, String referrer) {
        SimejiMultiPreferenceCache.putString(context, SP_NAME, KEY_APPSFLYER_REFERRER, referrer);
        SimejiMultiProcessPreference.saveStringPreference(context, KEY_APPSFLYER_REFERRER, referrer);
    }

    public static String getAppsflyerCampaign(Context context) {
        return ProcessUtils.isProcess(context, "push")
                ? SimejiMultiPreferenceCache.getString(context, SP_NAME, KEY_APPSFLYER_CAMPAIGN, DEFAULT_CAMPAIGN)
                : SimejiMultiProcessPreference.getStringPreference(context, KEY_APPSFLYER_CAMPAIGN, DEFAULT_CAMPAIGN);
    }

    public static void saveAppsflyerCampaign(Context context, String campaign) {
        SimejiMultiPreferenceCache.putString(context, SP_NAME, KEY_APPSFLYER_CAMPAIGN, campaign);
        SimejiMultiProcessPreference.saveStringPreference(context, KEY_APPSFLYER_CAMPAIGN, campaign);
    }

    public static long getActSize(Context context) {
        return SimejiMultiPreferenceCache.getLong(context, SP_NAME, KEY_ACT_SIZE, 0);
    }

    public static void saveActSize(Context context, long size) {
        SimejiMultiPreferenceCache.putLong(context, SP_NAME, KEY_ACT_SIZE, size);
    }

    /**
     * The count is stored under KEY_ACT_TIME ("act_time"), not under a key spelled "times".
     */
    public static long getActTimes(Context context) {
        return SimejiMultiPreferenceCache.getLong(context, SP_NAME, KEY_ACT_TIME, 0);
    }

    public static void saveActTimes(Context context, long times) {
        SimejiMultiPreferenceCache.putLong(context, SP_NAME, KEY_ACT_TIME, times);
    }

    public static long getActDate(Context context) {
        return SimejiMultiPreferenceCache.getLong(context, SP_NAME, KEY_ACT_DATE, 0);
    }

    public static void saveActDate(Context context, long date) {
        SimejiMultiPreferenceCache.putLong(context, SP_NAME, KEY_ACT_DATE, date);
    }
}
