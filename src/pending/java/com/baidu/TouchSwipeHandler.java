/*
 * Handles touch down, move and up on a candidate strip, sending each gesture to the scroll bar, a
 * drag, or a hit-tested item through inherited state such as touchAction, pressedIndex and the hit
 * flags. onTouchDown picks the mode and writes shared static state in CandidateView5
 * (pendingRedraw, sharedTimes, scrollOffset) that onTouchMove and onTouchUp read, so the calls
 * must come in down, move, up order. onTouchUp settles the final action and hands it to
 * finishTouch.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TouchSwipeHandler extends InputStateBase {
    @Override
    public void onReset() {
    }

    /**
     * Passed as finishTouch's second argument on the release paths that don't go through
     * pressedIndex.
     */
    public boolean shouldRefreshOnRelease() {
        return true;
    }

    @Override
    public final boolean onTouchDown(int x, int y) {
        AppMethodBeat.i(145902);
        // Each touch-down clears the drag flag and hit flags left from the last gesture and
        // records its time in sharedTimes[1].
        CandidateView5.pendingRedraw = false;
        updateScrollPosition();
        CandidateView5.sharedTimes[1] = System.currentTimeMillis();
        scrollBarPressed = false;
        secondaryHit = false;
        primaryHit = false;
        alternateHit = false;
        // A press on the visible scroll bar claims the whole gesture through scrollBarPressed; if
        // the strip can't scroll, the action is cleared but the touch is still consumed.
        if (scrollBar.isShown() && KeyboardResources.scrollBarBounds().contains(x, y)) {
            setPressPoint(x, y);
            if (canScroll()) {
                pressScrollBar();
            } else {
                touchAction = 0;
            }
            scrollBarPressed = true;
        } else {
            touchAction = hitTest(x, y);
            byte action = this.touchAction;
            if (action == 0) {
                AppMethodBeat.o(145902);
                return false;
            } else if (action == 16) {
                // Setting pendingRedraw here makes later moves update scrollOffset instead of
                // hit-testing, and makes onTouchUp call endDrag.
                if (dragIndex >= 0) {
                    CandidateView5.pendingRedraw = true;
                }
                startDrag();
            } else if (action == 25) {
                alternateHit = true;
                touchAction = 0;
            } else {
                primaryHit = action == 1;
                secondaryHit = touchAction == 22;
                touchAction = 0;
            }
            pressedIndex = -1;
        }
        AppMethodBeat.o(145902);
        return true;
    }

    @Override
    public final boolean onTouchMove(int x, int y, int mediumDx) {
        AppMethodBeat.i(145903);
        primaryHit = false;
        if (scrollBarPressed) {
            // mediumDx is subtracted from x before the scroll bar or the offset is updated.
            touchAction = moveScrollBar(x - mediumDx);
        } else if (CandidateView5.pendingRedraw) {
            CandidateView5.scrollOffset = computeScrollOffset(x - mediumDx);
            updateScrollPosition();
            touchAction = 20;
        } else {
            touchAction = hitTest(x, y);
            byte action = this.touchAction;
            if (action == 0) {
                AppMethodBeat.o(145903);
                return false;
            } else if (action == 16) {
                moveDrag();
            } else {
                primaryHit = action == 1;
                touchAction = 0;
            }
            pressedIndex = -1;
        }
        AppMethodBeat.o(145903);
        return true;
    }

    @Override
    public boolean onTouchUp(int x, int y) {
        AppMethodBeat.i(145904);
        if (scrollBarPressed) {
            touchAction = releaseScrollBar(x, y);
        }
        if (CandidateView5.pendingRedraw) {
            byte action = endDrag();
            touchAction = action;
        }
        // The release uses, in this order, a nonzero action from the scroll bar or drag, then a
        // pressed index, then a fresh hit test at the release point.
        if (touchAction != 0) {
            finishTouch(false, shouldRefreshOnRelease());
        } else if (pressedIndex >= 0) {
            finishTouch(true, false);
            stateFlags = BitUtils.updateFlag(stateFlags, (byte) 1);
        } else {
            touchAction = hitTest(x, y);
            finishTouch(false, shouldRefreshOnRelease());
        }
        AppMethodBeat.o(145904);
        return true;
    }

    @Override
    public byte resolveAction(int lastX) {
        AppMethodBeat.i(145905);
        byte action = computeAction(lastX);
        AppMethodBeat.o(145905);
        return action;
    }

    public TouchSwipeHandler() {
    }

    public TouchSwipeHandler(ShortIntAccessor dataState) {
        super(dataState);
    }
}
