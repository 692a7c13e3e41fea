/*
 * Enables the cloud white list update only when option 2439 is on, the IME service and its input
 * engine both exist, and the engine's cloud config reports that it needs an update. getTarget
 * builds a new CloudWhiteListUpdateCommand bound to the application context.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.ImeGlobal;
import com.baidu.InputEngine;
import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.runner.update.command.CloudWhiteListUpdateCommand;

public class CloudWhiteListUpdateCommandFactory extends BaseUpdateCommandFactory {

    public CloudWhiteListUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(126241);
        CloudWhiteListUpdateCommand command = new CloudWhiteListUpdateCommand(appContext);
        AppMethodBeat.o(126241);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(126240);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(126240);
            return false;
        }

        // With no service or no engine there is no cloud config to ask, so the provider reports
        // disabled instead of failing.
        ImeService im = ImeGlobal.imeService;
        if (im != null) {
            InputEngine engine = im.inputEngine;
            if (engine != null && engine.getCloudConfig().needsUpdate()) {
                AppMethodBeat.o(126240);
                return true;
            }
        }
        AppMethodBeat.o(126240);
        return false;
    }
}
