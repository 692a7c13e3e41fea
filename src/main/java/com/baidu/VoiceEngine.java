package com.baidu;

/**
 * The speech engine of voice input, as the voice controller starts it.
 */
public interface VoiceEngine {
    /** Starts the engine (loads it when needed) for the next recognition. */
    void start();

    /** Gets the engine ready ahead of a recognition (loads what it needs); nothing by default. */
    default void prepare() {
    }

    /** The engine's current status code; 0 when idle. */
    default int getStatus() {
        return 0;
    }

    /** Ends the running recognition and releases what it held; nothing by default. */
    default void finish() {
    }

    /** Height in pixels of the engine's own panel below the voice content; 0 when it has none. */
    default int getPanelHeight() {
        return 0;
    }
}
