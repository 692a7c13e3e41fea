/*
 * Applies an APK patch through the WTUP library, initializing it with the module context when it
 * reports no support. It implements Patcher directly rather than extending BasePatcher.
 */
package com.vivo.upgradelibrary.common.patch;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.appupgrade.wtup.WTUP;
import com.vivo.upgradelibrary.common.bean.TaskConfig;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;

public final class WtupPatcher implements Patcher {

    @Override
    public final int patch(TaskConfig config) {
        AppMethodBeat.i(97718);
        int result = -99;
        if (!WTUP.support()) {
            WTUP.initLib(ModuleBridge.instance.getContext());
        }
        Logger2.debug("PatchV4Impl", "WTUP patch is support:" + WTUP.support());
        if (WTUP.support()) {
            result = WTUP.apkPatch(config.fileName, config.filePath, config.hash, config.threadCount);
            // Any result WTUP does not class as an error becomes 0, while error codes pass through
            // unchanged.
            if (!WTUP.isError(result)) {
                result = 0;
            }
        }
        AppMethodBeat.o(97718);
        return result;
    }
}
