/*
 * Receives the outcome of a bid-based ad load for one page type and relays it to Kotlin callbacks
 * and FeedAdStats. onBidResult first hands the winner to onSuccess, then reports each auto-showing
 * loser as a failed display against the bundle's slot. onAllFailed and onAllTimeout both end in
 * onFail when it is present. Single-source failures and loaded ads only produce stats and never
 * reach the callbacks.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

/**
 * Advertising callback.
 * Processes the results of an ad request or winner.
 */
public final class BidCallback implements AdCallback2 {
  @Override
  public void onAdLoaded(AdBaseWrapper result, boolean isWin) {
    // The status is 2 for a winner; otherwise it is 0 for auto-show ads and 1 for the rest. For
    // example, isWin false with isAutoShow true gives 0.
    int reportStatus = 0;
    if(isWin) {
      reportStatus = 2;
    } else {
      reportStatus = result.isAutoShow() ? 0 : 1;
    }
    // Auto-show ads report the literal "success" in place of their placement, whether or not they
    // won.
    String placement = result.isAutoShow() ? "success" : result.getPlacement();
    FeedAdStats.INSTANCE.reportStatusDetail(this.pageType,result.getAdSourceType(),reportStatus, placement, null, result.getSlotId(), result.getPriority());
  }

  public BidCallback(int switchType, Function0<Unit> rejected, Function1<? super AdBaseWrapper, Unit> accepted, AdSlotBundle params) {


    this.pageType = switchType;
    this.onFail = rejected;
    // The unchecked cast lets onSuccess be invoked with AdBaseWrapper values, the only type passed
    // to it in this class.
    this.onSuccess = (Function1<AdBaseWrapper, Unit>) accepted;
    this.slotBundle = params;
  }

  public final int pageType;

  public final Function0<Unit> onFail;

  public final Function1<AdBaseWrapper, Unit> onSuccess;

  public final AdSlotBundle slotBundle;

  @Override
  public void onAllFailed() {
    // onAllFailed and onAllTimeout both end in onFail, which may be null.
    Function0<Unit> onFail = this.onFail;
    if(onFail != null) {
      onFail.invoke();
    }

  }

  @Override
  public void onAdFailed(int sourceType, int code, String msg) {
    FeedAdStats.reportLoadDetail$default(FeedAdStats.INSTANCE, this.pageType, sourceType, msg, null, 8, null);

  }

  @Override
  public void onAllTimeout() {
    Function0<Unit> onFail = this.onFail;
    if(onFail != null) {
      onFail.invoke();
    }

  }

  @Override
  public void onLoadFailedAfterSuccess(AdBaseWrapper failed, String msg) {
    AdCallback2.super.onLoadFailedAfterSuccess(failed, msg);
  }

  @Override
  public void onBidResult(AdBaseWrapper winner, List<? extends AdBaseWrapper> loser, boolean isThirdBid) {

    // The winner is delivered before any loser is examined.
    this.onSuccess.invoke(winner);
    int pageType = this.pageType;

    AdSlotBundle params = this.slotBundle;
    Iterator<? extends AdBaseWrapper> iterator = loser.iterator();

    while (iterator.hasNext()) {

      AdBaseWrapper failed = iterator.next();
      // Null losers and losers that don't auto-show are skipped; the rest are reported with status
      // 2 and reason "bid failed".
      if(failed != null && failed.isAutoShow()) {
        FeedAdStats.INSTANCE.reportAdDisplay(pageType, failed, params.getSlot(), null, null, 2, "bid failed");
      }
    }

  }
}
