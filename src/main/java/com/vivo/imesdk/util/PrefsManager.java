/*
 * Keeps SDK configuration state in a private SharedPreferences file: two timestamps plus the whole
 * config serialized as JSON through ConfigUtil. init must run before any Config method; the
 * timestamp accessors check this through checkInitOk and throw IllegalStateException if init has
 * not run. Writes use apply, so new values are visible in memory at once while the disk write
 * finishes in the background.
 */
package com.vivo.imesdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vivo.imesdk.config.ConfigBean;
import com.vivo.imesdk.config.ConfigUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefsManager {
    private static final String TAG = LogUtil.genTag(PrefsManager.class);

    public static class Config {
        /**
         * The shared prefix keeps config entries apart from any other keys in the same file.
         */
        private static final String KEY_PREFIX = "config_";
        private static final String KEY_LAST_UPDATE_TIME = KEY_PREFIX + "lastUpdateTime";
        private static final String KEY_LAST_CHECK_TIME = KEY_PREFIX + "lastCheckTime";
        private static final String KEY_DETAILS = KEY_PREFIX + "details";

        /**
         * Returns 0 when no update time has been stored yet.
         */
        public static long getLastUpdateTime() {
            checkInitOk();
            return mCommonPrefs.getLong(KEY_LAST_UPDATE_TIME, 0);
        }

        public static void setLastUpdateTime(long lastUpdateTime) {
            checkInitOk();
            mCommonPrefs.edit().putLong(KEY_LAST_UPDATE_TIME, lastUpdateTime).apply();
        }

        /**
         * Returns 0 when no check time has been stored yet.
         */
        public static long getLastCheckTime() {
            checkInitOk();
            return mCommonPrefs.getLong(KEY_LAST_CHECK_TIME, 0);
        }

        public static void setLastCheckTime(long lastCheckTime) {
            checkInitOk();
            mCommonPrefs.edit().putLong(KEY_LAST_CHECK_TIME, lastCheckTime).apply();
        }

        /**
         * Returns null when nothing has been saved or the stored text is not valid JSON.
         */
        public static ConfigBean loadConfig() {
            ConfigBean configBean = null;

            String strDetails = mCommonPrefs.getString(KEY_DETAILS, "");
            if (!TextUtils.isEmpty(strDetails)) {
                try {
                    configBean = ConfigUtil.parseFromJSON(new JSONObject(strDetails));
                } catch (JSONException e) {
                    LogUtil.e(TAG, "load config error ", e);
                }
            }

            return configBean;
        }

        public static void saveConfig(ConfigBean config) {
            // A null config is ignored, and the previously saved value is kept.
            if (config != null) {
                JSONObject jsonObject = ConfigUtil.parse2JSON(config);
                mCommonPrefs.edit().putString(KEY_DETAILS, jsonObject.toString()).apply();
            }
        }
    }

    private static final String SP_NAME_COMMON = "vivoImeSdkCommon";
    /**
     * Set by init and shared by every Config method.
     */
    private static SharedPreferences mCommonPrefs;

    public static void init(Context context) {
        mCommonPrefs = context.getSharedPreferences(SP_NAME_COMMON, Context.MODE_PRIVATE);
    }

    private static void checkInitOk() throws IllegalStateException {
        // Fails with a clear message when init has not run.
        if (mCommonPrefs == null) {
            throw new IllegalStateException("You should init PrefsManager first!");
        }
    }
}
