package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppCore;
import com.baidu.AdInfoRequest;
import com.baidu.ConfigManager2;
import com.baidu.Logger3;
import com.baidu.UpdateListener;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Waits for one asynchronous result. The latch is released on success, on failure, or straight
 * away when the config is unavailable.
 */
public class AdInfoUpdateCommand extends BaseUpdateCommand implements UpdateListener {

    public AdInfoUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(130165);
        Logger3.info("UpdateCommand", "UpdateCommand" + AdInfoUpdateCommand.class.getSimpleName() + " onExecute");
        ConfigManager2.getInstance().refresh(true, false);
        if (ConfigManager2.getInstance().isAvailable()) {
            new AdInfoRequest((byte) 0).send(context, this);
        } else {
            // No request is sent here, so the single task is counted down now instead of leaving
            // afterExecute to its five-second limit.
            countDownTask();
        }
        AppMethodBeat.o(130165);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(130166);
        Logger3.info("UpdateCommand", "UpdateCommand" + AdInfoUpdateCommand.class.getSimpleName() + " success");
        // Success and failure both mark the update as finished.
        AppCore.updateFinished = true;
        countDownTask();
        AppMethodBeat.o(130166);
    }

    @Override
    public void onFail() {
        AppMethodBeat.i(130167);
        Logger3.warn("UpdateCommand", "UpdateCommand" + AdInfoUpdateCommand.class.getSimpleName() + " fail");
        AppCore.updateFinished = true;
        countDownTask();
        AppMethodBeat.o(130167);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
