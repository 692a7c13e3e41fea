/*
 * Reports privacy agreement by asking the PrivacyConfig found through ServiceLocator2, and answers
 * false when the lookup or the query throws an Exception.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pl.api.IFunc;

public final class PrivacyFunc implements IFunc.Privacy {

    @Override
    public boolean isPrivacyAgreed() {
        AppMethodBeat.i(45233);
        boolean z = false;
        try {
            z = ServiceLocator2.get(PrivacyConfig.class).isPrivacyAgreed();
        } catch (Exception e) {
            // service unavailable: treat as not agreed
        }
        AppMethodBeat.o(45233);
        return z;
    }
}
