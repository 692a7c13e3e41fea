/*
 * A command with one task. doRun logs its start and launches a RestoreTask. When that task reports
 * back, the command counts the task down and, for result code 403, logs the account out through
 * AccountManager4.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateCommand14 extends UpdateCommand10 {
    public UpdateCommand14(Context context) {
        super(context);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(153039);
        Logger5.log("UpdateCommand", "UpdateCommand" + UpdateCommand14.class.getSimpleName() + " onExecute");
        new RestoreTask(new PermissionCallback2() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int resultCode) {
                AppMethodBeat.i(133366);
                Logger5.log("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " finish");
                // Counted down before the 403 check, so the task finishes for every result code,
                // matching the count of 1 from getTaskCount.
                UpdateCommand14.this.countDownTask();
                if (resultCode == 403) {
                    AccountManager4.getInstance().logout();
                }
                AppMethodBeat.o(133366);
            }
        }, (byte) 2).execute();
        AppMethodBeat.o(153039);
    }
}
