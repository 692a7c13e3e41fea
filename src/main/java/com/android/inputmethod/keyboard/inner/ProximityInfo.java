package com.android.inputmethod.keyboard.inner;

/**
 * The key proximity data of a keyboard that a suggestion request passes to the dictionaries
 * (Keyboard.getProximityInfo makes a fresh one per call). It carries no data of its own here: the
 * dictionaries that read nearby keys take them from the word composer's input points.
 */
public class ProximityInfo {
    public ProximityInfo() {
    }
}
