/*
 * Stand-in for com.baidu.speech.utils.quic.QuicEngine, the QUIC transport of Baidu's speech
 * recognition SDK (backed by a native library), which is not available. It only remembers the
 * folder that the native library would be loaded from.
 */
package com.baidu.speech.utils.quic;

/** Stand-in: the speech SDK's QUIC engine; keeps the native library path and loads nothing. */
public final class QuicEngine {
    private static final QuicEngine INSTANCE = new QuicEngine();

    private volatile String libraryPath;

    private QuicEngine() {
    }

    public static QuicEngine getInstance() {
        return INSTANCE;
    }

    public void setLibraryPath(String path) {
        this.libraryPath = path;
    }
}
