package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.LoginState;
import com.baidu.UpdateCommand;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.SettingsCheckUpdateCommand;

public class SettingsCheckUpdateCommandFactory extends BaseUpdateCommandFactory {

    public SettingsCheckUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public UpdateCommand createCommand() {
        AppMethodBeat.i(86150);
        SettingsCheckUpdateCommand command = new SettingsCheckUpdateCommand(appContext);
        AppMethodBeat.o(86150);
        return command;
    }

    @Override
    public boolean isConditionSatisfied() {
        AppMethodBeat.i(86143);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(86143);
            return false;
        }

        if (AppContext.uid > 0) {
            // LoginState is fetched on the first check and cached in AppCore.
            if (AppCore.loginState == null) {
                AppCore.loginState = LoginState.getInstance();
            }
            // Due only for a logged-in user with a uid above 0, and only while flag 2506 is false.
            if (AppCore.loginState.isLogin() && !AppCore.config.getBoolean(2506)) {
                AppMethodBeat.o(86143);
                return true;
            }
        }
        AppMethodBeat.o(86143);
        return false;
    }
}
