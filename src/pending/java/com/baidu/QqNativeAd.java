/*
 * Wraps one self-rendered native ad from an ad SDK as a load request. The constructor takes the
 * price from the ad's eCPM, copies its request id and display fields into an AdDataBuilder, and
 * reports them through onAdEvent. onLoadFinished passes the bidding outcome on to the ad, and
 * release destroys the ad and detaches the attach-state listener from its container. The static
 * block registers join-point signatures for four view-removal call sites.
 */
package com.baidu;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Map;

public final class QqNativeAd extends AdLoadRequest {
   public NativeAdContainer nativeContainer;
   /**
    * Cleared in release; the listener is removed from the container only when both fields are set.
    */
   public View.OnAttachStateChangeListener attachListener;
   public final NativeUnifiedADData nativeAd;

   static {
      AppMethodBeat.i(34910);
      initJoinPoints();
      AppMethodBeat.o(34910);
   }

   public QqNativeAd(AdParam adParam, NativeUnifiedADData nativeAd) {
      // The eCPM is read from the parameter before the field is assigned.
      super(adParam, true, nativeAd.getECPM(), null, 8, null);
      AppMethodBeat.i(34810);
      this.nativeAd = nativeAd;
      Map<String, Object> extraInfo = this.nativeAd.getExtraInfo();
      Object requestIdValue;
      String requestId;
      // Missing extra info, a missing request_id key or a null toString result all fall back to an
      // empty request id.
      if(extraInfo == null || (requestIdValue = extraInfo.get("request_id")) == null || (requestId = requestIdValue.toString()) == null) {
         requestId = "";
      }

      this.setRequestId(requestId);
      AdDataBuilder builder = new AdDataBuilder();
      builder.setTitle(this.nativeAd.getTitle());
      builder.setImageUrl(this.nativeAd.getImgUrl());
      builder.setDescription(this.nativeAd.getDesc());
      NativeUnifiedADAppMiitInfo appMiitInfo = this.nativeAd.getAppMiitInfo();
      String appName = null;
      if(appMiitInfo != null) {
         appName = appMiitInfo.getAppName();
      }

      builder.setAppName(appName);
      builder.setIconUrl(this.nativeAd.getIconUrl());
      // Marks the ad as a download only for app ads whose status is not 1.
      builder.setDownloadApp(this.nativeAd.isAppAd() && this.nativeAd.getAppStatus() != 1);
      this.onAdEvent(builder);
      AppMethodBeat.o(34810);
   }

   public static void initJoinPoints() {
      AppMethodBeat.i(34929);
      // Registers four static parts: one removeAllViews call on NativeAdContainer, two removeView
      // calls on ViewGroup and one removeView on NativeAdContainer, each with its own source
      // position.
      JoinPointFactory factory = new JoinPointFactory("QQUnionSelfRenderFeedLoader.kt", QqNativeAd.class);
      factory.makeStaticPart("method-call",
            factory.makeMethodSignature("1", "removeAllViews", "com.qq.e.ads.nativ.widget.NativeAdContainer", "", "", "", "void"), 123);
      factory.makeStaticPart("method-call",
            factory.makeMethodSignature("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 125);
      factory.makeStaticPart("method-call",
            factory.makeMethodSignature("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 127);
      factory.makeStaticPart("method-call",
            factory.makeMethodSignature("1", "removeView", "com.qq.e.ads.nativ.widget.NativeAdContainer", "android.view.View", "view",
            "", "void"), 226);
      AppMethodBeat.o(34929);
   }

   @Override
   public void onLoadFinished(boolean success, Integer winnerCount, boolean lossNotifySuccess, Integer uploadExtra) {
      AppMethodBeat.i(34889);
      // Base handling runs first; then the ad is told whether it won, along with the winner count
      // and the loss-notification flag.
      super.onLoadFinished(success, winnerCount, lossNotifySuccess, uploadExtra);
      NativeUnifiedADData ad = this.nativeAd;
      if(ad != null) {
         BiddingNotificationKt.notifyBiddingResult(ad, success, winnerCount, lossNotifySuccess);
      }

      AppMethodBeat.o(34889);
   }

   @Override
   public void release() {
      AppMethodBeat.i(34900);
      super.release();
      // The ad is destroyed each time release runs, so nativeAd must not be used after release.
      this.nativeAd.destroy();
      View.OnAttachStateChangeListener listener = this.attachListener;
      if(listener != null) {
         FrameLayout container = this.nativeContainer;
         if(container != null) {
            container.removeOnAttachStateChangeListener(listener);
         }
      }

      // Clearing both fields means a later release finds no listener and skips the removal.
      this.nativeContainer = null;
      this.attachListener = null;
      AppMethodBeat.o(34900);
   }
}
