package com.baidu;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.RejectedExecutionException;

/**
 * Follows the loading of keymaps and their css: logs when a map starts and ends loading and how
 * long it took, keeps the last error or failure reported, and runs the css load off the main
 * thread ({@link #post}).
 */
public final class KeymapLoadTracker {
    private static final String TAG = "KeymapLoad";

    private long loadStart;
    private long cssLoadStart;
    private volatile boolean cssLoading;
    private volatile int lastErrorKind;
    private volatile String lastErrorMessage;

    public void onLoadStart(byte mapIndex, String path) {
        loadStart = SystemClock.uptimeMillis();
        Log.d(TAG, "load map " + mapIndex + " from " + path);
    }

    public void onLoaded(byte mapIndex, DeviceLevel keymap) {
        Log.d(TAG, "loaded map " + mapIndex + " in " + (SystemClock.uptimeMillis() - loadStart) + " ms");
    }

    public void onLayoutReady(DeviceLevel keymap) {
        Log.d(TAG, "layout ready: " + keymap);
    }

    public void onLoadedWith(DeviceLevel keymap, BaseStyleLoader styleLoader) {
        Log.d(TAG, "map " + keymap + " styled by " + styleLoader);
    }

    public void onCssLoadStart() {
        cssLoading = true;
        cssLoadStart = SystemClock.uptimeMillis();
    }

    public void onCssLoadEnd() {
        cssLoading = false;
        Log.d(TAG, "css load took " + (SystemClock.uptimeMillis() - cssLoadStart) + " ms");
    }

    public boolean isCssLoading() {
        return cssLoading;
    }

    /** An error that the load survived; {@code kind} tells the stage (1 css, 2 ini, 3 map). */
    public void reportError(int kind, String message, Throwable error) {
        lastErrorKind = kind;
        lastErrorMessage = message;
        Log.e(TAG, "error " + kind + ": " + message, error);
    }

    /** A failure that stopped a load; {@code kind} tells the stage (1 css, 2 ini, 3 map). */
    public void reportFailure(int kind, String message, Throwable error) {
        lastErrorKind = kind;
        lastErrorMessage = message;
        Log.e(TAG, "failure " + kind + ": " + message, error);
    }

    public int getLastErrorKind() {
        return lastErrorKind;
    }

    public String getLastErrorMessage() {
        return lastErrorMessage;
    }

    /** Runs the task on the shared background executor; false when it was not accepted. */
    public boolean post(Runnable task) {
        try {
            ThreadPool2.getExecutor().execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            Log.w(TAG, "load task rejected", e);
            return false;
        }
    }
}
