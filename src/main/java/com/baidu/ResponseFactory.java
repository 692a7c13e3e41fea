/*
 * Builds a StrategyData with bidding entries for an ad position. Explicit first and second IDs are
 * used as given. When both are absent, positions 10001 and 10002 of type 1 take their IDs from the
 * configured code-ID settings, and every other position gets an empty list. INSTANCE is the shared
 * instance, and the class holds no state.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.strategy.repo.CustomizerHolder;
import kotlin.collections.CollectionsKt;

public final class ResponseFactory {
  public static final ResponseFactory INSTANCE;
  
  static {
    AppMethodBeat.i(29126);
    INSTANCE = new ResponseFactory();
    AppMethodBeat.o(29126);
  }
  
  public final StrategyData buildResult(int type, int positionId, String firstId, String secondId) {
    AppMethodBeat.i(29116);
    // Both IDs must be null or empty to take the fallback; if only one is supplied, the other goes
    // into the list unchanged, so firstId "a" with secondId null gives entries (0, "a") and (1,
    // null).
    if ((firstId == null || firstId.length() == 0) && (secondId == null || secondId.length() == 0)) {
      // Without explicit IDs, the known positions of type 1 fall back to the configured code IDs
      if (type == 1 && positionId == 10001) {
        // Entry 0 holds the primary ID; entry 1 holds the alternate ID while AdRuntimeConfig is
        // active, otherwise the secondary ID.
        StrategyData strategyData = new StrategyData(-1, type, positionId, 1, CollectionsKt.listOf(new StrategyData.BiddingData[] { new StrategyData.BiddingData(0, CustomizerHolder.Companion.getInstance().getAdCodeIdConf().getFirstPositionPrimaryId(), null), new StrategyData.BiddingData(1, AdRuntimeConfig.INSTANCE.isActive() ? CustomizerHolder.Companion.getInstance().getAdCodeIdConf().getFirstPositionAlternateId() : CustomizerHolder.Companion.getInstance().getAdCodeIdConf().getFirstPositionSecondaryId(), null) }), null);
        AppMethodBeat.o(29116);
        return strategyData;
      } 
      if (type == 1 && positionId == 10002) {
        StrategyData strategyData = new StrategyData(-1, type, positionId, 1, CollectionsKt.listOf(new StrategyData.BiddingData[] { new StrategyData.BiddingData(0, CustomizerHolder.Companion.getInstance().getAdCodeIdConf().getSecondPositionPrimaryId(), null), new StrategyData.BiddingData(1, AdRuntimeConfig.INSTANCE.isActive() ? CustomizerHolder.Companion.getInstance().getAdCodeIdConf().getSecondPositionAlternateId() : CustomizerHolder.Companion.getInstance().getAdCodeIdConf().getSecondPositionSecondaryId(), null) }), null);
        AppMethodBeat.o(29116);
        return strategyData;
      } 
      // Any other combination, such as type 2 or position 10003, yields an empty list and 0
      // instead of 1 as the fourth argument.
      StrategyData strategyData = new StrategyData(-1, type, positionId, 0, CollectionsKt.emptyList(), null);
      AppMethodBeat.o(29116);
      return strategyData;
    } 
    StrategyData strategyData = new StrategyData(-1, type, positionId, 1, CollectionsKt.listOf(new StrategyData.BiddingData[] { new StrategyData.BiddingData(0, firstId, null), new StrategyData.BiddingData(1, secondId, null) }), null);
    AppMethodBeat.o(29116);
    return strategyData;
  }
}
