package com.baidu;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

/**
 * Advertising callback.
 * Processes the results of an ad request or winner.
 */
public final class BidCallback implements AdCallback2 {
  @Override
  public void onResult(AdLoadResult2 result, boolean isWin) {
    // Status is 2 for the winner. Otherwise it is 0 for auto-show results and 1 for the rest;
    // auto-show results also report "success" as their placement.
    int reportStatus = 0;
    if(isWin) {
      reportStatus = 2;
    } else {
      reportStatus = result.isAutoShow() ? 0 : 1;
    }
    String placement = result.isAutoShow() ? "success" : result.getPlacement();
    FeedAdStats.INSTANCE.reportStatusDetail(this.pageType,result.getSourceType(),reportStatus, placement, null, result.getSlotId(), result.getPriority());
  }

  public BidCallback(int switchType, ResultSupplier<UnitValue> rejected, Function1<? super AdLoadResult, UnitValue> accepted, AdSlotBundle params) {


    this.pageType = switchType;
    this.onFail = rejected;
    // The unchecked cast only narrows the wildcard; the function is only invoked with a winner
    // result.
    this.onSuccess = (Function1<AdLoadResult, UnitValue>) accepted;
    this.slotBundle = params;
  }

  public final int pageType;

  public final ResultSupplier<UnitValue> onFail;

  public final Function1<AdLoadResult, UnitValue> onSuccess;

  public final AdSlotBundle slotBundle;

  @Override
  public void onNoFill() {
    // onNoFill and onEmpty both end in onFail, which may be null.
    ResultSupplier<UnitValue> onFail = this.onFail;
    if(onFail != null) {
      onFail.invoke();
    }

  }

  @Override
  public void onError(int sourceType, int code, String msg) {
    // Errors are only reported; onFail is not invoked here.
    FeedAdStats.reportLoadDetail$default(FeedAdStats.INSTANCE, this.pageType, sourceType, msg, null, 8, null);

  }

  @Override
  public void onEmpty() {
    ResultSupplier<UnitValue> onFail = this.onFail;
    if(onFail != null) {
      onFail.invoke();
    }

  }

  @Override
  public void onFail(AdLoadResult2 failed, String msg) {
    AdCallback2.DefaultImpls.onFail(this, failed, msg);
  }

  @Override
  public void onWin(AdLoadResult2 winner, List<? extends AdLoadResult2> loser, boolean isThirdBid) {

    // Called without a null check, so accepted must be non-null.
    this.onSuccess.invoke(winner);
    int pageType = this.pageType;

    AdSlotBundle params = this.slotBundle;
    Iterator<? extends AdLoadResult2> iterator = loser.iterator();

    while (iterator.hasNext()) {

      AdLoadResult2 failed = iterator.next();
      // Only non-null auto-show losers are reported, with status 2 and "bid failed".
      if(failed != null && failed.isAutoShow()) {
        FeedAdStats.INSTANCE.reportAdDisplay(pageType, failed, params.getSlot(), null, null, 2, "bid failed");
      }
    }

  }
}
