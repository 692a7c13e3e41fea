package com.baidu;

/**
 * Told when an AR recording (or the AR layer's rendering) starts; the counterpart of
 * {@link StopListener}. (StartListener is another thing: the ad SDK's start callback.)
 */
public interface RecordStartListener {
    void onStart();
}
