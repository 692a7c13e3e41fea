/*
 * Handles feedback events for a shown ad. Showing and clicking feedback are reported to
 * FeedbackService. onInput reports a close reason when one is given and then dismisses the ad,
 * through onClose if provided, otherwise by emptying and hiding the container itself.
 */
package com.baidu;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.ViewGroup;

/**
 * Feedback callback of a shown ad.
 */
public final class FeedbackCallback implements TextCallback {
  @Override
  public void onInput(String close) {
    // A null or empty reason skips the report, but the ad is still dismissed below.
    if(close != null && close.length() != 0) {
      ServiceLocator2.get(FeedbackService.class).reportCloseAd(this.pageType, this.adLoadResult.getAdType(), close, null, null);
    }

    Function0<Unit> onClose = this.onClose;
    if(onClose != null) {
      if(onClose != null) {
        onClose.invoke();
      }

    } else {
      // Fallback when no close function was given: the views are removed and GONE makes the
      // container take no layout space.
      this.adContainer.removeAllViews();
      this.adContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void onConfirm() {
    ServiceLocator2.get(FeedbackService.class).reportFeedbackShow(this.pageType, this.adLoadResult.getAdType(), null, null);
  }

  @Override
  public void onCancel() {
    ServiceLocator2.get(FeedbackService.class).reportFeedbackClick(this.pageType, this.adLoadResult.getAdType(), null, null);
  }

  public FeedbackCallback(int pageType, AdBaseWrapper adLoadResult, Function0<Unit> onClose, ViewGroup adContainer) {



    this.pageType = pageType;
    this.adLoadResult = adLoadResult;
    this.onClose = onClose;
    this.adContainer = adContainer;
  }

  final public int pageType;

  final public AdBaseWrapper adLoadResult;

  final public Function0<Unit> onClose;

  final public ViewGroup adContainer;
}
