/*
 * Uploads crash logs and log records, reports the block monitor, and optionally starts crash and
 * AR log collectors, passing itself as the callback each time. Up to four calls receive this
 * callback, depending on option 1821 and network state, while the latch expects three.
 * afterExecute therefore returns after the first three callbacks or after five seconds, whichever
 * comes first, and callbacks beyond the third only log the taskCount error.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppConfig3;
import com.baidu.ArLogCollector;
import com.baidu.BlockMonitor;
import com.baidu.CrashLogCollector;
import com.baidu.CrashLogManager;
import com.baidu.ImeGlobal;
import com.baidu.LoadCallback;
import com.baidu.Logger5;
import com.baidu.LogRecordUploader;
import com.baidu.NetworkUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LogUpdateCommand extends BaseUpdateCommand implements LoadCallback {

    public LogUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(138137);
        Logger5.info("UpdateCommand", "UpdateCommand" + LogUpdateCommand.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(138137);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(138138);
        Logger5.warn("UpdateCommand", "UpdateCommand" + LogUpdateCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(138138);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(138136);
        Logger5.info("UpdateCommand", "UpdateCommand" + LogUpdateCommand.class.getSimpleName() + " onExecute");
        CrashLogManager.uploadCrashLogs(this);
        LogRecordUploader.uploadLogs(this);
        // The block monitor report takes no callback, so nothing waits for it.
        BlockMonitor.report();
        if (ImeGlobal.abTestConfig.isEnabled(1821)) {
            // Started only when option 1821 is enabled; when it is off, the latch depends on the
            // other three callback sources.
            new CrashLogCollector().start(context, this);
        }
        if (NetworkUtil.isNetworkConnected(AppConfig3.getApplication())) {
            // The connectivity check uses the global application from AppConfig3, not this
            // command's context.
            new ArLogCollector().start(context, this);
        }
        AppMethodBeat.o(138136);
    }

    @Override
    public int getTaskCount() {
        // A fixed three, independent of which optional collectors started. If only two callbacks
        // arrive, afterExecute waits the full five seconds.
        return 3;
    }
}
