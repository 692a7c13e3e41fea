/*
 * Applies a patch through the sfpatcher library, loading the library with the module context
 * whenever it reports no support.
 */
package com.vivo.upgradelibrary.common.patch;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.github.sisong.sfpatcher;
import com.vivo.upgradelibrary.common.bean.TaskConfig;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;

public final class SfPatcher extends BasePatcher {

    @Override
    public final int patch(TaskConfig config) {
        AppMethodBeat.i(108110);
        int result = -99;
        if (!sfpatcher.isSupportPatch()) {
            sfpatcher.initLib(ModuleBridge.instance.getContext());
        }
        Logger2.debug("SFPatchImpl", "sf patch is support:" + sfpatcher.isSupportPatch());
        // Checked again after initLib: if the library still reports no support, -99 is returned,
        // the same value UnsupportedPatcher gives. A supported call returns the library's result
        // unchanged.
        if (sfpatcher.isSupportPatch()) {
            result = sfpatcher.patch(config.fileName, config.filePath, config.hash, false,
                    config.threadCount, null);
        }
        AppMethodBeat.o(108110);
        return result;
    }
}
