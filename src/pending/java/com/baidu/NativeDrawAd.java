/*
 * Wraps one native draw-ad response as an AdLoadResult2. The constructor passes the parsed eCPM
 * level to the base class and records the response's unique id as the source id.
 * attachShowListener builds a muted XNativeView for the response and routes its video, click and
 * impression callbacks to the show listener, clearing canRender on exposure and canShow on click.
 * Expected order: attachShowListener creates the view, injectAdView renders it, and show stops it;
 * release calls show, runs the base release and drops the view. onLoadFinished reports bidding
 * success or failure back to the response.
 */
package com.baidu;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.ad.impl.AdLog;
import com.baidu.input.api.BiddingListener;
import com.baidu.input.api.INativeVideoListener;
import com.baidu.input.api.NativeResponse;
import com.baidu.input.api.XAdNativeResponse;
import com.baidu.input.api.XNativeView;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class NativeDrawAd extends AdLoadResult2 {
    public final Context context;
    public final XAdNativeResponse nativeResponse;
    /**
     * Created in attachShowListener and cleared in release. While it is null, injectAdView and
     * show skip the render and stop calls.
     */
    public XNativeView nativeView;

    public NativeDrawAd(Context context, AdParam adParam, XAdNativeResponse xAdNativeResponse) {
        // The level is computed by a static helper because it is needed in the super call, before
        // any field of this object is set.
        super(adParam, true, parseEcpmLevel(xAdNativeResponse), null, 8, null);
        AppMethodBeat.i(11334);
        Preconditions4.checkParamNotNull(context, "context");
        Preconditions4.checkParamNotNull(adParam, "adParam");
        Preconditions4.checkParamNotNull(xAdNativeResponse, "nativeResponse");
        this.context = context;
        this.nativeResponse = xAdNativeResponse;
        setSourceId(this.nativeResponse.getUniqueId());
        AppMethodBeat.o(11334);
    }

    // eCPM level as a number, 0 when it cannot be parsed
    private static int parseEcpmLevel(XAdNativeResponse xAdNativeResponse) {
        // A null level is rejected before parsing. Example: "12" gives 12, and a non-numeric
        // string gives 0.
        String ecpmLevel = xAdNativeResponse.getECPMLevel();
        Preconditions4.checkValueNotNull(ecpmLevel, "nativeResponse.ecpmLevel");
        Integer level = StringParsing.parseIntOrNull(ecpmLevel);
        return level != null ? level.intValue() : 0;
    }

    /**
     * Target of the view click listener. It receives the ad explicitly, and the clicked view is
     * not used.
     */
    public static final void onNativeViewClicked(NativeDrawAd nativeDrawAd, XNativeView view) {
        AppMethodBeat.i(11450);
        Preconditions4.checkParamNotNull(nativeDrawAd, "this$0");
        AdLog.instance.log("MobDrawAd", "onNativeViewClick");
        AdEventListener showListener = nativeDrawAd.getShowListener();
        if (showListener != null) {
            showListener.onAdClick();
        }
        AppMethodBeat.o(11450);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(11344);
        // Availability is delegated to the response, checked against the application context.
        boolean isAdAvailable = this.nativeResponse.isAdAvailable(AppConfig3.getApplication());
        AppMethodBeat.o(11344);
        return isAdAvailable;
    }

    @Override
    public void onLoadFinished(boolean z, Integer num, boolean z2, Integer num2) {
        // Base handling runs first. Bidding params are then built from the same four arguments
        // plus getTimestamp, and z selects biddingSuccess or biddingFail, each passed the pair's
        // map and listener.
        AppMethodBeat.i(11439);
        super.onLoadFinished(z, num, z2, num2);
        Pair<LinkedHashMap<String, Object>, BiddingListener> params = BiddingParamBuilder.build(z, num, z2, num2, getTimestamp());
        if (z) {
            XAdNativeResponse xAdNativeResponse = this.nativeResponse;
            if (xAdNativeResponse != null) {
                xAdNativeResponse.biddingSuccess(params.c(), params.d());
            }
        } else {
            XAdNativeResponse xAdNativeResponse2 = this.nativeResponse;
            if (xAdNativeResponse2 != null) {
                xAdNativeResponse2.biddingFail(params.c(), params.d());
            }
        }
        AppMethodBeat.o(11439);
    }

    @Override
    public void attachShowListener(AdEventListener adEventListener) {
        AppMethodBeat.i(11367);
        Preconditions4.checkParamNotNull(adEventListener, "adShowListener");
        AdLog.instance.log("MobDrawAd", "showAd");
        // The base registration must come first, because every callback set up below reads
        // getShowListener.
        super.attachShowListener(adEventListener);
        XNativeView xNativeView = new XNativeView(this.context);
        xNativeView.setNativeItem(this.nativeResponse);
        xNativeView.setVideoMute(true);
        xNativeView.setNativeViewClickListener(clickedView -> onNativeViewClicked(this, clickedView));
        // Video completion is reported as a skip, a playback error as a render failure with code
        // 1, and rendering start as video start; pause and resume are only logged.
        xNativeView.setNativeVideoListener(new INativeVideoListener() {
            @Override
            public void onCompletion() {
                AppMethodBeat.i(9781);
                AdLog.instance.log("MobDrawAd", "onCompletion");
                AdEventListener showListener = NativeDrawAd.this.getShowListener();
                if (showListener != null) {
                    showListener.onAdSkip();
                }
                AppMethodBeat.o(9781);
            }

            @Override
            public void onError() {
                AppMethodBeat.i(9810);
                AdLog.instance.log("MobDrawAd", "onError");
                AdEventListener showListener = NativeDrawAd.this.getShowListener();
                if (showListener != null) {
                    showListener.onAdRenderFail(null, "onError", 1);
                }
                AppMethodBeat.o(9810);
            }

            @Override
            public void onPause() {
                AppMethodBeat.i(9768);
                AdLog.instance.log("MobDrawAd", "onPause");
                AppMethodBeat.o(9768);
            }

            @Override
            public void onRenderingStart() {
                AppMethodBeat.i(9763);
                AdLog.instance.log("MobDrawAd", "onRenderingStart");
                AdEventListener showListener = NativeDrawAd.this.getShowListener();
                if (showListener != null) {
                    showListener.onVideoStart();
                }
                AppMethodBeat.o(9763);
            }

            @Override
            public void onResume() {
                AppMethodBeat.i(9773);
                AdLog.instance.log("MobDrawAd", "onResume");
                AppMethodBeat.o(9773);
            }
        });
        setAdView(xNativeView);
        this.nativeView = xNativeView;
        // Impression callbacks: exposure reports onAdShow and clears canRender, and a click
        // reports onAdClick and clears canShow. Clicks can therefore reach onAdClick both here and
        // through the view click listener.
        this.nativeResponse.recordImpression(new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                AppMethodBeat.i(14213);
                AdEventListener showListener = NativeDrawAd.this.getShowListener();
                if (showListener != null) {
                    showListener.onAdShow();
                }
                AdLog.instance.log("MobDrawAd", "onADExposed");
                NativeDrawAd.this.setCanRender(false);
                AppMethodBeat.o(14213);
            }

            @Override
            public void onAdClick() {
                AppMethodBeat.i(14204);
                AdEventListener showListener = NativeDrawAd.this.getShowListener();
                if (showListener != null) {
                    showListener.onAdClick();
                }
                AdLog.instance.log("MobDrawAd", "onAdClick");
                NativeDrawAd.this.setCanShow(false);
                AppMethodBeat.o(14204);
            }

            @Override
            public void onAdUnionClick() {
                AppMethodBeat.i(14233);
                AdLog.instance.log("MobDrawAd", "onAdUnionClick");
                AppMethodBeat.o(14233);
            }

            @Override
            public void onADExposureFailed(int i) {
                AppMethodBeat.i(14220);
                AdEventListener showListener = NativeDrawAd.this.getShowListener();
                if (showListener != null) {
                    showListener.onAdRenderFail(null, "onADExposureFailed", i);
                }
                AdLog.instance.log("MobDrawAd", "onADExposureFailed: " + i);
                AppMethodBeat.o(14220);
            }

            @Override
            public void onADStatusChanged() {
                AppMethodBeat.i(14226);
                AdLog.instance.log("MobDrawAd", "onADStatusChanged");
                AppMethodBeat.o(14226);
            }
        });
        AdEventListener showListener = getShowListener();
        if (showListener != null) {
            // The listener receives the new view at once, before injectAdView renders it.
            showListener.onAdTouch(xNativeView, null, null);
        }
        AppMethodBeat.o(11367);
    }

    @Override
    public void injectAdView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        AppMethodBeat.i(11380);
        Preconditions4.checkParamNotNull(viewGroup, "adContainer");
        super.injectAdView(viewGroup, layoutParams);
        // Rendering happens only if attachShowListener has already built the view.
        XNativeView xNativeView = this.nativeView;
        if (xNativeView != null) {
            xNativeView.render();
        }
        AppMethodBeat.o(11380);
    }

    @Override
    public void show() {
        AppMethodBeat.i(11418);
        super.show();
        XNativeView xNativeView = this.nativeView;
        if (xNativeView != null) {
            // Playback of the native view is stopped after the base show runs.
            xNativeView.stop();
        }
        AppMethodBeat.o(11418);
    }

    @Override
    public void release() {
        AppMethodBeat.i(11421);
        // Calling show first stops playback before the base release, and nulling the view
        // afterwards makes later injectAdView or show calls skip it.
        show();
        super.release();
        this.nativeView = null;
        AppMethodBeat.o(11421);
    }
}
