/*
 * Runs one install-related update step. It sets AppSearchHelper.installed, registers this command
 * (a UiCallback) with CommandRegistry, and clears the installinfo and isinstalled preferences. Its
 * one task count is released when toUI is called, or at once if any of those steps throws.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateCommand7 extends UpdateCommand10 implements UiCallback {
    public UpdateCommand7(Context context) {
        super(context);
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(152921);
        Logger2.log("UpdateCommand", "UpdateCommand" + UpdateCommand7.class.getSimpleName() + " onExecute");
        try {
            AppSearchHelper.installed = true;
            CommandRegistry.register(this);
            AppSearchHelper.putPreference(this.context, "installinfo", false);
            AppSearchHelper.putPreference(this.context, "isinstalled", false);
        } catch (Exception e) {
            countDownTask();
        }
        AppMethodBeat.o(152921);
    }

    @Override
    public final void toUI(int i, String[] strArr) {
        AppMethodBeat.i(152922);
        Logger2.log("UpdateCommand", "UpdateCommand" + UpdateCommand7.class.getSimpleName() + " finish");
        countDownTask();
        AppMethodBeat.o(152922);
    }

    /**
     * Matches the single countDownTask call, made either from toUI or from the failure path.
     */
    @Override
    public int getTaskCount() {
        return 1;
    }
}
