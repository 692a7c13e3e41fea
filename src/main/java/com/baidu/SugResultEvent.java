package com.baidu;

import com.baidu.input.ime.cloudinput.CloudOutputService;

/**
 * A finished suggestion load: the services to show and whether the keyboard was shown when they
 * came in. Not sticky.
 */
public class SugResultEvent implements Event {
    public final CloudOutputService[] services;
    public final boolean keyboardShown;

    public SugResultEvent(CloudOutputService[] services, boolean keyboardShown) {
        this.services = services;
        this.keyboardShown = keyboardShown;
    }

    public CloudOutputService[] getServices() {
        return services;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
