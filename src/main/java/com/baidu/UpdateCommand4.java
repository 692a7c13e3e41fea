/*
 * Update step that starts a TraceStatsCollector with itself as the load callback. Success and
 * failure each log under the "UpdateCommand" tag and call countDownTask once. getTaskCount reports
 * the one task this step counts down.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateCommand4 extends UpdateCommand10 implements LoadCallback
{
    public UpdateCommand4(final Context context) {
        super(context);
    }
    
    @Override
    public void onFailure() {
        AppMethodBeat.i(96314);
        // The message joins the tag text and the simple class name, giving
        // "UpdateCommandUpdateCommand4 fail".
        Logger5.error("UpdateCommand", "UpdateCommand" + UpdateCommand4.class.getSimpleName() + " fail");
        this.countDownTask();
        AppMethodBeat.o(96314);
    }
    
    @Override
    public void doRun() {
        AppMethodBeat.i(96306);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand4.class.getSimpleName() + " onExecute");
        new TraceStatsCollector().start(this.context, this);
        AppMethodBeat.o(96306);
    }
    
    @Override
    public void onSuccess() {
        AppMethodBeat.i(96310);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand4.class.getSimpleName() + " success");
        this.countDownTask();
        AppMethodBeat.o(96310);
    }
    
    @Override
    public int getTaskCount() {
        return 1;
    }
}
