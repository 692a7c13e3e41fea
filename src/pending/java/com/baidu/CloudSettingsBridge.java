/*
 * Lazily created singleton that takes updated settings from WebViewFactory's cloud-setting
 * interface, stores each update under the key engineCloudSettingsData and then passes it to an
 * optional SuccessCallback. The constructor registers the listener only if that interface exists
 * at that moment, so a bridge built while it is absent receives no updates. The static load and
 * save methods use the same key without needing an instance.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.internal.utils.ZeusInitConfigUtils;
import com.baidu.webkit.sdk.ICloudSettingListener;
import com.baidu.webkit.sdk.Log;
import com.baidu.webkit.sdk.WebViewFactory;

public final class CloudSettingsBridge {
    public static final Object lock;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed bridge
     * to other threads.
     */
    public static volatile CloudSettingsBridge instance = null;
    /**
     * May be null; updates are then still saved, but nobody is notified.
     */
    public SuccessCallback callback;
    public ICloudSettingListener listener;

    public interface SuccessCallback {
        void onSuccess(String str);
    }

    static {
        AppMethodBeat.i(118060);
        lock = new Object();
        AppMethodBeat.o(118060);
    }

    public CloudSettingsBridge() {
        AppMethodBeat.i(118048);
        this.listener = new ICloudSettingListener() {
            @Override
            public final void onReceiveUpdatedSetting(String settings) {
                AppMethodBeat.i(128819);
                Log.i("CloudSettingBridge", "[zeus-cloudsettings] onReceiveUpdatedSetting :" + settings);
                // Saving before notifying keeps the stored copy current even when there is no
                // callback or the callback throws.
                saveLocalSettings(settings);
                if (CloudSettingsBridge.this.callback != null) {
                    CloudSettingsBridge.this.callback.onSuccess(settings);
                }
                AppMethodBeat.o(128819);
            }
        };
        if (WebViewFactory.getCloudSettingInterface() != null) {
            WebViewFactory.getCloudSettingInterface().setListener(this.listener);
        }
        AppMethodBeat.o(118048);
    }

    public static CloudSettingsBridge getInstance() {
        AppMethodBeat.i(118052);
        // The unlocked check skips synchronization once the bridge exists. The second check inside
        // the lock stops two threads that both saw null from building two bridges.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    Log.i("CloudSettingBridge", "new  instance");
                    instance = new CloudSettingsBridge();
                }
            }
        }
        CloudSettingsBridge cloudSettingsBridge = instance;
        AppMethodBeat.o(118052);
        return cloudSettingsBridge;
    }

    public static String loadLocalSettings(Context context) {
        String cloudSettingsData = "{}";
        AppMethodBeat.i(118054);
        // A null context returns the default "{}" without touching storage. The context is not
        // otherwise used.
        if (context == null) {
            AppMethodBeat.o(118054);
            return cloudSettingsData;
        }
        try {
            cloudSettingsData = ZeusInitConfigUtils.get("engineCloudSettingsData", "{}");
            Log.i("CloudSettingBridge", "[zeus-cloudsettings] get local from sp :" + cloudSettingsData);
            AppMethodBeat.o(118054);
            return cloudSettingsData;
        } catch (Exception e) {
            Log.w("CloudSettingBridge", "[zeus-cloudsettings] read local cloud settings failed: " + e.getMessage());
            AppMethodBeat.o(118054);
            return cloudSettingsData;
        }
    }

    public static void saveLocalSettings(String settings) {
        AppMethodBeat.i(118057);
        ZeusInitConfigUtils.set("engineCloudSettingsData", settings);
        AppMethodBeat.o(118057);
    }
}
