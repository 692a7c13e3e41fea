/*
 * Carries one MotionEvent as a hand-write task tagged DRAW_MOTION_EVENT_TASK, for code that reads
 * the event back through getMotionEvent.
 */
package com.baidu;

import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.carelife.handwriter.task.HandWriteTaskType;

public class DrawMotionEventTask extends BaseHandWriteTask {
    public MotionEvent motionEvent;

    static {
        AppMethodBeat.i(52635);
        // Builds and discards one task with a null event, which the constructor stores without a
        // check.
        new DrawMotionEventTask(null);
        AppMethodBeat.o(52635);
    }

    public DrawMotionEventTask(MotionEvent motionEvent) {
        // taskType comes from BaseHandWriteTask and tells this task kind apart from others.
        this.taskType = HandWriteTaskType.DRAW_MOTION_EVENT_TASK;
        this.motionEvent = motionEvent;
    }

    public MotionEvent getMotionEvent() {
        return this.motionEvent;
    }
}
