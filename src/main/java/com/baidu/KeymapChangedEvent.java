package com.baidu;

/**
 * Posted by the keyboard view when a keymap has been loaded and shown; a keymap panel stops
 * listening for it when it is destroyed.
 */
public class KeymapChangedEvent implements Event {
    @Override
    public boolean isSticky() {
        return false;
    }
}
