/*
 * Wraps one ExpressResponse as an ad in the AdBaseWrapper framework. The constructor derives the
 * eCPM level for the base class and stamps a source id. attachShowListener then registers
 * interaction and close listeners on the response, which relay events to the stored show listener,
 * and renders it. setRewardListener adds a dislike listener that turns window and item events into
 * TextCallback calls, and onLoadFinished reports the bidding outcome back to the response. The
 * listeners read the base class's stored callbacks when each event fires, so they use whichever
 * listener was set last.
 */
package com.baidu;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.ad.impl.AdLog;
import com.baidu.input.api.BiddingListener;
import com.baidu.input.api.ExpressResponse;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class ExpressFeedAd extends AdBaseWrapper {
    public final ExpressResponse expressResponse;

    public ExpressFeedAd(AdParam adParam, ExpressResponse expressResponse) {
        // The level is computed in a static helper because no statement may come before super; a
        // level string "12" gives 12.
        super(adParam, true, ecpmLevelOf(adParam, expressResponse), null);
        AppMethodBeat.i(10277);
        this.expressResponse = expressResponse;
        // Joins the creation millis, the base class priority and the object hash with underscores,
        // so millis T, priority 2 and hash H give "T_2_H". Ads made in the same millisecond with
        // equal priority therefore differ unless their hashes match.
        setSourceId(System.currentTimeMillis() + "_" + getPriority() + "_" + hashCode());
        AppMethodBeat.o(10277);
    }

    // Checks the parameters and parses the eCPM level before the super call; 0 when missing or not a number.
    private static int ecpmLevelOf(AdParam adParam, ExpressResponse expressResponse) {
        Preconditions4.checkNotNullParameter(adParam, "adParam");
        Preconditions4.checkNotNullParameter(expressResponse, "expressResponse");
        String ecpmLevel = expressResponse.getECPMLevel();
        if (ecpmLevel != null) {
            // toIntOrNull also yields null for text outside the int range, such as "3000000000",
            // which then falls through to 0.
            Integer level = StringsKt.toIntOrNull(ecpmLevel);
            if (level != null) {
                return level.intValue();
            }
        }
        return 0;
    }

    @Override
    public void attachShowListener(AdEventListener adShowListener) {
        AppMethodBeat.i(10289);
        Preconditions4.checkNotNullParameter(adShowListener, "adShowListener");
        // The base class stores the listener that getShowAdListener returns inside the callbacks
        // below.
        super.attachShowListener(adShowListener);
        this.expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdClick() {
                AppMethodBeat.i(12811);
                AdLog.logWithDefaults(AdLog.INSTANCE, "MobExpressFeed", "onAdClick", null, 4, null);
                AdEventListener showListener = ExpressFeedAd.this.getShowAdListener();
                if (showListener != null) {
                    showListener.onAdClick();
                }
                // After the click is relayed, the base class show flag is cleared.
                ExpressFeedAd.this.setCanShow(false);
                AppMethodBeat.o(12811);
            }

            @Override
            public void onAdExposed() {
                AppMethodBeat.i(12826);
                AdLog.INSTANCE.log("MobExpressFeed", "onADExposed");
                AdEventListener showListener = ExpressFeedAd.this.getShowAdListener();
                if (showListener != null) {
                    showListener.onAdShow();
                }
                // After the exposure is relayed, the base class render flag is cleared.
                ExpressFeedAd.this.setCanRender(false);
                AppMethodBeat.o(12826);
            }

            @Override
            public void onAdRenderFail(View view, String reason, int code) {
                AppMethodBeat.i(12836);
                Preconditions4.checkNotNullParameter(view, "adView");
                Preconditions4.checkNotNullParameter(reason, "reason");
                // Reason and code are joined with no separator, so "timeout" and 3 log as
                // "onAdRenderFail: timeout3".
                AdLog.logWithDefaults(AdLog.INSTANCE, "MobExpressFeed", "onAdRenderFail: " + reason + code, null, 4, null);
                AdEventListener showListener = ExpressFeedAd.this.getShowAdListener();
                if (showListener != null) {
                    showListener.onAdRenderFail(view, reason, code);
                }
                AppMethodBeat.o(12836);
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                AppMethodBeat.i(12846);
                Preconditions4.checkNotNullParameter(view, "adView");
                AdLog.INSTANCE.log("MobExpressFeed", "onAdRenderSuccess: " + width + ", " + height);
                AdEventListener showListener = ExpressFeedAd.this.getShowAdListener();
                if (showListener != null) {
                    // A successful render is relayed as onAdTouch with the boxed width and height.
                    showListener.onAdTouch(view, Float.valueOf(width), Float.valueOf(height));
                }
                AppMethodBeat.o(12846);
            }

            @Override
            public void onAdUnionClick() {
                AppMethodBeat.i(12849);
                AdLog.INSTANCE.log("MobExpressFeed", "onAdUnionClick");
                // Union clicks are only logged and are not relayed.
                AppMethodBeat.o(12849);
            }
        });
        this.expressResponse.setAdCloseListener(closedResponse -> handleAdClose(this, closedResponse));
        // Rendering comes after both listeners are set, so the render results reach them.
        this.expressResponse.render();
        AppMethodBeat.o(10289);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(10295);
        // Availability comes from the response itself, not from the base class flags.
        boolean isAdAvailable = this.expressResponse.isAdAvailable();
        AppMethodBeat.o(10295);
        return isAdAvailable;
    }

    /**
     * Relays a close to the show listener by handing it the express ad view of the closed
     * response.
     */
    public static final void handleAdClose(ExpressFeedAd expressFeedAd, ExpressResponse expressResponse) {
        AppMethodBeat.i(10316);
        Preconditions4.checkNotNullParameter(expressFeedAd, "this$0");
        AdLog.INSTANCE.log("MobExpressFeed", "onClickAdClose");
        AdEventListener showListener = expressFeedAd.getShowAdListener();
        if (showListener != null) {
            showListener.onAdViewReady(expressResponse.getExpressAdView());
        }
        AppMethodBeat.o(10316);
    }

    @Override
    public void setRewardListener(Activity activity, TextCallback callback) {
        AppMethodBeat.i(10301);
        Preconditions4.checkNotNullParameter(activity, "activity");
        // The base class stores the callback that getRewardVerifyListener returns in the dislike
        // events below.
        super.setRewardListener(activity, callback);
        this.expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            // An item click sets this flag and nothing clears it; the window close reads it to
            // tell whether a reason was already given.
            public boolean itemClicked;

            @Override
            public void onDislikeItemClick(String reason) {
                AppMethodBeat.i(16807);
                Preconditions4.checkNotNullParameter(reason, "reason");
                AdLog.logWithDefaults(AdLog.INSTANCE, "MobExpressFeed", "onDislikeItemClick: " + reason, null, 4, null);
                TextCallback dislikeCallback = ExpressFeedAd.this.getRewardVerifyListener();
                if (dislikeCallback != null) {
                    dislikeCallback.onInput(reason);
                }
                this.itemClicked = true;
                AppMethodBeat.o(16807);
            }

            @Override
            public void onDislikeWindowClose() {
                AppMethodBeat.i(16814);
                // Show then close gives onConfirm then onCancel. Show, item, close gives onConfirm
                // then onInput with the reason, and no onCancel.
                if (!this.itemClicked) {
                    TextCallback dislikeCallback = ExpressFeedAd.this.getRewardVerifyListener();
                    if (dislikeCallback != null) {
                        dislikeCallback.onCancel();
                    }
                }
                Log.d("MobExpressFeed", "onDislikeWindowClose");
                AppMethodBeat.o(16814);
            }

            @Override
            public void onDislikeWindowShow() {
                AppMethodBeat.i(16800);
                Log.d("MobExpressFeed", "onDislikeWindowShow");
                TextCallback dislikeCallback = ExpressFeedAd.this.getRewardVerifyListener();
                if (dislikeCallback != null) {
                    dislikeCallback.onConfirm();
                }
                AppMethodBeat.o(16800);
            }
        });
        AppMethodBeat.o(10301);
    }

    @Override
    public void onLoadFinished(boolean winBid, Integer secondaryPrice, boolean lossResult, Integer lossReason) {
        AppMethodBeat.i(10309);
        super.onLoadFinished(winBid, secondaryPrice, lossResult, lossReason);
        // Builds the bidding parameter map and listener from the outcome, second price, loss data
        // and the base class view time.
        Pair<LinkedHashMap<String, Object>, BiddingListener> pair = BiddingParamBuilder.build(winBid, secondaryPrice, lossResult, lossReason, getViewTime());
        // A win reports biddingSuccess and any other outcome reports biddingFail, both with the
        // same built pair.
        if (winBid) {
            ExpressResponse expressResponse = this.expressResponse;
            if (expressResponse != null) {
                expressResponse.biddingSuccess(pair.getFirst(), pair.getSecond());
            }
        } else {
            ExpressResponse expressResponse = this.expressResponse;
            if (expressResponse != null) {
                expressResponse.biddingFail(pair.getFirst(), pair.getSecond());
            }
        }
        AppMethodBeat.o(10309);
    }
}
