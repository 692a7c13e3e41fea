/*
 * An update task whose doRun uploads crash logs and log records, reports the block monitor, and
 * may also start a crash-log collector and an AR-log collector. It passes itself as the callback
 * to the uploads and collectors, and every onSuccess or onFailure logs the outcome and then calls
 * countDownTask. getTaskCount tells the base class that 3 callbacks are counted.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateCommand12
        extends UpdateCommand10
        implements LoadCallback {
    public UpdateCommand12(Context context) {
        super(context);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(148549);
        Logger5.warn("UpdateCommand", "UpdateCommand" + UpdateCommand12.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(148549);
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(148547);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand12.class.getSimpleName() + " onExecute");
        // Both uploads receive this command, so their results arrive through onSuccess or
        // onFailure.
        CrashLogManager.uploadCrashLogs(this);
        LogRecordUploader.uploadLogs(this);
        BlockMonitor.report();
        // The crash-log collector starts only when the abTestConfig entry is enabled, and the
        // AR-log collector only when AR is enabled for the application.
        if (ImeGlobal.abTestConfig.isEnabled(1821)) {
            new CrashLogCollector().start(this.context, this);
        }
        if (ArSdkHelper.isArEnabled(AppConfig3.getApplication())) {
            new ArLogCollector().start(this.context, this);
        }
        AppMethodBeat.o(148547);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(148548);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand12.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(148548);
    }

    @Override
    public int getTaskCount() {
        // Fixed at 3, whichever of the optional collectors doRun actually starts.
        return 3;
    }
}
