package com.baidu;

/**
 * Posted on the event bus when voice input stops, so that the views that follow the voice state
 * go back to idle. Carries no data and is not kept for later subscribers.
 */
public class VoiceStopEvent implements Event {
    @Override
    public boolean isSticky() {
        return false;
    }
}
