/*
 * Reads the system animator duration scale, choosing the settings table by API level and using 1.0
 * when the setting is absent.
 */
package com.baidu;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public class AnimatorDurationScale {
    public static float defaluScale = 1.0f;

    public float getAnimatorScale(ContentResolver contentResolver) {
        // Below JELLY_BEAN no setting is read and the static defaluScale is returned.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f) : Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN ? Settings.System.getFloat(contentResolver, "animator_duration_scale", 1.0f) : defaluScale;
    }
}
