package com.baidu;

import com.airbnb.lottie.LottieComposition;

/**
 * Hears that an animation composition finished loading.
 */
public interface CompositionCallback {
    void onCompositionLoaded(LottieComposition composition);
}
