/*
 * Supplies a newly created FeatureSwitch2 on each get call; nothing is cached or shared between
 * calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FeatureSwitchSupplier implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(136714);
        FeatureSwitch2 featureSwitch2 = new FeatureSwitch2();
        AppMethodBeat.o(136714);
        return featureSwitch2;
    }
}
