/*
 * Lazily creates one shared loader on the first getInstance call; the method synchronizes on the
 * class, so concurrent first calls still create only one, and later calls return that object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.pangolin.imp.PangolinInterstitialAdLoader;

public class InterstitialAdLoaderHolder {
    public static volatile PangolinInterstitialAdLoader instance;

    public static synchronized PangolinInterstitialAdLoader getInstance() {
        PangolinInterstitialAdLoader pangolinInterstitialAdLoader;
        AppMethodBeat.i(142176);
        if (instance == null) {
            instance = new PangolinInterstitialAdLoader();
        }
        pangolinInterstitialAdLoader = instance;
        AppMethodBeat.o(142176);
        return pangolinInterstitialAdLoader;
    }
}
