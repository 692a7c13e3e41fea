package com.baidu;

/** Told when an AR recording stops; the flag says whether it ended normally. */
public interface StopListener {
    void onStop(boolean completed);
}
