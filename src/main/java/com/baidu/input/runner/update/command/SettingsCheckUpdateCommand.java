/*
 * Runs a RestoreTask in mode 2 and completes the command's single task when the task's permission
 * callback fires. When that callback reports error code 403, the account is logged out.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AccountManager4;
import com.baidu.Logger;
import com.baidu.PermissionCallback2;
import com.baidu.RestoreTask;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SettingsCheckUpdateCommand extends BaseUpdateCommand {

    public SettingsCheckUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(142593);
        Logger.info("UpdateCommand", "UpdateCommand" + SettingsCheckUpdateCommand.class.getSimpleName() + " " +
                "onExecute");
        RestoreTask task = new RestoreTask(new PermissionCallback2() {
            @Override
            public void onRequestPermissionsResult(int mode, String[] urls, int errorCode) {
                AppMethodBeat.i(125260);
                // getClass() here is the anonymous callback class, whose simple name is empty, so
                // this log lacks the command name that the onExecute log has.
                Logger.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + "" +
                        " finish");
                // The count-down comes before the 403 check, so the command completes for every
                // error code, including one that triggers a logout.
                countDownTask();

                if (errorCode == 403) {
                    AccountManager4.getInstance().logout();
                }
                AppMethodBeat.o(125260);
            }
        }, (byte) 2);
        task.execute();
        AppMethodBeat.o(142593);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
