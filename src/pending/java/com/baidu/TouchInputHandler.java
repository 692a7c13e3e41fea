/*
 * Touch handler for an input area with a candidate region. It tracks one gesture through the
 * inherited state, index and flag fields. onTouchDown resets the gesture and classifies the point,
 * onScroll updates the state while moving, and onTouchUp commits the result through updateState.
 * The static fields of TextDrawer are shared with other code. pendingRedraw is set on down and
 * switches onScroll and onTouchUp onto their scroll-offset paths. The isLandscape argument is not
 * stored.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TouchInputHandler extends InputStateBase {
    public TouchInputHandler(boolean isLandscape) {
    }

    @Override
    public final boolean onTouchDown(int x, int y) {
        AppMethodBeat.i(137658);
        // Cleared on every down. It is set only for state 16 with a non-negative index.
        TextDrawer.pendingRedraw = false;
        // Records the down time in slot 1 of the shared timing array.
        TextDrawer.sharedTimes[1] = System.currentTimeMillis();

        resetIndexes();
        pressed = false;
        inputActive = false;
        flinging = false;
        dismissed = false;

        // A touch inside the active candidate region selects there and sets inputActive. onScroll
        // then computes a fling offset, and onTouchUp recomputes the hit state.
        if (touchState.isActive() && candidateRegion.getBounds().contains(x, y)) {
            selectAtPoint(x, y);
            if (hasNextCandidate()) {
                updateTrailingState();
            } else {
                state = 0;
            }
            inputActive = true;
        } else {
            state = hitTestInput(x, y);
            if (state == 0) {
                // Returning false leaves the touch unconsumed when nothing was hit.
                AppMethodBeat.o(137658);
                return false;
            }
            if (state == 16) {
                if (index >= 0) {
                    TextDrawer.pendingRedraw = true;
                }
                updateLeftSpacing();
            } else if (state == 25) {
                // State 25 only marks the gesture dismissed and clears the state.
                dismissed = true;
                state = 0;
            } else {
                // pressed is set only for state 1 and flinging only for state 22, after which the
                // state is cleared.
                pressed = (state == 1);
                flinging = (state == 22);
                state = 0;
            }
            focusIndex = -1;
        }
        AppMethodBeat.o(137658);
        return true;
    }

    @Override
    public final boolean onScroll(int x, int y, int deltaX) {
        AppMethodBeat.i(137659);
        pressed = false;
        if (inputActive) {
            // The offset is computed at x shifted back by deltaX.
            state = computeFlingOffset(x - deltaX);
        } else {
            if (TextDrawer.pendingRedraw) {
                TextDrawer.scrollOffset = computeScrollOffset(x - deltaX);
                resetIndexes();
                state = 20;
            } else {
                state = hitTestInput(x, y);
                if (state == 0) {
                    AppMethodBeat.o(137659);
                    return false;
                }
                if (state == 16) {
                    handleEnd();
                } else {
                    pressed = (state == 1);
                    state = 0;
                }
                focusIndex = -1;
            }
        }
        AppMethodBeat.o(137659);
        return true;
    }

    @Override
    public final boolean onTouchUp(int x, int y) {
        AppMethodBeat.i(137661);
        if (inputActive) {
            state = computeHitState(x, y);
        }
        if (TextDrawer.pendingRedraw) {
            state = scrollToCurrentIndex();
        }

        // A nonzero state commits directly. Otherwise a focused index commits with the first flag
        // pair and sets bit 1 in flags, and with neither the point is hit-tested again before
        // committing.
        if (state != 0) {
            updateState(false, true);
        } else if (focusIndex >= 0) {
            updateState(true, false);
            flags = BitUtils.setBits(flags, (byte) 1);
        } else {
            state = hitTestInput(x, y);
            updateState(false, true);
        }
        AppMethodBeat.o(137661);
        return true;
    }

    @Override
    public final byte getCodeAt(int position) {
        AppMethodBeat.i(137662);
        byte code = resolveCode(position);
        AppMethodBeat.o(137662);
        return code;
    }

    @Override
    public void reset() {
    }
}
