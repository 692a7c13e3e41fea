/*
 * Stand-in for the mob ad SDK's native ad com.baidu.input.api.NativeResponse (the ad SDK cannot be
 * had). Only what the project's code calls is declared; with no SDK no ad is ever made.
 */
package com.baidu.input.api;

/**
 * One native ad of the mob ad SDK: its impression report.
 */
public interface NativeResponse {

    /** Reports that the ad was seen; the listener hears the exposure and the clicks. */
    void recordImpression(AdInteractionListener listener);

    /** Hears a shown ad's exposure, status and clicks. */
    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int errorCode);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
