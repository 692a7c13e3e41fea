package com.baidu;

/**
 * How long the voice panel waits before it shows a dialog over itself: the system's short
 * animation time, so that the panel's own change shows first.
 */
public final class VoiceDialogDelay implements TimestampProvider2 {
    @Override
    public long getTimestamp() {
        return AppConfig3.getApplication().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }
}
