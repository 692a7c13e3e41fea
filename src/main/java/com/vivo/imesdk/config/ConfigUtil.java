/*
 * Converts between ConfigBean and JSON and holds the defaults that ConfigBean starts from.
 * parseFromJSON reads each scalar with a default, and each list only when it is present and
 * non-empty. parse2JSON writes the same keys back but leaves out null or empty lists. So a bean
 * that is saved and reloaded keeps its values, except that those lists fall back to their
 * defaults.
 */
package com.vivo.imesdk.config;

import android.text.TextUtils;

import com.vivo.imesdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取配置的工具类
 */

public class ConfigUtil {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
     */
    static final long DEFAULT_UPDATE_TIME = 24 * 60 * 60 * 1000L;
    /*** 默认定位更新间隔:15分钟 */
    static final long DEF_LOCATE_INTERNAL = 15 * 60 * 1000L;
    /*** 默认逆地址更新间隔:1小时 */
    static final long DEF_RGC_INTERNAL = 60 * 60 * 1000L;
    /**
     * Default delayTime of 500, in the milliseconds that ConfigBean documents.
     */
    static final long DEFAULT_DELAY_TIME = 500L;
    private final static String TAG = LogUtil.genTag(ConfigUtil.class);
    //配置相关字段
    private final static String KEY_CONFIG_INTERVAL = "config_interval";
    private final static String KEY_DELAY_FRAME = "delay_frame";
    private final static String KEY_DELAY_TIME = "delay_time";
    private final static String KEY_FORBID = "forbid";
    private final static String KEY_FILTER_FRAME = "filter_frame";
    /**
     * parseFromJSON and parse2JSON use this same key string, so stored and parsed configs agree on
     * it.
     */
    private final static String KEY_FILTER_REGEX = "filter_regix";
    private final static String KEY_WHITE_APP = "white_apps";
    private final static String KEY_LOCATE_INTERNAL = "locate_interval";
    private final static String KEY_RGC_INTERNAL = "rgc_interval";
    private final static String KEY_MAX_REMOVE_TIMES="max_remove_times";

    /**
     * 默认泡泡被点击去掉的最大次数
     */
    public final static int DEF_MAX_REMOVE_TIMES=5;
    /**
     * json must not be null, since it is read straight away. Missing or ill-typed scalar keys take
     * their defaults, and forbid defaults to true. A list is set only from a present, non-empty
     * array; otherwise the bean keeps its own default, which is null, or the two default packages
     * for whiteApps.
     */
    public static ConfigBean parseFromJSON(JSONObject json) {
        ConfigBean config = new ConfigBean();

        long updateInterval = json.optLong(KEY_CONFIG_INTERVAL, DEFAULT_UPDATE_TIME);
        long locateInterval = json.optLong(KEY_LOCATE_INTERNAL, DEF_LOCATE_INTERNAL);
        long rgcInterval = json.optLong(KEY_RGC_INTERNAL, DEF_RGC_INTERNAL);

        long delay = json.optLong(KEY_DELAY_TIME, DEFAULT_DELAY_TIME);
        boolean forbid = json.optBoolean(KEY_FORBID, true);
        int maxRemoveTimes=json.optInt(KEY_MAX_REMOVE_TIMES,DEF_MAX_REMOVE_TIMES);

        config.setUpdateInterval(updateInterval);
        config.setDelayTime(delay);
        config.setForbid(forbid);
        config.setLocateInterval(locateInterval);
        config.setRgcInterval(rgcInterval);
        config.setMaxRemoveTimes(maxRemoveTimes);

        JSONArray array;
        array = json.optJSONArray(KEY_DELAY_FRAME);
        if (array != null && array.length() > 0) {
            List<Integer> delays = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                // optInt gives 0 for entries that are not numbers, and zeros are skipped, so [3,
                // 0, "x", 7] becomes [3, 7]. An array of only zeros leaves an empty list, not
                // null.
                Integer frame = array.optInt(i);
                if (frame != 0) {
                    delays.add(frame);
                }
            }
            config.setDelayFrames(delays);
        }
        array = json.optJSONArray(KEY_FILTER_FRAME);
        if (array != null && array.length() > 0) {
            List<Integer> filter_fraame = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                Integer frame = array.optInt(i);
                if (frame != 0) {
                    filter_fraame.add(frame);
                }
            }
            config.setFilterFrames(filter_fraame);
        }
        array = json.optJSONArray(KEY_FILTER_REGEX);
        if (array != null && array.length() > 0) {
            List<String> regexList = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                // Empty strings are dropped. The other rules are kept as given and are compiled
                // only later, in shouldFilter.
                String str = array.optString(i);
                if (!TextUtils.isEmpty(str)) {
                    regexList.add(str);
                }
            }
            config.setFilterRegex(regexList);
        }

        array = json.optJSONArray(KEY_WHITE_APP);
        if (array != null && array.length() > 0) {
            List<String> apps = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                String pkgName = array.optString(i);
                if (!TextUtils.isEmpty(pkgName)) {
                    apps.add(pkgName);
                }
            }
            config.setWhiteApps(apps);
        }
        return config;
    }

    /**
     * Writes the scalar fields always, and each list only when it is non-null and non-empty. A
     * JSONException stops the writing and is logged, and the object built so far is still
     * returned.
     */
    public static JSONObject parse2JSON(ConfigBean bean) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_CONFIG_INTERVAL, bean.getUpdateInterval());
            object.put(KEY_DELAY_TIME, bean.getDelayTime());
            object.put(KEY_FORBID, bean.isForbid());
            object.put(KEY_LOCATE_INTERNAL, bean.getLocateInterval());
            object.put(KEY_RGC_INTERNAL, bean.getRgcInterval());
            object.put(KEY_MAX_REMOVE_TIMES, bean.getMaxRemoveTimes());
            List<Integer> delays = bean.getDelayFrames();
            // Because an empty list is left out, parseFromJSON later finds no key and restores the
            // default; an empty whiteApps, for example, comes back as the two default packages.
            if (delays != null && delays.size() != 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < delays.size(); i++) {
                    array.put(delays.get(i));
                }
                object.put(KEY_DELAY_FRAME, array);
            }

            List<Integer> filterFrames = bean.getFilterFrames();
            if (filterFrames != null && filterFrames.size() != 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < filterFrames.size(); i++) {
                    array.put(filterFrames.get(i));
                }
                object.put(KEY_FILTER_FRAME, array);
            }

            List<String> filterRegexs = bean.getfilterRegex();
            if (filterRegexs != null && filterRegexs.size() != 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < filterRegexs.size(); i++) {
                    array.put(filterRegexs.get(i));
                }
                object.put(KEY_FILTER_REGEX, array);
            }

            List<String> whiteApps = bean.getWhiteApps();
            if (whiteApps != null && whiteApps.size() != 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < whiteApps.size(); i++) {
                    array.put(whiteApps.get(i));
                }
                object.put(KEY_WHITE_APP, array);
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "config bean parse2Json error!", e);
        }
        return object;
    }

    /**
     * Builds a new mutable two-entry list on each call, so no two beans share one default list.
     */
    static List<String> getDefaultWhiteApps() {
        List<String> pkgNames = new ArrayList<>();
        pkgNames.add("com.tencent.mm");
        pkgNames.add("com.android.mms");
        return pkgNames;
    }

}
