package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.jvm.internal.Intrinsics;

public final class CopilotChecker {

    public static final boolean isCopilotMode() {
        AppMethodBeat.i(61777);
        boolean isCopilotPackage = isCopilotPackage();
        AppMethodBeat.o(61777);
        return isCopilotPackage;
    }

    /**
     * True only when ImeGlobal.isWechatShown is set and the package name matches the copilot
     * package string.
     */
    public static final boolean isCopilotPackage() {
        AppMethodBeat.i(61776);
        boolean isCopilot = ImeGlobal.isWechatShown && Intrinsics.areEqual((Object) "com.vivo.ai.copilot", (Object) AppConfig3.getPackageName2());
        AppMethodBeat.o(61776);
        return isCopilot;
    }
}
