/*
 * Enables the settings check only when option 2439 is on, lockState is positive, the user is
 * logged in and switch 2506 is off. getTarget builds a new SettingsCheckUpdateCommand, which runs
 * the restore task.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.AccountManager4;
import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.SettingsCheckUpdateCommand;

public class SettingsCheckUpdateCommandFactory extends BaseUpdateCommandFactory {

    public SettingsCheckUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(86150);
        SettingsCheckUpdateCommand command = new SettingsCheckUpdateCommand(appContext);
        AppMethodBeat.o(86150);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(86143);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(86143);
            return false;
        }

        if (AppConfig3.lockState > 0) {
            // The account manager is cached in ImeGlobal.emojiPanelHolder on first use, so the
            // login check below never reads a null holder.
            if (ImeGlobal.emojiPanelHolder == null) {
                ImeGlobal.emojiPanelHolder = AccountManager4.getInstance();
            }
            // Being logged in is not enough: switch 2506 being on also disables the command.
            if (ImeGlobal.emojiPanelHolder.isLogin() && !ImeGlobal.abTestConfig.isSwitchOn(2506)) {
                AppMethodBeat.o(86143);
                return true;
            }
        }
        AppMethodBeat.o(86143);
        return false;
    }
}
