package com.baidu;

import android.content.Context;

/**
 * Update command with a single task. doRun marks AppSearchHelper as checked, registers itself with
 * CommandRegistry, and writes "guiderinfo" as false. The task counts down either when toUI is
 * called or right away if any of those steps throws, so the command completes on both paths.
 */
public class UpdateCommand6 extends UpdateCommand10 implements UiCallback {

    public UpdateCommand6(Context context) {
        super(context);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }

    @Override
    public void doRun() {
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand6.class.getSimpleName() + " onExecute");
        try {
            AppSearchHelper.checked = true;
            CommandRegistry.register(this);
            AppSearchHelper.putPreference(context, "guiderinfo", false);
        } catch (Exception e) {
            countDownTask();
        }
    }

    @Override
    public final void toUI(int id, String[] param) {
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand6.class.getSimpleName() + " finish");
        countDownTask();
    }
}
