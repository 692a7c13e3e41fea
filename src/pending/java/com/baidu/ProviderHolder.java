/*
 * Keeps a static ControllerProvider, set at class load to the RewardVideoAd2 constructor, and
 * returns it from getFactory.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProviderHolder {
    /**
     * Public and not final, so it can be replaced; getFactory returns the current value.
     */
    public static ViewController.ControllerProvider factory;

    static {
        AppMethodBeat.i(58946);
        factory = RewardVideoAd2::new;
        AppMethodBeat.o(58946);
    }

    public static ViewController.ControllerProvider getFactory() {
        return factory;
    }
}
