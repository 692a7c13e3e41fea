/*
 * A handwriting task tagged UP_MOTION_EVENT_TASK that carries one MotionEvent, exposed through
 * getMotionEvent.
 */
package com.baidu;

import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.carelife.handwriter.task.HandWriteTaskType;

public class UpMotionEventTask extends HandWriteTask {
    public MotionEvent motionEvent;

    static {
        AppMethodBeat.i(51554);
        new UpMotionEventTask(null);
        AppMethodBeat.o(51554);
    }

    /**
     * Sets the inherited taskType so the task can be told apart; the event is stored as given,
     * null included.
     */
    public UpMotionEventTask(MotionEvent motionEvent) {
        this.taskType = HandWriteTaskType.UP_MOTION_EVENT_TASK;
        this.motionEvent = motionEvent;
    }

    public MotionEvent getMotionEvent() {
        return this.motionEvent;
    }
}
