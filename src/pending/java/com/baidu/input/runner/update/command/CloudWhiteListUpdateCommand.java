package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppCore;
import com.baidu.Logger3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

/**
 * Waits for one completion from the cloud whitelist manager.
 */
public class CloudWhiteListUpdateCommand extends BaseUpdateCommand {

    public CloudWhiteListUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(134072);
        Logger3.info("UpdateCommand", "UpdateCommand" + CloudWhiteListUpdateCommand.class.getSimpleName() + " onExecute");
        ImeService service = AppCore.imeService;
        if (service != null) {
            // The runnable passed here counts the task down once the manager reports back.
            service.modules.getCloudWhiteListManager().requestUpdate(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(121628);
                    countDownTask();
                    AppMethodBeat.o(121628);
                }
            });
        } else {
            // Without an ImeService there is nothing to request, so the task is counted down
            // immediately.
            countDownTask();
        }
        AppMethodBeat.o(134072);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
