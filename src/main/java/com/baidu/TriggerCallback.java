package com.baidu;

/** Told when an AR effect's trigger (a face action such as opening the mouth) fires; optional. */
public interface TriggerCallback {
    default void onTrigger(int triggerId) {
    }
}
