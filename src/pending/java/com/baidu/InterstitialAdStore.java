/*
 * Stores interstitial ad settings in app preferences through a single shared instance. A response
 * with ads saves one config from its list and returns true. A response with a null or empty list
 * saves a config built from zeros and -1, sets the show frequency to 0 and returns false.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class InterstitialAdStore {

    public static final InterstitialAdStore INSTANCE;

    static {
        AppMethodBeat.i(24963);
        INSTANCE = new InterstitialAdStore();
        AppMethodBeat.o(24963);
    }

    public final boolean saveInterstitialAds(InterstitialAdResponse interstitialAdBean) {
        AppMethodBeat.i(24910);
        Preconditions.checkNotNullParameter(interstitialAdBean, "interstitialAdBean");
        Collection ads = interstitialAdBean.getAds();
        boolean isAdEmpty = ads == null || ads.isEmpty();
        if (isAdEmpty) {
            this.saveAdState(new InterstitialAdConfig(0, 0L, 0L, -1));
            AppPrefs.editor.putInt("ime.interstitial_ad_show_freq", 0).apply();
            AppMethodBeat.o(24910);
            return false;
        }
        // Saves the single config that CollectionsKt.h returns from the ads list.
        this.saveAdState(CollectionsKt.h(interstitialAdBean.getAds()));
        AppMethodBeat.o(24910);
        return true;
    }

    /**
     * Writes id, start time, end time and daily count under four separate keys, each with its own
     * apply().
     */
    public final void saveAdState(com.baidu.InterstitialAdConfig adConfig) {
        AppMethodBeat.i(24918);
        AppPrefs.editor.putInt("ime.interstitial_ad_id", adConfig.getId()).apply();
        AppPrefs.editor.putLong("ime.interstitial_ad_start_time", adConfig.getStartTime()).apply();
        AppPrefs.editor.putLong("ime.interstitial_ad_end_time", adConfig.getEndTime()).apply();
        AppPrefs.editor.putInt("ime.interstitial_ad_cnt_perday", adConfig.getCntPerday()).apply();
        AppMethodBeat.o(24918);
    }
}
