package com.baidu.input;

import android.content.Context;
import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The application as a phone starts it: its external storage is mounted before the start runs
 * (Robolectric's starts "removed", which the start takes for a direct boot).
 */
public class PhoneStorageApplication extends NewImeApplication {
    @Override
    protected void attachBaseContext(Context base) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.attachBaseContext(base);
    }
}
