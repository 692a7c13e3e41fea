/*
 * Static checks of the running environment. They test whether AppInfo4's package name starts with
 * a fixed prefix, whether DragData's config is enabled, and whether the IME's current state
 * reports ready. Each call reads its singleton afresh and caches nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bridge.latin.baidu.simeji.SimejiIME;

public class EnvironmentFlags {
    public static boolean isGrowtopiaApp() {
        AppMethodBeat.i(105718);
        if (AppInfo4.getInstance().getPackageName().startsWith("com.rtsoft.growtopia")) {
            AppMethodBeat.o(105718);
            return true;
        }
        AppMethodBeat.o(105718);
        return false;
    }

    public static boolean isFeatureEnabled() {
        AppMethodBeat.i(105716);
        boolean enable = DragData.getInstance().getConfig().isEnabled();
        AppMethodBeat.o(105716);
        return enable;
    }

    public static boolean isImeReady() {
        AppMethodBeat.i(105720);
        boolean bReady = SimejiIME.getInstance().getCurrentState().isReady();
        AppMethodBeat.o(105720);
        return bReady;
    }
}
