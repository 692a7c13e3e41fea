/*
 * Forwards the video ad's interaction callbacks to an AdEventListener, logging each one first
 * under the CSJInterstitial tag.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.AdLog;
import com.bykv.vk.openvk.TTFullVideoObject;

public final class TtFullVideoListener implements TTFullVideoObject.FullVideoVsInteractionListener {
    public final AdEventListener showListener;

    public TtFullVideoListener(AdEventListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onVideoBarClick() {
        AppMethodBeat.i(55175);
        AdLog.Companion.log("CSJInterstitial", "onAdVideoBarClick");
        // A click on the video bar is reported as an ad click.
        this.showListener.onAdClick();
        AppMethodBeat.o(55175);
    }

    @Override
    public void onSkippedVideo() {
        AppMethodBeat.i(55189);
        AdLog.Companion.log("CSJInterstitial", "onSkippedVideo");
        // A skip is reported as a time update with a null value.
        this.showListener.onAdTimeUpdate((Float) null);
        AppMethodBeat.o(55189);
    }

    @Override
    public void onClose() {
        AppMethodBeat.i(55180);
        AdLog.Companion.log("CSJInterstitial", "onAdClose");
        // Closing is reported as onAdViewReady with a null view.
        this.showListener.onAdViewReady((View) null);
        AppMethodBeat.o(55180);
    }

    @Override
    public void onVideoComplete() {
        AppMethodBeat.i(55184);
        AdLog.Companion.log("CSJInterstitial", "onVideoComplete");
        // Completion of the video is reported through onAdSkip.
        this.showListener.onAdSkip();
        AppMethodBeat.o(55184);
    }

    @Override
    public void onShow() {
        AppMethodBeat.i(55170);
        AdLog.Companion.log("CSJInterstitial", "onAdShow");
        this.showListener.onAdShow();
        AppMethodBeat.o(55170);
    }
}
