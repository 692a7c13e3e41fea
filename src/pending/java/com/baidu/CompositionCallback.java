package com.baidu;

/**
 * Hears that an animation composition finished loading.
 */
public interface CompositionCallback {
    void onCompositionLoaded(LottieComposition composition);
}
