/*
 * Reads the system animator duration scale: from Settings.Global on API 17 and up, from
 * Settings.System on API 16, and from the static defaultScale on older releases. Both settings
 * reads fall back to 1.0 when the value is absent or not a valid float.
 */
package com.baidu;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AnimatorScaleProvider {

    /**
     * Mutable and shared by all instances; only read below API 16.
     */
    public static float defaultScale = 1.0f;

    public float getAnimatorDurationScale(ContentResolver cr) {
        AppMethodBeat.i(115019);
        float scale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            scale = Settings.Global.getFloat(cr, "animator_duration_scale", 1.0F);
            AppMethodBeat.o(115019);
            return scale;
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            scale = Settings.System.getFloat(cr, "animator_duration_scale", 1.0F);
            AppMethodBeat.o(115019);
            return scale;
        }
        scale = defaultScale;
        AppMethodBeat.o(115019);
        return scale;
    }
}
