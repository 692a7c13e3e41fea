/*
 * Chooses which ad-loading strategy to build for a request. createStrategy checks its arguments
 * for null and maps the given type through AdRuntimeConfig. It then wraps the loaders, timeout and
 * callback in the matching strategy object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.strategy.MixPlatformBiddingStrategy;
import com.baidu.input.ad.impl.strategy.SupplementStrategy;

import java.util.Iterator;
import java.util.List;

public final class StrategyFactory {

    /**
     * Looked-up value 0 gives a supplement strategy with the slot bundle, 1 parallel, 2
     * dual-network, 3 or 6 mix-platform bidding, 5 sequential; any other value or null returns
     * null, so callers must handle a null strategy.
     */
    public static final AdStrategy2 createStrategy(int type, AdSlotBundle adSlotBundle, long timeout, List<? extends AdLoader> list, AdCallback2 adCallback2) {
        boolean isMixBidding;
        AdLoader adLoader;
        AdStrategy2 strategy;
        AppMethodBeat.i(28688);
        Preconditions4.checkNotNull(adSlotBundle, "requestParam");
        Preconditions4.checkNotNull(list, "loaders");
        Preconditions4.checkNotNull(adCallback2, "adLoadCallback");
        // The Integer returned here alone decides the branch; a null result matches no case and
        // ends in the null return.
        Integer simTypeOr = AdRuntimeConfig.INSTANCE.getSimTypeOr(Integer.valueOf(type));
        if (simTypeOr == null || simTypeOr.intValue() != 0) {
            if (simTypeOr == null || simTypeOr.intValue() != 1) {
                if (simTypeOr == null || simTypeOr.intValue() != 2) {
                    if ((simTypeOr == null || simTypeOr.intValue() != 3) && (simTypeOr == null || simTypeOr.intValue() != 6)) {
                        isMixBidding = false;
                    } else {
                        isMixBidding = true;
                    }
                    if (isMixBidding) {
                        strategy = new MixPlatformBiddingStrategy(list, timeout, adCallback2);
                    } else if (simTypeOr == null || simTypeOr.intValue() != 5) {
                        AppMethodBeat.o(28688);
                        return null;
                    } else {
                        strategy = new SequentialStrategy(list, timeout, adCallback2);
                    }
                } else {
                    // Use the first loader of type 2
                    Iterator<? extends AdLoader> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            adLoader = null;
                            break;
                        }
                        adLoader = it.next();
                        if (adLoader.getType() == 2) {
                            break;
                        }
                    }
                    // With no loader of type 2 in the list, no dual-network strategy is built and
                    // null is returned.
                    if (adLoader == null) {
                        AppMethodBeat.o(28688);
                        return null;
                    }
                    // The same loader is passed for both constructor arguments.
                    strategy = new DualNetworkStrategy(adLoader, adLoader, timeout, adCallback2);
                }
            } else {
                strategy = new ParallelStrategy(list, timeout, adCallback2);
            }
        } else {
            strategy = new SupplementStrategy(list, timeout, adSlotBundle, adCallback2);
        }
        AppMethodBeat.o(28688);
        return strategy;
    }
}
