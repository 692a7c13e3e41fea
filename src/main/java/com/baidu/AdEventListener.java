package com.baidu;

import android.view.View;

/**
 * Hears what happens to a shown ad: its view ready (or, with a null view, closed), a touch (the
 * rendered view and where), a render failure, the show and clicks; a video ad also tells its
 * start, its progress (a null progress is a tap on skip) and its end (onAdSkip).
 */
public interface AdEventListener {

    void onAdViewReady(View view);

    void onAdTouch(View view, Float downX, Float downY);

    void onAdClick();

    void onAdRenderFail(View view, String reason, int errorCode);

    void onAdShow();

    default void onAdSkip() {
    }

    default void onVideoStart() {
    }

    default void onAdTimeUpdate(Float progress) {
    }
}
