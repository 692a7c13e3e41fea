package com.baidu;

/**
 * The app's ads: the splash ad of the main screen, ad statistics and the refresh of the ad
 * list. The ad back end registers its implementation with {@link #setInstance}; until it does,
 * {@link #getInstance} gives one that has no ads and drops the reports.
 */
public interface AdManager {

    /** The ad to show on the splash of the main screen, or null when there is none. */
    AdInfo getSplashAd();

    /** Reports an ad event (shown, clicked, closed ...) with its fields. */
    void report(int event, Object... fields);

    /** Asks for a fresh ad list; force skips the wait between two requests. */
    void refresh(boolean force, boolean silent);

    /** Whether ads have been loaded and can be shown. */
    boolean isReady();

    /** The registered ad manager, or the one without ads. */
    static AdManager getInstance() {
        AdManager manager = Holder.instance;
        return manager != null ? manager : Holder.NONE;
    }

    /** Registers the ad back end; null goes back to the one without ads. */
    static void setInstance(AdManager manager) {
        Holder.instance = manager;
    }

    /** Keeps the registered instance (interfaces hold no mutable static fields). */
    final class Holder {
        static volatile AdManager instance;

        static final AdManager NONE = new AdManager() {
            @Override
            public AdInfo getSplashAd() {
                return null;
            }

            @Override
            public void report(int event, Object... fields) {
            }

            @Override
            public void refresh(boolean force, boolean silent) {
            }

            @Override
            public boolean isReady() {
                return false;
            }
        };

        private Holder() {
        }
    }
}
