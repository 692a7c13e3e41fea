package com.baidu;

/**
 * Posted on the event bus when the voice input language changes, so that the voice bars and
 * panels redraw their language label. Carries no data and is not kept for later subscribers.
 */
public class LanguageChangedEvent implements Event {
    @Override
    public boolean isSticky() {
        return false;
    }
}
