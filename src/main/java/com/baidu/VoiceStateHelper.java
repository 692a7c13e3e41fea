package com.baidu;

import android.content.pm.PackageManager;

/**
 * The state of voice input that the keyboard views and the voice controller share: the scene the
 * voice session was started in, where it was started from, its state, the touch that started it,
 * a start waiting for the panel, and whether the panel shows or is suspended.
 */
public final class VoiceStateHelper {
    /** State of voice input: -1 idle, 0 ready, larger values for a running session. */
    private static int state = -1;
    /** The scene the session belongs to (0 normal, 4 and 6 search scenes, 8 the long voice). */
    private static int scene;
    /** Where the session was started from (the key, the bar, a layout switch ...). */
    private static int source;
    /** The entrance shown for voice on the keyboard. */
    private static int voiceEntrance;
    /** Input mode of the session, 0 for plain dictation. */
    private static int inputMode;
    private static int touchX;
    private static int touchY;
    private static boolean pendingStart;
    private static boolean panelShowing;
    private static boolean suspended;

    private VoiceStateHelper() {
    }

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        state = newState;
        if (newState < 0) {
            pendingStart = false;
        }
    }

    public static int getScene() {
        return scene;
    }

    public static void setScene(int newScene) {
        scene = newScene;
    }

    public static void setSource(int newSource) {
        source = newSource;
    }

    public static int getSource() {
        return source;
    }

    public static int getVoiceEntrance() {
        return voiceEntrance;
    }

    public static void setVoiceEntrance(int entrance) {
        voiceEntrance = entrance;
    }

    public static int getInputMode() {
        return inputMode;
    }

    public static void setInputMode(int mode) {
        inputMode = mode;
    }

    /** Keeps the touch that starts the session; a start then waits for the panel. */
    public static void setTouchPoint(int x, int y) {
        touchX = x;
        touchY = y;
        pendingStart = true;
    }

    public static int getTouchX() {
        return touchX;
    }

    public static int getTouchY() {
        return touchY;
    }

    public static boolean hasPendingStart() {
        return pendingStart;
    }

    public static void clearPendingStart() {
        pendingStart = false;
    }

    public static void setPanelShowing(boolean showing) {
        panelShowing = showing;
        if (showing) {
            suspended = false;
        }
    }

    public static boolean isPanelShowing() {
        return panelShowing;
    }

    public static boolean isSuspended() {
        return suspended;
    }

    public static void setSuspended(boolean value) {
        suspended = value;
    }

    /** A session is running. */
    public static boolean isVoiceActive() {
        return state > 0;
    }

    /** Voice input can start now: supported, not suspended and not already running. */
    public static boolean isVoiceReady() {
        return isVoiceSupported() && !suspended && state <= 0;
    }

    /** The device has a microphone. */
    public static boolean isVoiceSupported() {
        android.content.Context context = AppConfig3.getApplication();
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }

    private static volatile boolean sceneBindingEnabled;
    private static volatile boolean closeAfterResult;

    /** The voice controller binds the scene service (ImeServiceBinder) when it starts listening. */
    public static boolean isSceneBindingEnabled() {
        return sceneBindingEnabled;
    }

    public static void setSceneBindingEnabled(boolean enabled) {
        sceneBindingEnabled = enabled;
    }

    /** The global voice window closes itself once a session has its result. */
    public static boolean isCloseAfterResult() {
        return closeAfterResult;
    }

    public static void setCloseAfterResult(boolean close) {
        closeAfterResult = close;
    }
}
