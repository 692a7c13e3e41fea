package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.LogFileUploader;
import com.baidu.LogManager;
import com.baidu.LogRequest;
import com.baidu.LogStatsUploader;
import com.baidu.Logger3;
import com.baidu.NetworkUtil;
import com.baidu.SyncRequest;
import com.baidu.UpdateListener;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * The latch counts three callbacks. Both uploaders always receive this listener, while the sync
 * and log requests depend on their conditions. That gives two to four senders, so afterExecute may
 * end on its five-second limit.
 */
public class LogUpdateCommand extends BaseUpdateCommand implements UpdateListener {

    public LogUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(138137);
        Logger3.info("UpdateCommand", "UpdateCommand" + LogUpdateCommand.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(138137);
    }

    @Override
    public void onFail() {
        AppMethodBeat.i(138138);
        Logger3.warn("UpdateCommand", "UpdateCommand" + LogUpdateCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(138138);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(138136);
        Logger3.info("UpdateCommand", "UpdateCommand" + LogUpdateCommand.class.getSimpleName() + " onExecute");
        LogFileUploader.upload(this);
        LogStatsUploader.upload(this);
        LogManager.flush();
        if (AppCore.actionSender.isSet(1821)) {
            new SyncRequest().send(context, this);
        }
        if (NetworkUtil.isAvailable(AppContext.getInstance())) {
            new LogRequest().send(context, this);
        }
        AppMethodBeat.o(138136);
    }

    @Override
    public int getTaskCount() {
        return 3;
    }
}
