/*
 * Wraps a loaded CSJ splash ad for the ad framework. The constructor passes the ad's bid price to
 * the base class and sets the ad's request id as the source id, both taken from the media extra
 * info. Showing works only through showInContainer, which attaches a PangolinSplashListener,
 * empties and reveals the container, and has the ad draw its splash view there; attachShowListener
 * on its own throws. Bidding results are forwarded to the ad, and release detaches the splash view
 * and drops the ad.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.view.View;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.bykv.vk.openvk.CSJSplashAd;

import java.util.Map;

public final class PangolinSplashLoader2 extends AdBaseWrapper {
  public static JoinPoint.StaticPart removeViewsPoint = null;
  public CSJSplashAd splashAd;

  public PangolinSplashLoader2(AdParam adParam, CSJSplashAd splashAd) {
    super(adParam, true, priceOf(splashAd), null);

    AppMethodBeat.i(55208);
    Map<String, Object> map;
    this.splashAd = splashAd;
    CSJSplashAd it = this.splashAd;
    // A missing ad, map or key makes String.valueOf receive null, so the source id becomes the
    // text "null".
    setSourceId(String.valueOf((it == null || (map = it.getMediaExtraInfo()) == null) ? null : map.get("request_id")));
    AppMethodBeat.o(55208);
  }

  // Reads the bid price from the ad's extra info, 0 when it is missing or not an Integer.
  private static int priceOf(CSJSplashAd splashAd) {
    Map<String, Object> map;
    Object obj = (splashAd == null || (map = splashAd.getMediaExtraInfo()) == null) ? null : map.get("price");
    // Example: a price stored as the Integer 12 gives 12, while a Long or String holding 12 gives
    // 0.
    Integer num = obj instanceof Integer ? (Integer) obj : null;
    return num != null ? num.intValue() : 0;
  }

  static {
    AppMethodBeat.i(55228);
    initJoinPoints();
    AppMethodBeat.o(55228);
  }

  public static void initJoinPoints() {
    AppMethodBeat.i(55231);
    JoinPointFactory factory = new JoinPointFactory("PangolinSplashLoader.kt", PangolinSplashLoader2.class);
    // The join point describes the ViewGroup.removeAllViews call in showInContainer, for use by
    // the trace dispatcher.
    removeViewsPoint = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "android.view.ViewGroup", "", "", "", "void"), 177);
    AppMethodBeat.o(55231);
  }

  @Override
  public void attachShowListener(AdEventListener adShowListener) {
    AppMethodBeat.i(55211);
    // The listener is attached only inside showInContainer, which calls the base implementation
    // directly.
    UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("pangolin splash not support showAd");
    AppMethodBeat.o(55211);
    throw unsupportedOperationException;
  }

  @Override
  public void onLoadFinished(boolean success, Integer price, boolean winNotice, Integer realPrice) {
    AppMethodBeat.i(55227);
    super.onLoadFinished(success, price, winNotice, realPrice);
    CSJSplashAd it = this.splashAd;
    if (it != null) {
      // The base class records the result first; the same values are then applied to the ad
      // itself.
      BiddingUtilsKt.applyBiddingResult(it, success, price, winNotice, realPrice);
    }
    AppMethodBeat.o(55227);
  }

  @Override
  public void release() {
    AppMethodBeat.i(55225);
    super.release();
    CSJSplashAd it = this.splashAd;
    if (it != null) {
      View splashView = it.getSplashView();
      if (splashView != null) {
        // The splash view is removed from its parent before the reference is cleared, so the
        // container no longer holds the ad's view.
        AdUtils.removeFromParent(splashView);
      }
    }
    this.splashAd = null;
    AppMethodBeat.o(55225);
  }

  @Override
  public void showInContainer(ViewGroup adContainer, ViewGroup.LayoutParams layoutParams, AdEventListener adShowListener) {
    AppMethodBeat.i(55223);
    // The base implementation is called directly because this class's own attachShowListener
    // throws.
    super.attachShowListener(adShowListener);
    CSJSplashAd it = this.splashAd;
    if (it != null) {
      // The listener receives this loader so that ad callbacks can set its show and render flags.
      it.setSplashAdListener(new PangolinSplashListener(adShowListener, this));
    }
    // Trace hook woven around the removeAllViews call below.
    JoinPoint joinPoint = JoinPointFactory.newInvoker(removeViewsPoint, (Object) this, (Object) adContainer);
    TraceDispatcher.getInstance().traceRemoveAllViews(joinPoint);
    // Clearing the container first leaves the splash view as its only child, and the container is
    // made visible before the ad draws into it.
    adContainer.removeAllViews();
    adContainer.setVisibility(View.VISIBLE);
    CSJSplashAd it2 = this.splashAd;
    if (it2 != null) {
      it2.showSplashView(adContainer);
    }
    AppMethodBeat.o(55223);
  }
}
