/*
 * Motion queue that tracks a current priority and a reserved priority. startMotion reserves a
 * priority and queues the motion, updateMotion clears the reservation once the queue has finished,
 * and raisePriority accepts a new priority only if it is above both.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import jp.telvifen.ALive2DModel;

public class Live2DMotionController extends MotionQueue {
    public int priority;
    public int reserved;

    public boolean raisePriority(int priority2) {
        if (this.priority >= priority2) {
            return false;
        }
        // Example: with priority 1 and reserved 2, raisePriority(2) is refused until updateMotion
        // finds the queue finished and resets reserved to 0.
        if (this.reserved >= priority2) {
            return false;
        }
        this.priority = priority2;
        return true;
    }

    public void setPriority(int priority2) {
        this.priority = priority2;
    }

    @Override
    public boolean updateMotion(ALive2DModel model) {
        AppMethodBeat.i(108600);
        boolean updated = super.updateMotion(model);
        if (isFinished()) {
            this.reserved = 0;
        }
        AppMethodBeat.o(108600);
        return updated;
    }

    public int startMotion(Motion motion, int priority2) {
        AppMethodBeat.i(108605);
        if (priority2 == this.priority) {
            this.priority = 0;
        }
        this.reserved = priority2;
        int result = super.queueMotion(motion, false);
        AppMethodBeat.o(108605);
        return result;
    }
}
