/*
 * Stand-in for com.bykv.vk.openvk.CSJSplashAd, the splash ad of the bykv "openvk" ad SDK, which
 * cannot be had here. No ad is ever loaded, so no instance is made.
 */
package com.bykv.vk.openvk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public interface CSJSplashAd extends TTClientBidding {

    Map<String, Object> getMediaExtraInfo();

    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    /** Shows the splash in the container. */
    void showSplashView(ViewGroup container);

    /** What happens to the shown splash. */
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
