/*
 * Stand-in for the mob ad SDK's start com.baidu.input.api.BDAdConfig (the ad SDK cannot be had).
 * It keeps the configuration it is built with and starts once it has an app sid; the start is
 * answered on the main thread. Its requests never serve an ad (BaiduNativeManager).
 */
package com.baidu.input.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class BDAdConfig {
    private final String appName;
    private final String appSid;
    private final BDAdInitListener listener;

    private BDAdConfig(Builder builder) {
        this.appName = builder.appName;
        this.appSid = builder.appSid;
        this.listener = builder.listener;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSid() {
        return appSid;
    }

    public void init() {
        if (listener == null) {
            return;
        }
        boolean configured = !TextUtils.isEmpty(appSid);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (configured) {
                listener.success();
            } else {
                listener.fail();
            }
        });
    }

    /** Hears the result of the SDK's start. */
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static final class Builder {
        private final Map<String, String> extras = new HashMap<>();
        private String appName;
        private String appSid;
        private BDAdInitListener listener;
        private boolean mtj;
        private boolean debug;

        public Builder putExtraParam(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setMtjSwitch(boolean on) {
            mtj = on;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appSid) {
            this.appSid = appSid;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
