/*
 * Supplies a newly built VivoAccountConfig as the AccountInfoProvider on every get call, and keeps
 * nothing between calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultObjectFactory implements ValueProvider4<AccountInfoProvider> {
    @Override
    public AccountInfoProvider get() {
        AppMethodBeat.i(58673);
        VivoAccountConfig vivoAccountConfig = new VivoAccountConfig();
        AppMethodBeat.o(58673);
        return vivoAccountConfig;
    }
}
