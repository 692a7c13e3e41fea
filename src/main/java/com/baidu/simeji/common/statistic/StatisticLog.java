/*
 * Decides whether network log reports of each kind may be sent and counts the reports sent each
 * day. getSwitch compares today's counters in LogItem against thresholds in a LogConfig parsed
 * with Gson from the cache key key_log_config. logSync adds one report and its size to the
 * counters and saves them as JSON under key_statistic_log, while readLogItem loads those counters
 * lazily and zeroes them when the day changes. getType and getLogUrl classify a request URL, and
 * getNetJson formats the result of one request as JSON. The config and counters are static state
 * shared by all callers, and most methods here are synchronized on the class.
 */
package com.baidu.simeji.common.statistic;

import com.google.gson.Gson;

import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.annotations.NoProguard;
import com.baidu.simeji.common.cache.SimejiMultiCache;
import com.baidu.simeji.common.util.SimejiLog;
import com.baidu.simeji.util.DebugLog;

import org.json.JSONObject;

public class StatisticLog {

    public static final int BASE_APM = 400000;
    public static final int APM_LOG = 400004;

    /**
     * Report kinds used by getSwitch and logSync; getType yields only TYPE_UU, TYPE_ACT or
     * TYPE_REAL, or -1.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_UU = 1;
    public static final int TYPE_ACT = 2;
    public static final int TYPE_REAL = 3;
    public static final int TYPE_OTHER = 4;

    public static LogItem sLogItem = null;

    public static LogConfig sLogConfig = null;

    public static long lastConfigUpdateTime = 0;

    /**
     * Substrings that getType looks for in a URL.
     */
    public static final String UU_URL = "dukeyboard_new.cgi?ty=uu&enc=4&bt=1&ver=";

    public static final String UU_ACT = "dukeyboard_new.cgi?ty=act&enc=4&bt=1&ver=";

    public static final String UU_REAL = "/report/c/";


    public synchronized static boolean getSwitch(int type) {
        // The config is parsed again when it is absent, on every call in debug builds, or after
        // more than 4 * 60 * 60 * 1000 = 14,400,000 ms. The time is stamped before parsing, so a
        // failed parse keeps the old config until the next window.
        if (sLogConfig == null || DebugLog.DEBUG || System.currentTimeMillis() - lastConfigUpdateTime > 4 * 60 * 60 * 1000L) {
            lastConfigUpdateTime = System.currentTimeMillis();
            Gson parser2 = new Gson();
            try {
                String configStr = SimejiMultiCache.getString("key_log_config", null);
                if (configStr != null) {
                    sLogConfig = parser2.fromJson(configStr, LogConfig.class);
                }
            } catch (Exception e) {
                DebugLog.e(e.toString());
                SimejiLog.uploadException(e);
            }
        }
        // Makes sure sLogItem exists and belongs to today before its counters are compared.
        readLogItem();
        if (sLogConfig == null) {
            return false;
        }
        switch (type) {
            case TYPE_ALL:
                return sLogConfig.allSwitch;
            case TYPE_UU:
                // A type is on only if its switch is set and either counter is over its threshold,
                // using strict greater-than. With a uuTimes threshold of 100, a count of 101 turns
                // it on, while a count of exactly 100 leaves it off unless the size is over.
                return sLogConfig.uuSwitch && (sLogItem.uuTimes > sLogConfig.uuTimes || sLogItem.uuSize > sLogConfig.uuSize);
            case TYPE_ACT:
                return sLogConfig.actSwitch && (sLogItem.actTimes > sLogConfig.actTimes || sLogItem.actSize > sLogConfig.actSize);
            case TYPE_REAL:
                return sLogConfig.realSwitch && (sLogItem.realTimes > sLogConfig.realTimes || sLogItem.realSize > sLogConfig.realSize);
            case TYPE_OTHER:
                return sLogConfig.otherSwitch && (sLogItem.otherTimes > sLogConfig.otherTimes || sLogItem.otherSize > sLogConfig.otherSize);
        }
        return false;
    }

    public synchronized static int getType(String url) {
        if (url == null) return -1;
        if (url.contains(UU_URL)) return TYPE_UU;
        if (url.contains(UU_ACT)) return TYPE_ACT;
        if (url.contains(UU_REAL)) return TYPE_REAL;
        return -1;
    }

    public synchronized static String getLogUrl(String url) {
        if (sLogConfig != null && sLogConfig.urls != null) {
            for (String s : sLogConfig.urls) {
                // The first configured prefix that the URL starts with wins; the result is null
                // when there is no config, no prefix list or no match.
                if (url.startsWith(s)) return s;
            }
        }
        return null;
    }

    public synchronized static void logSync(int type, long size) {
        // Values of 0 or below are ignored, so neither TYPE_ALL nor the -1 from getType is ever
        // counted. A type above TYPE_OTHER matches no case but still saves the unchanged counters
        // again.
        if (type <= 0) return;
        DebugLog.d("loglimit", "type=" + type + " size=" + size);
        readLogItem();
        switch (type) {
            case TYPE_UU:
                sLogItem.uuTimes += 1;
                sLogItem.uuSize += size;
                break;
            case TYPE_ACT:
                sLogItem.actTimes += 1;
                sLogItem.actSize += size;
                break;
            case TYPE_REAL:
                sLogItem.realTimes += 1;
                sLogItem.realSize += size;
                break;
            case TYPE_OTHER:
                sLogItem.otherTimes += 1;
                sLogItem.otherSize += size;
                break;
        }
        Gson parser2 = new Gson();
        SimejiMultiCache.saveString("key_statistic_log", parser2.toJson(sLogItem));
        DebugLog.d("loglimit", parser2.toJson(sLogItem));
    }

    public static void readLogItem() {
        if (sLogItem == null) {
            Gson parser2 = new Gson();
            sLogItem = new LogItem();
            // Starts with fresh zeroed counters, which the stored JSON replaces if present; if
            // parsing fails, the zeroed item is kept.
            sLogItem.reset(System.currentTimeMillis());
            try {
                String logStr = SimejiMultiCache.getString("key_statistic_log", null);
                if (logStr != null) {
                    sLogItem = parser2.fromJson(logStr, LogItem.class);
                }
            } catch (Exception e) {
                DebugLog.e(e.toString());
            }
        }
        long currentTime = System.currentTimeMillis();
        // Day numbers come from epoch milliseconds divided by 86,400,000, so days change at UTC
        // midnight. A logTime of 86,399,999 is day 0 and a current time of 86,400,000 is day 1, so
        // all counters reset.
        if (currentTime / (24 * 60 * 60 * 1000) != sLogItem.logTime / (24 * 60 * 60 * 1000)) {
            sLogItem.reset(currentTime);
        }
    }

    public static synchronized String getNetJson(String url, int errorCode, long netCost, String connectType, long length) {
        try {
            JSONObject object = new JSONObject();
            object.put("url", url);
            // Debug builds write readable key names, and other builds write short forms such as eC
            // for errorCode.
            object.put(DebugLog.DEBUG ? "errorCode" : "eC", errorCode);
            object.put(DebugLog.DEBUG ? "size" : "sZ", length);
            object.put(DebugLog.DEBUG ? "wanType" : "wT", connectType);
            object.put(DebugLog.DEBUG ? "cost" : "cT", netCost);
            return object.toString();
        } catch (Exception e) {
            DebugLog.e(e.toString());
            // Returns null if building the JSON throws.
            return null;
        }
    }

    /**
     * Filled by Gson from the JSON stored under key_log_config.
     */
    @NoProguard
    public static class LogConfig {
        /**
         * The times and size fields are thresholds that getSwitch compares with today's LogItem
         * counters; urls holds the prefixes that getLogUrl matches.
         */
        public boolean allSwitch;
        public boolean uuSwitch;
        public boolean actSwitch;
        public boolean realSwitch;
        public boolean otherSwitch;
        public int uuTimes;
        public int actTimes;
        public int realTimes;
        public int otherTimes;
        public long uuSize;
        public long actSize;
        public long realSize;
        public long otherSize;
        public String[] urls;
    }

    /**
     * Today's report counts and summed sizes for each type, with logTime marking the day they
     * belong to.
     */
    @NoProguard
    public static class LogItem {
        public long logTime;
        public long uuTimes;
        public long actTimes;
        public long realTimes;
        public long otherTimes;
        public long uuSize;
        public long actSize;
        public long realSize;
        public long otherSize;

        public void reset(long time) {
            logTime = time;
            uuTimes = 0;
            actTimes = 0;
            realTimes = 0;
            otherTimes = 0;
            uuSize = 0;
            actSize = 0;
            realSize = 0;
            otherSize = 0;
        }

    }
}
