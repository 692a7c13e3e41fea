package com.baidu;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

/**
 * Long voice (long dictation) and the voice session around it: whether long voice is on, allowed
 * and locked, the temporary long voice mode, how recognised text is converted and spaced, and the
 * session events (start, end, begin of speech, panel shown) that the voice controllers submit to
 * whoever listens (statistics, voice trace).
 */
public final class LongVoiceSettings {
    /** The temporary long voice mode is on (it ends with the session). */
    public static volatile boolean temporaryEnabled;
    /** Long voice was started from the voice entrance bar for this session. */
    public static volatile boolean longVoiceFlag;

    /** Status bit: the offline engine may serve long voice. */
    public static final int STATUS_OFFLINE = 2;

    private static volatile boolean allowed = true;
    private static volatile boolean switchLocked;
    private static volatile boolean temporaryModeSupported;
    private static volatile boolean spacingDisabled;
    private static volatile int statusFlags = STATUS_OFFLINE;
    private static volatile UnaryOperator<String> converter;
    private static final List<Consumer<LoadOptions>> LISTENERS = new CopyOnWriteArrayList<>();

    private LongVoiceSettings() {
    }

    /** The current session is a long voice session (the mode, the temporary mode or the bar). */
    public static boolean isLongVoice() {
        return isLongVoiceOn() || temporaryEnabled || longVoiceFlag;
    }

    /** The long voice mode is switched on. */
    public static boolean isLongVoiceOn() {
        return allowed && VoiceGlobal.isLongVoiceMode();
    }

    /** Long voice can be used now: allowed and voice input on. */
    public static boolean isEnabled() {
        return allowed && VoiceGlobal.isVoiceEnabled() && isLongVoice();
    }

    /** The voice panel stays open between utterances (long voice keeps listening). */
    public static boolean isKeepPanelOpen() {
        return isLongVoice();
    }

    /** Long voice is allowed on this device and build. */
    public static boolean isLongVoiceAllowed() {
        return allowed;
    }

    public static void setLongVoiceAllowed(boolean isAllowed) {
        allowed = isAllowed;
    }

    /** Long voice is available; online: a network connection is there to serve it. */
    public static boolean isAvailable(boolean online) {
        return allowed && (online || (statusFlags & STATUS_OFFLINE) != 0);
    }

    /** The long voice switch may not be changed by the user now. */
    public static boolean isSwitchLocked() {
        return switchLocked;
    }

    public static void setSwitchLocked(boolean locked) {
        switchLocked = locked;
    }

    /** The temporary long voice mode can be offered. */
    public static boolean isTemporaryModeSupported() {
        return temporaryModeSupported;
    }

    public static void setTemporaryModeSupported(boolean supported) {
        temporaryModeSupported = supported;
    }

    /** No space is put between recognised text and the text around it. */
    public static boolean isSpacingDisabled() {
        return spacingDisabled;
    }

    public static void setSpacingDisabled(boolean disabled) {
        spacingDisabled = disabled;
    }

    /** The status bits of long voice ({@link #STATUS_OFFLINE}). */
    public static int getStatusFlags() {
        return statusFlags;
    }

    public static void setStatusFlags(int flags) {
        statusFlags = flags;
    }

    /** Ends long voice: the mode and the temporary mode go off. */
    public static void resetLongVoice() {
        temporaryEnabled = false;
        longVoiceFlag = false;
        VoiceGlobal.setLongVoiceMode(false);
    }

    /** Converts recognised text by the conversion set (for one, to traditional characters). */
    public static String convert(String text) {
        UnaryOperator<String> op = converter;
        return op == null || text == null ? text : op.apply(text);
    }

    public static void setConverter(UnaryOperator<String> op) {
        converter = op;
    }

    /** Hands a session event (type 0 start, 1 end, 4 speech begins, 8 panel shown) to the listeners. */
    public static void submit(LoadOptions event) {
        if (event == null) {
            return;
        }
        for (Consumer<LoadOptions> listener : LISTENERS) {
            listener.accept(event);
        }
    }

    public static void addListener(Consumer<LoadOptions> listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Consumer<LoadOptions> listener) {
        LISTENERS.remove(listener);
    }
}
