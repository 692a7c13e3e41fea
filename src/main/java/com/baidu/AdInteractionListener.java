/*
 * Wraps an optional AdEventListener so that ad events can be reported to FeedAdStats before they
 * are forwarded. The constructor fixes the page type, ad result, source id and source type used in
 * every report. Display, click and render-fail events are reported and then forwarded. Touch and
 * view-ready events are only forwarded, and each forward is skipped when the wrapped listener is
 * null. Skip, video start and time update go to the interface's default methods and never reach
 * the wrapped listener.
 */
package com.baidu;

import android.view.View;

public final class AdInteractionListener implements AdEventListener {
  @Override
  public void onAdSkip() {
    AdEventListener.super.onAdSkip();
  }

  @Override
  public void onVideoStart() {
    AdEventListener.super.onVideoStart();
  }

  @Override
  public void onAdTimeUpdate(Float time) {
    AdEventListener.super.onAdTimeUpdate(time);
  }

  @Override
  public void onAdTouch(View adView, Float clickX, Float clickY) {
    AdEventListener adEventListener = this.listener;
    if(adEventListener != null) {
      adEventListener.onAdTouch(adView, clickX, clickY);
    }


  }

  /**
   * The display is reported before forwarding, so the stat is recorded even when no listener is
   * attached.
   */
  @Override
  public void onAdShow() {

    // adLoadResult is an AdBaseWrapper; showAd in
    // ExpressFeedAdService checks this before construction.
    FeedAdStats.reportAdDisplay$default(FeedAdStats.INSTANCE, this.pageType, this.adLoadResult, null, this.sourceId, this.sourceType, null, null, 96, null);
    AdEventListener adInteractionListener = this.listener;
    if(adInteractionListener != null) {
      adInteractionListener.onAdShow();
    }

  }

  @Override
  public void onAdClick() {


    // Clicks are reported with null as the third argument, matching the display report above.
    FeedAdStats.reportAdClick(this.pageType, this.adLoadResult, null, this.sourceId, this.sourceType);
    AdEventListener adInteractionListener = this.listener;
    if(adInteractionListener != null) {
      adInteractionListener.onAdClick();
    }

  }

  @Override
  public void onAdRenderFail(View adView, String msg, int code) {

    // A render failure is recorded as a display with status 1, and its reason is built from code
    // and message; for example, code 5 and msg "timeout" give "RenderFail:5,timeout".
    FeedAdStats.INSTANCE.reportAdDisplay(this.pageType, this.adLoadResult, null, this.sourceId, this.sourceType, 1, "RenderFail:" + code + "," + msg);
    AdEventListener adInteractionListener = this.listener;
    if(adInteractionListener != null) {
      adInteractionListener.onAdRenderFail(adView, msg, code);
    }

  }

  /**
   * The parameters map to fields by position: switchType becomes pageType, params the ad, param
   * the source id, _context the source type, and switchListener the forwarded listener, which may
   * be null.
   */
  public AdInteractionListener(int switchType, AdBaseWrapper params, String param, Integer _context, AdEventListener switchListener) {

    this.pageType = switchType;
    this.adLoadResult = params;
    this.sourceId = param;
    this.sourceType = _context;
    this.listener = switchListener;
  }

  final public int pageType;

  final public AdBaseWrapper adLoadResult;

  final public String sourceId;

  final public Integer sourceType;

  public final AdEventListener listener;

  @Override
  public void onAdViewReady(View adView) {

    AdEventListener adInteractionListener = this.listener;
    if(adInteractionListener != null) {
      adInteractionListener.onAdViewReady(adView);
    }

  }
}
