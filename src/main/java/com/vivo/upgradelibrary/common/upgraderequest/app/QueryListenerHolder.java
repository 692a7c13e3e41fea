/*
 * Holds a single OnUpgradeQueryListener in a final field set once at construction, with the
 * assignment wrapped in AppMethodBeat trace marks sharing one id.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeQueryListener;

public final class QueryListenerHolder {
    public final OnUpgradeQueryListener listener;

    public QueryListenerHolder(OnUpgradeQueryListener listener) {
        AppMethodBeat.i(111133);
        this.listener = listener;
        AppMethodBeat.o(111133);
    }
}
