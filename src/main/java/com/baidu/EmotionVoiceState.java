/*
 * Caches the AR voice flag in a static field, backed by the "log_emotion" store under
 * "ar_voice_state".
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmotionVoiceState {
    public static boolean arVoiceState;

    public static boolean isArVoiceEnabled() {
        AppMethodBeat.i(123685);
        // A cached true returns at once. A false value is read again from the store on every call,
        // where the default is true. If the store throws IllegalStateException, the call returns
        // false and leaves the cache as it was.
        if (arVoiceState) {
            AppMethodBeat.o(123685);
            return true;
        }
        try {
            arVoiceState = AppState.instance.get("log_emotion").getBoolean("ar_voice_state", true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            AppMethodBeat.o(123685);
            return false;
        }
        AppMethodBeat.o(123685);
        return arVoiceState;
    }

    public static void setArVoiceEnabled(boolean state) {
        AppMethodBeat.i(123687);
        arVoiceState = state;
        try {
            AppState.instance.get("log_emotion").putBoolean("ar_voice_state", state).apply();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(123687);
    }

    public static void updateState(int state) {
    }
}
