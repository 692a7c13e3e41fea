/*
 * Turns off two red-point badges for the AI peitu entry, one on the logo and one in the logo menu.
 * Each method writes false to its key in the preference store returned by getRedPointPrefs and
 * applies the change.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class RedPointUtil {
    public static final PreferenceStore getRedPointPrefs() {
        return AppPrefs.defaultLog;
    }

    public static final void hideAiPeituLogoRedPoint() {
        AppMethodBeat.i(60544);
        getRedPointPrefs().putBoolean("show_red_point_for_ai_peitu_in_logo", false).apply();
        AppMethodBeat.o(60544);
    }

    public static final void hideAiPeituLogoMenuRedPoint() {
        AppMethodBeat.i(60549);
        getRedPointPrefs().putBoolean("show_red_point_for_ai_peitu_in_logomenu", false).apply();
        AppMethodBeat.o(60549);
    }
}
