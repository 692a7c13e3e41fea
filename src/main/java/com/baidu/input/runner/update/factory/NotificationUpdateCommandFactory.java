/*
 * Enables the notification update only when option 2439 is on, the keyboard is visible, lockState
 * is positive, and at least 30 minutes have passed since timestampArray[1], which
 * NotificationUpdateCommand stamps each time it requests notifications.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.NotificationUpdateCommand;

public class NotificationUpdateCommandFactory extends BaseUpdateCommandFactory {

    public NotificationUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(141737);
        NotificationUpdateCommand command = new NotificationUpdateCommand(appContext);
        AppMethodBeat.o(141737);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(141736);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(141736);
            return false;
        }
        // Both conditions are required: a hidden keyboard or a lockState of zero or below disables
        // the command.
        if (!AppConfig3.keyboardVisible || AppConfig3.lockState <= 0) {
            AppMethodBeat.o(141736);
            return false;
        }
        // at most once every 30 minutes
        boolean flag = (System.currentTimeMillis() - ImeGlobal.timestampArray[1]) >= 30 * 60 * 1000;
        AppMethodBeat.o(141736);
        return flag;
    }
}
