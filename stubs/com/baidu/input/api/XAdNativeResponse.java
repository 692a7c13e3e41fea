/*
 * Stand-in for the ad SDK's native ad response com.baidu.input.api.XAdNativeResponse (the ad SDK
 * cannot be had). Only what the project's code calls is declared; with no SDK no response is ever
 * made, so nothing implements it.
 */
package com.baidu.input.api;

import android.content.Context;

/**
 * One native ad as the ad SDK returns it: its id, texts, images and brand, whether it can still
 * be shown, and the click on it.
 */
public interface XAdNativeResponse extends NativeResponse {

    String getUniqueId();

    String getTitle();

    String getDesc();

    String getImageUrl();

    int getMainPicWidth();

    int getMainPicHeight();

    /** The price level of the ad in a bidding. */
    String getECPMLevel();

    String getBaiduLogoUrl();

    String getAdLogoUrl();

    String getAppPackage();

    String getBrandName();

    String getPublisher();

    boolean isAdAvailable(Context context);

    void handleClick(Context context, boolean fromUser);
}
