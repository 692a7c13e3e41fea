package com.baidu;

/**
 * The speech engine of voice input, as the voice controller starts it.
 */
public interface VoiceEngine {
    /** Starts the engine (loads it when needed) for the next recognition. */
    void start();
}
