package com.baidu;

/** Switches of the Live2D avatar. */
public final class Live2DConfig {
    /** Logs the avatar's taps and loading steps (off in a release build). */
    public static final boolean DEBUG = false;

    private Live2DConfig() {
    }
}
