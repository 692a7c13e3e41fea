/*
 * Reporting backend for the vcode SDK. Each of the three report paths wraps its arguments in a
 * VcodeEventTask tied to this instance and hands it to runAsync from ReportBase, so immediate,
 * delayed and sync reports behave the same here. The tasks share this instance's initialized flag,
 * so tracker setup happens in the first task that runs with reporting enabled.
 */
package com.vivo.upgradelibrary.normal.report;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

/**
 * 基于vcode的sdk实现
 */
public final class VcodeImpl extends ReportBase {

    public VcodeImpl() {
    }

    @Override
    public final void reportDelayed(String eventId, String targetVerCode, String level,
                                    String install, String originLevel, HashMap<String, String> params) {
        AppMethodBeat.i(98902);
        runAsync(new VcodeEventTask(this, eventId, targetVerCode,
                level, install, originLevel, params));
        AppMethodBeat.o(98902);

    }

    /**
     * Builds the same task as the other two paths and also hands it to runAsync.
     */
    @Override
    public final void reportSync(String eventId, String targetVerCode, String level,
                                 String install, String originLevel, HashMap<String, String> params) {
        AppMethodBeat.i(98909);
        runAsync(new VcodeEventTask(this, eventId, targetVerCode,
                level, install, originLevel, params));
        AppMethodBeat.o(98909);

    }

    @Override
    public final void reportImmediate(String eventId, String targetVerCode, String level,
                                      String install, String originLevel, HashMap<String, String> params) {
        AppMethodBeat.i(98915);
        runAsync(new VcodeEventTask(this, eventId, targetVerCode,
                level, install, originLevel, params));
        AppMethodBeat.o(98915);
    }
}
