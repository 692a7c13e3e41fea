/*
 * Timeout ad strategy over two loaders. The constructor passes them in order as a two-element
 * list, with the timeout and callback, to the base class and reports a fixed strategy name.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.strategy.TimeOutAdStrategy;

import java.util.Arrays;

public final class DualNetworkStrategy extends TimeOutAdStrategy {
    public DualNetworkStrategy(
            AdLoader net1Action, AdLoader net2Action, long strategyTimeOut, AdCallback2 callback
    ) {
        super(Arrays.asList(net1Action, net2Action), strategyTimeOut, callback);
        AppMethodBeat.i(14418);
        AppMethodBeat.o(14418);
    }

    @Override
    public String getStrategyName() {
        return "同平台";
    }
}
