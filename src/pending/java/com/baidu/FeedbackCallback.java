package com.baidu;

import android.view.ViewGroup;

/**
 * Feedback callback of a shown ad.
 */
public final class FeedbackCallback implements TextCallback {
  @Override
  public void onInput(String close) {
    // Feedback is reported only for non-empty text, but the close step below runs either way.
    if(close != null && close.length() != 0) {
      FeedbackService.DefaultImpls.reportFeedback$default((FeedbackService) ServiceLocator2.get(FeedbackService.class), this.pageType, this.adLoadResult.getAdType(), close, null, null, 24, null);
    }

    // When onClose is given, the caller closes the ad. Otherwise the container is emptied and set
    // to View.GONE (8).
    ResultSupplier<UnitValue> onClose = this.onClose;
    if(onClose != null) {
      if(onClose != null) {
        onClose.invoke();
      }

    } else {
      this.adContainer.removeAllViews();
      this.adContainer.setVisibility(8);
    }
  }

  @Override
  public void onConfirm() {
    // Confirm and cancel only report; neither closes the ad.
    FeedbackService.DefaultImpls.reportConfirm$default((FeedbackService) ServiceLocator2.get(FeedbackService.class), this.pageType, this.adLoadResult.getAdType(), null, null, 12, null);
  }

  @Override
  public void onCancel() {
    FeedbackService.DefaultImpls.reportCancel$default((FeedbackService) ServiceLocator2.get(FeedbackService.class), this.pageType, this.adLoadResult.getAdType(), null, null, 12, null);
  }

  public FeedbackCallback(int pageType, AdLoadResult adLoadResult, ResultSupplier<UnitValue> onClose, ViewGroup adContainer) {



    this.pageType = pageType;
    this.adLoadResult = adLoadResult;
    this.onClose = onClose;
    this.adContainer = adContainer;
  }

  final public int pageType;

  final public AdLoadResult adLoadResult;

  final public ResultSupplier<UnitValue> onClose;

  final public ViewGroup adContainer;
}
