/*
 * Asks ServiceLocator4 to run an update when the IME service exists and counts down from the
 * completion Runnable. When there is no service it counts down at once. One count-down is expected
 * either way, so afterExecute waits only while an update request is outstanding, at most five
 * seconds.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.ImeGlobal;
import com.baidu.Logger5;
import com.baidu.ServiceLocator4;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class CloudWhiteListUpdateCommand extends BaseUpdateCommand {

    public CloudWhiteListUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(134072);
        Logger5.info("UpdateCommand", "UpdateCommand" + CloudWhiteListUpdateCommand.class.getSimpleName() + " onExecute");
        // The service reference is read once into a local, so the null check and the branch see
        // the same value.
        ImeService service = ImeGlobal.imeService;
        if (service != null) {
            ServiceLocator4.requestUpdate(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(121628);
                    // Runs whenever requestUpdate invokes the Runnable, on whatever thread that
                    // is; this is the only signal that the requested update finished.
                    countDownTask();
                    AppMethodBeat.o(121628);
                }
            });
        } else {
            countDownTask();
        }
        AppMethodBeat.o(134072);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
