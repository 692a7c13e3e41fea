/*
 * Supplies a SiteConfig by building a new InputAppInfo on every get call, so callers never share
 * an instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProviderFactory3 implements ValueProvider4<SiteConfig> {
    @Override
    public SiteConfig get() {
        AppMethodBeat.i(137478);
        InputAppInfo inputAppInfo = new InputAppInfo();
        AppMethodBeat.o(137478);
        return inputAppInfo;
    }
}
