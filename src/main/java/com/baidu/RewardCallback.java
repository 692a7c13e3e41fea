/*
 * Adapts a three-argument callback to the reward ad listener: sendReport calls it with a success
 * flag, the code and the message.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class RewardCallback extends BaseRewardAdListener {
    public final TriFunction<Boolean, Integer, String, UnitValue> callback;

    public RewardCallback(boolean z, TriFunction<? super Boolean, ? super Integer, ? super String, UnitValue> triFunction) {
        super(z);
        this.callback = (TriFunction<Boolean, Integer, String, UnitValue>) triFunction;
    }

    @Override
    public void sendReport(int i, String str) {
        AppMethodBeat.i(28854);
        Preconditions4.checkNotNull(str, "msg");
        // Success means a code of exactly 0; any other code, including a negative one, is passed
        // as false.
        this.callback.apply(Boolean.valueOf(i == 0), Integer.valueOf(i), str);
        AppMethodBeat.o(28854);
    }
}
