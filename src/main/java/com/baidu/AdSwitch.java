package com.baidu;

/**
 * Whether the keyboard shows ads now (the word entrance bar of {@link ModeRegistry} asks it). The
 * answer is kept here and read again from {@link AdRuntimeConfig} (ads not blocked and switched
 * on) when it is made and on {@link #refresh()}, which the keyboard calls each time it shows.
 */
public final class AdSwitch {

    private static volatile AdSwitch instance;

    private volatile boolean enabled;

    private AdSwitch() {
    }

    public static AdSwitch getInstance() {
        if (instance == null) {
            synchronized (AdSwitch.class) {
                if (instance == null) {
                    AdSwitch adSwitch = new AdSwitch();
                    adSwitch.refresh();
                    instance = adSwitch;
                }
            }
        }
        return instance;
    }

    /** Whether ads are on, as last read by {@link #refresh()}. */
    public boolean isEnabled() {
        return this.enabled;
    }

    /** Reads the ad state again from {@link AdRuntimeConfig}. */
    public void refresh() {
        this.enabled = AdRuntimeConfig.INSTANCE.isActive();
    }
}
