package com.baidu.input;

import android.content.Context;
import android.os.Environment;

import com.baidu.SystemModeUtil;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The application as a phone in use starts it: its external storage is mounted before the start
 * runs (Robolectric's starts "removed", which the start takes for a direct boot), and its user
 * agreed to the privacy terms (the CTA) on an earlier start. CtaStartTest clears that agreement to
 * meet the first start.
 */
public class PhoneStorageApplication extends NewImeApplication {
    @Override
    protected void attachBaseContext(Context base) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SystemModeUtil.saveUserAgreed();
    }
}
