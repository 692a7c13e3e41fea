/*
 * Wraps one externally supplied SplashAd so that the generic AdBaseWrapper machinery can rank it,
 * show it and report bidding results. The ad is injected through setSplashAd. isEnabled reports
 * whether it is ready, updateEcpm turns its ECPM level into the wrapper's priority and source id,
 * and showInContainer is the only show path that works, because attachShowListener always throws.
 * onLoadFinished forwards the auction outcome to the ad. release destroys the ad and clears the
 * field, and after that every ad-dependent method quietly does nothing or returns false or 0.
 */
package com.baidu;

import android.view.View;
import com.baidu.Preconditions4;

import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.api.BiddingListener;
import com.baidu.input.api.SplashAd;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class MobSplashAdWrapper extends AdBaseWrapper {
    public SplashAd splashAd;

    public MobSplashAdWrapper(AdParam adParam) {
        super(adParam, true, 0, "");
        // Java requires the super call to come first, so this null check runs only after the base
        // class has already received adParam.
        Preconditions4.checkNotNullParameter(adParam, "adParam");
        AppMethodBeat.i(13984);
        AppMethodBeat.o(13984);
    }

    public final void setSplashAd(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void release() {
        AppMethodBeat.i(14062);
        super.release();
        SplashAd currentAd = this.splashAd;
        // The ad is destroyed and the field set to null afterwards, so a later isEnabled returns
        // false and showInContainer shows nothing.
        if (currentAd != null) {
            currentAd.destroy();
        }
        setSplashAd(null);
        AppMethodBeat.o(14062);
    }

    @Override
    public boolean isEnabled() {
        boolean isReady;
        AppMethodBeat.i(14044);
        SplashAd currentAd = this.splashAd;
        // With no ad set, the wrapper reports itself as not enabled instead of throwing.
        if (currentAd != null) {
            isReady = currentAd.isReady();
        } else {
            isReady = false;
        }
        AppMethodBeat.o(14044);
        return isReady;
    }

    public final AdEventListener getAdData() {
        AppMethodBeat.i(14051);
        AdEventListener showListener = getShowAdListener();
        AppMethodBeat.o(14051);
        return showListener;
    }

    /**
     * Turns the ad's ECPM level string into an int priority. For example "12" gives priority 12,
     * while null, "abc" or "1.5" give 0 because toIntOrNull returns null for them.
     */
    public final void updateEcpm() {
        int i;
        AppMethodBeat.i(14011);
        SplashAd currentAd = this.splashAd;
        String ecpmLevel;
        Integer parse;
        if (currentAd != null && (ecpmLevel = currentAd.getECPMLevel()) != null && (parse = StringsKt.toIntOrNull(ecpmLevel)) != null) {
            i = parse.intValue();
        } else {
            i = 0;
        }
        setPriority(i);
        // The source id is built after setPriority so it includes the new value, for example
        // "1000_12_" followed by the wrapper's hashCode for time 1000 and priority 12.
        setSourceId(System.currentTimeMillis() + "_" + getPriority() + "_" + hashCode());
        AppMethodBeat.o(14011);
    }

    @Override
    public void attachShowListener(AdEventListener adEventListener) {
        AppMethodBeat.i(14019);
        Preconditions4.checkNotNullParameter(adEventListener, "adShowListener");
        // Showing without a container is never allowed here. Callers must use showInContainer,
        // which registers the listener through the base class instead.
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("mob splash not support showAd");
        AppMethodBeat.o(14019);
        throw unsupportedOperationException;
    }

    @Override
    public void showInContainer(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, AdEventListener adEventListener) {
        AppMethodBeat.i(14036);
        Preconditions4.checkNotNullParameter(viewGroup, "adContainer");
        Preconditions4.checkNotNullParameter(adEventListener, "adShowListener");
        // The listener is registered through the base-class method, because this class's own
        // override always throws.
        super.attachShowListener(adEventListener);
        SplashAd currentAd = this.splashAd;
        if (currentAd != null) {
            // The container is made visible and emptied before the ad draws into it, so it holds
            // only this ad's view.
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.removeAllViews();
            SplashAd adToShow = this.splashAd;
            if (adToShow != null) {
                adToShow.show(viewGroup);
            }
        }
        AppMethodBeat.o(14036);
    }

    @Override
    public void onLoadFinished(boolean success, Integer price, boolean secondSuccess, Integer secondPrice) {
        AppMethodBeat.i(14075);
        super.onLoadFinished(success, price, secondSuccess, secondPrice);
        // Bidding parameters are built once and shared by both branches. The first element of the
        // pair is the parameter map and the second is the BiddingListener.
        Pair<LinkedHashMap<String, Object>, BiddingListener> biddingParams = BiddingParamBuilder.build(success, price, secondSuccess, secondPrice, getViewTime());
        // The success flag alone decides which callback the ad receives. secondSuccess and the
        // prices only shape the parameters.
        if (success) {
            SplashAd currentAd = this.splashAd;
            if (currentAd != null) {
                currentAd.biddingSuccess(biddingParams.getFirst(), biddingParams.getSecond());
            }
        } else {
            SplashAd currentAd = this.splashAd;
            if (currentAd != null) {
                currentAd.biddingFail(biddingParams.getFirst(), biddingParams.getSecond());
            }
        }
        AppMethodBeat.o(14075);
    }
}
