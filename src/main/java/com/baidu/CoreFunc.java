/*
 * Forwards dctSetNameByBuff from IFunc.Core to the ImePad returned by
 * IptCoreManager.getPlatformEnv, logging anything the forwarded call throws instead of passing it
 * on.
 */
package com.baidu;

import com.baidu.IptCoreManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pl.api.IFunc;

public final class CoreFunc implements IFunc.Core {

    @Override
    public void dctSetNameByBuff(String s, long j, boolean z) {
        AppMethodBeat.i(45985);
        ImePad imePad = IptCoreManager.getPlatformEnv();
        try {
            imePad.dctSetNameByBuff(s, j, z);
        } catch (Throwable th) {
            // Any Throwable is caught here, errors included, so the caller sees no failure from
            // the forwarded call.
            Logger.error("iFunc", "dctSetNameByBuff err: " + th);
        }
        AppMethodBeat.o(45985);
    }
}
