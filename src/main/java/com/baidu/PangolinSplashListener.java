/*
 * Relays splash ad events from the CSJ SDK to an AdEventListener and to the loader that created
 * this listener. The clicked flag links the events: a click sets it and tells the loader it can no
 * longer show, a show clears it, and a close uses it to decide what to report before clearing it.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.AdLog;
import com.bykv.vk.openvk.CSJSplashAd;

public final class PangolinSplashListener implements CSJSplashAd.SplashAdListener {
  public final AdEventListener adListener;
  public boolean clicked;
  public final PangolinSplashLoader2 splashLoader;

  public PangolinSplashListener(AdEventListener adEventListener, PangolinSplashLoader2 pangolinSplashLoader) {

    this.adListener = adEventListener;
    this.splashLoader = pangolinSplashLoader;
  }

  @Override
  public void onSplashAdClick(CSJSplashAd ad) {

    AppMethodBeat.i(53912);
    this.clicked = true;
    AdLog.a.a("PangolinSplash", "onSplashClick");
    this.adListener.onAdClick();
    this.splashLoader.setCanShow(false);
    AppMethodBeat.o(53912);
  }

  @Override
  public void onSplashAdClose(CSJSplashAd ad, int closeType) {

    AppMethodBeat.i(53925);
    AdLog.a.a("PangolinSplash", "onSplashClose: " + closeType);
    // A close after a click reports nothing. closeType 1 (the skip) reports a time update; any
    // other type reports a null view.
    if (!this.clicked) {
      if (closeType == 1) {
        this.adListener.onAdTimeUpdate(0f);
      } else {
        this.adListener.onAdViewReady((View) null);
      }
    }
    this.clicked = false;
    AppMethodBeat.o(53925);
  }

  @Override
  public void onSplashAdShow(CSJSplashAd ad) {

    AppMethodBeat.i(53905);
    // Clearing the flag on show means a click from an earlier showing cannot suppress this
    // showing's close report.
    this.clicked = false;
    AdLog.a.a("PangolinSplash", "onSplashShow");
    this.adListener.onAdShow();
    this.splashLoader.setCanRender(false);
    AppMethodBeat.o(53905);
  }
}
