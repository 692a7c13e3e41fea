/*
 * Update step that turns on AppSearchHelper, registers itself with CommandRegistry as the UI
 * callback, and writes a false "shortcutinfo" preference. The single counted task is counted down
 * either in toUI when the result arrives, or at once if setup throws.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateCommand8 extends UpdateCommand10 implements UiCallback {
    public UpdateCommand8(Context context) {
        super(context);
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(133038);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand8.class.getSimpleName() + " onExecute");
        try {
            AppSearchHelper.enabled = true;
            CommandRegistry.register(this);
            AppSearchHelper.putPreference(context, "shortcutinfo", false);
        } catch (Exception e) {
            // A failure during setup still counts the task down, so completion does not wait on a
            // toUI call.
            countDownTask();
        }
        AppMethodBeat.o(133038);
    }

    @Override // com.baidu.UiCallback
    public final void toUI(int requestCode, String[] workItems) {
        AppMethodBeat.i(133039);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand8.class.getSimpleName() + " finish");
        countDownTask();
        AppMethodBeat.o(133039);
    }

    /**
     * One countdown is expected, matching the single countDownTask call on either path.
     */
    @Override
    public int getTaskCount() {
        return 1;
    }
}
