/*
 * Mutable parameters for one install, filled field by field by callers such as
 * installWithDefaults. status starts at -1, and supported is fixed at construction from whether
 * the bridge's context runs under a system uid.
 */
package com.vivo.upgradelibrary.common.upgrademode.install;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.SystemUtils;

public final class InstallRequest {
    public boolean checkSafety;

    public boolean enableReceiver;

    public String filePath;

    public String newVersionKey;

    public String pkgName;

    public String setupWayKey;

    public int status;

    public final boolean supported;

    public InstallRequest() {
        AppMethodBeat.i(108984);
        status = -1;
        supported = SystemUtils.isSystemUid(ModuleBridge.instance.getContext());
        AppMethodBeat.o(108984);
    }
}
