package com.baidu;

/**
 * What voice input does with the device's media volume: lowers it when recognition starts and
 * brings it back when recognition ends.
 */
public interface VolumeStrategy {

    /** Called when voice input starts; lowers the media volume. */
    void volumeChangeWhenVoiceStart();

    /** Called when voice input ends; restores the media volume. */
    void volumeChangeWhenVoiceFinish();
}
