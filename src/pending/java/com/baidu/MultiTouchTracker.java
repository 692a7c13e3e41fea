/*
 * Tracks up to two touch pointers, writing their start positions on down and current positions on
 * move into Point arrays inherited from PointerHandler. onDown reduces the action to 0 for a press
 * or 1 for a release and stores the pointer count. It sets moved when more than one pointer is
 * down. onMove reads both pointers only while moved is set and two pointers remain; otherwise slot
 * 1 is zeroed.
 */
package com.baidu;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class MultiTouchTracker extends PointerHandler {
    public MultiTouchTracker() {
        AppMethodBeat.i(131889);
        // maxPointers must be set before the arrays are sized. Every Point is created once and
        // later only has its coordinates overwritten.
        this.maxPointers = 2;
        this.startPoints = new Point[this.maxPointers];
        this.currentPoints = new Point[this.maxPointers];
        for (int i = 0; i < this.maxPointers; i++) {
            this.startPoints[i] = new Point();
            this.currentPoints[i] = new Point();
        }
        reset();
        AppMethodBeat.o(131889);
    }

    @Override // com.baidu.PointerHandler
    public final void onDown(MotionEvent motionEvent) {
        AppMethodBeat.i(131890);
        this.action = motionEvent.getAction();
        // Example: a second finger going down gives action 0x105, so the pointer index is 1,
        // stepCount is 2 and the masked action is 5.
        this.stepCount = ((this.action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> 8) + 1;
        this.action &= 255;
        // ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) both become 0, and ACTION_UP (1) and
        // ACTION_POINTER_UP (6) both become 1. Other actions, such as MOVE (2), keep their value.
        switch (this.action) {
            case 0:
                this.action = 0;
                break;
            case 1:
                this.action = 1;
                break;
            case 5:
                this.action = 0;
                break;
            case 6:
                this.action = 1;
                break;
        }
        this.pointerCount = motionEvent.getPointerCount();
        this.moved = this.pointerCount > 1;
        this.startPoints[0].x = (int) motionEvent.getX();
        this.startPoints[0].y = (int) motionEvent.getY();
        // Index 1 is read only when a second pointer exists; otherwise the second start point is
        // zeroed.
        this.startPoints[1].x = this.moved ? (int) motionEvent.getX(1) : 0;
        this.startPoints[1].y = this.moved ? (int) motionEvent.getY(1) : 0;
        AppMethodBeat.o(131890);
    }

    @Override // com.baidu.PointerHandler
    public void onMove(MotionEvent motionEvent) {
        AppMethodBeat.i(131892);
        int action = motionEvent.getAction() & 255;
        int action2 = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> 8;
        if (this.moved && motionEvent.getPointerCount() > 1) {
            // When a pointer lifts during a two-pointer gesture, the remaining one moves into slot
            // 0. If index 0 lifted, pointer 1's position is used; otherwise pointer 0's.
            if (action != 1 && action != 6) {
                this.currentPoints[0].x = (int) motionEvent.getX();
                this.currentPoints[0].y = (int) motionEvent.getY();
                this.currentPoints[1].x = (int) motionEvent.getX(1);
                this.currentPoints[1].y = (int) motionEvent.getY(1);
            } else {
                if (action2 == 0) {
                    this.currentPoints[0].x = (int) motionEvent.getX(1);
                    this.currentPoints[0].y = (int) motionEvent.getY(1);
                } else {
                    this.currentPoints[0].x = (int) motionEvent.getX();
                    this.currentPoints[0].y = (int) motionEvent.getY();
                }
                this.currentPoints[1].x = 0;
                this.currentPoints[1].y = 0;
            }
        } else {
            this.currentPoints[0].x = (int) motionEvent.getX();
            this.currentPoints[0].y = (int) motionEvent.getY();
            this.currentPoints[1].x = 0;
            this.currentPoints[1].y = 0;
        }
        AppMethodBeat.o(131892);
    }
}
