package com.baidu;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Locale;

/**
 * What the interflow (app-to-app) splash SDK is told about this app: its context, package,
 * version, region and language, whether the switch is on (the "key_interflow_sdk_switch" value
 * that the server config writes), and where its work is posted. The SDK's app key and token are
 * not held here, and no device identifier is handed out: those answer null.
 */
public class InterflowConfig implements SplashManager.SplashConfig {
    public static final String KEY_SWITCH = "key_interflow_sdk_switch";

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public Context getContext() {
        return AppConfig3.getApplication();
    }

    @Override
    public String getImei() {
        return null;
    }

    @Override
    public String getAndroidId() {
        return null;
    }

    @Override
    public String getOAID() {
        return null;
    }

    @Override
    public String getUid() {
        return null;
    }

    /** The app's version name; null when the package can't be read. */
    @Override
    public String getVersion() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getPackageName() {
        Context context = getContext();
        return context == null ? null : context.getPackageName();
    }

    @Override
    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The switch; off while it was never set. */
    @Override
    public boolean isEnabled() {
        PreferenceStore store = MmkvHolder.getDefaultStore();
        return store != null && store.getBoolean(KEY_SWITCH, false);
    }

    /** Runs r on a worker thread; logWord names the work in logs. */
    @Override
    public void post(Runnable r, String logWord) {
        if (r != null) {
            ThreadPool2.getExecutor().execute(r);
        }
    }
}
