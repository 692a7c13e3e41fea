package com.baidu;

/**
 * Posted when the keyboard switches to another keymap; a keymap panel stops listening for it when
 * it is destroyed.
 */
public class KeymapChangedEvent implements Event {
    @Override
    public boolean isSticky() {
        return false;
    }
}
