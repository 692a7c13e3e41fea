/*
 * Decides in layers whether voice input can be used. isVoiceAvailable needs device support, the
 * stored preference and readiness. isVoiceActive adds that voice is not blocked and that the
 * static flag set through setVoiceEnabled is on.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceSettings {

    /**
     * Process-wide switch, false until setVoiceEnabled is called.
     */
    public static boolean voiceEnabled;

    public static boolean isVoicePrefEnabled() {
        AppMethodBeat.i(21783);
        // The preference key is resolved through a VoiceGlobal string resource; a missing entry
        // reads as false.
        boolean prefEnabled = AppPrefs.legacyLog.getBoolean(VoiceGlobal.getInstance().getString(PreferenceKeys2.voiceAutoReturnKey),
                false);
        AppMethodBeat.o(21783);
        return prefEnabled;
    }

    public static boolean isVoiceAvailable() {
        AppMethodBeat.i(21790);
        boolean available = VoiceStateHelper.isVoiceSupported() && isVoicePrefEnabled()
                && VoiceStateHelper.isVoiceReady();
        AppMethodBeat.o(21790);
        return available;
    }

    public static boolean isVoiceActive() {
        AppMethodBeat.i(21798);
        boolean active = isVoiceAvailable() && !VoiceGlobal.isBlocked() && voiceEnabled;
        AppMethodBeat.o(21798);
        return active;
    }

    public static void setVoiceEnabled(boolean voiceEnabled) {
        VoiceSettings.voiceEnabled = voiceEnabled;
    }
}
