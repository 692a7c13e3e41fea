package com.baidu;

/**
 * The word predictor of a keyboard (the keyboard manager holds the one in force).
 */
public interface Predictor {
    /** Drops what the predictor learned from the current input. */
    void reset();
}
