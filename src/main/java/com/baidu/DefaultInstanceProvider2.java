/*
 * Supplies a new BuildInfo as the AppIdPair on every get call, so no two callers receive the same
 * object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultInstanceProvider2 implements ValueProvider4<AppIdPair> {
    @Override
    public AppIdPair get() {
        AppMethodBeat.i(139351);
        BuildInfo buildInfo = new BuildInfo();
        AppMethodBeat.o(139351);
        return buildInfo;
    }
}
