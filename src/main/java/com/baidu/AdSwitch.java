package com.baidu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the keyboard shows ads now (the word entrance bar of {@link ModeRegistry} asks it). The
 * answer is kept here and read again from {@link AdRuntimeConfig} (ads not blocked and switched
 * on) when it is made and on {@link #refresh()}, which the keyboard calls each time it shows.
 */
public final class AdSwitch {

    private static volatile AdSwitch instance;

    private volatile boolean enabled;

    /** The checks that must all pass for ads to be on. */
    private static final List<Checkable4> checks = new CopyOnWriteArrayList<>();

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
        boolean on = AdRuntimeConfig.INSTANCE.isActive();
        for (Checkable4 check : checks) {
            on = on && check.canHandle();
        }
        this.enabled = on;
    }

    /** The card ads that the server lists now (the notice "activity_advertisement"). */
    public volatile CardAdResponse cardAds;

    /** Takes the server's card ads and reads the ad state again. */
    public void update(CardAdResponse response) {
        this.cardAds = response;
        refresh();
    }

    /** Adds a check that must pass for ads to be on; read again at the next refresh. */
    public static void register(Checkable4 check) {
        checks.add(check);
    }
}
