/*
 * Stand-in for the mob ad SDK's express (template) ad com.baidu.input.api.ExpressResponse (the ad
 * SDK cannot be had). Only what the project's code calls is declared; with no SDK no response is
 * ever made, so nothing implements it.
 */
package com.baidu.input.api;

import android.view.View;

import java.util.LinkedHashMap;

/**
 * One express ad as the ad SDK returns it: the SDK renders its view itself and reports the
 * interaction, the close and the dislike window.
 */
public interface ExpressResponse {

    /** The price level of the ad in a bidding. */
    String getECPMLevel();

    boolean isAdAvailable();

    View getExpressAdView();

    void render();

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdCloseListener(ExpressCloseListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }
}
