package com.baidu;

/**
 * Whether a component holds the keyboard's touches for itself now (a drag or a gesture that
 * started elsewhere); while it does, views that draw strokes pass the touches on.
 */
public final class TouchSessionManager {
    private static final TouchSessionManager INSTANCE = new TouchSessionManager();

    private volatile boolean intercepting;

    private TouchSessionManager() {
    }

    public static TouchSessionManager getInstance() {
        return INSTANCE;
    }

    public boolean isIntercepting() {
        return intercepting;
    }

}
