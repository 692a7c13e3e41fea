/*
 * On each run, checks the item posted under the static lastTraceId and cancels it once its source
 * is no longer valid, then refreshes ClickHandler. It then posts a new item from taskInfo's
 * factory or updates the existing one, and reports each post or update to AdManager. lastTraceId
 * is shared by all instances, and -1 means nothing is posted.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PeriodicCheckTask extends DelayedTask {
    public static int lastTraceId = -1;
    public AdInfo2 taskInfo;

    public PeriodicCheckTask(AdInfo2 taskInfo) {
        super(null, 0);
        this.taskInfo = taskInfo;
    }

    @Override
    public void execute() {
        AppMethodBeat.i(153286);
        NotificationHelper manager = NotificationHelper.getInstance();
        TraceItem traceItem = null;
        try {
            // If the entry under this id is not a TraceItem, the run stops here and nothing is
            // refreshed or posted.
            traceItem = (TraceItem) manager.getNotification(lastTraceId);
        } catch (ClassCastException unused) {
            AppMethodBeat.o(153286);
            return;
        }
        // Drop the shown item once its source is no longer valid.
        if (traceItem != null && !traceItem.getSource().isValid()) {
            manager.cancelNotification(lastTraceId);
            lastTraceId = -1;
            traceItem = null;
        }
        ClickHandler.refresh();
        AdInfo2 taskInfo2 = this.taskInfo;
        if (taskInfo2 == null) {
            AppMethodBeat.o(153286);
            return;
        }
        TraceItem newItem = taskInfo2.getItemFactory().create();
        if (newItem == null) {
            AppMethodBeat.o(153286);
        } else if (traceItem != null) {
            // An existing item whose level exceeds the task's maximum is left in place, and
            // nothing is reported.
            if (traceItem.getLevel() > this.taskInfo.getMaxLevel()) {
                AppMethodBeat.o(153286);
                return;
            }
            manager.updateNotification(lastTraceId, newItem);
            AdManager.getInstance().report(1, this.taskInfo.getSlotId(), 1, this.taskInfo.getExtra(), null);
            AppMethodBeat.o(153286);
        } else {
            lastTraceId = manager.postNotification(newItem);
            AdManager.getInstance().report(1, this.taskInfo.getSlotId(), 1, this.taskInfo.getExtra(), null);
            AppMethodBeat.o(153286);
        }
    }
}
