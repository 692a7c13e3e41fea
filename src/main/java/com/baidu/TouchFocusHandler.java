/*
 * Tracks touches on the current candidate view's rects and turns them into focus highlights and
 * cursor actions. Every event is passed to cursor first. On touch-down, hitTest finds the pressed
 * rect, syncSelection pushes the index to the end layout's focus state, and invalidateRect
 * repaints that rect with a throttle. On release, findHitIndex dispatches the action at the
 * released rect to the cursor. setResult must supply the candidate view before any hit can
 * register.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Handle touch event of cand view
 */

public class TouchFocusHandler {
    /**
     * Result of the last ACTION_DOWN, returned for every later event of the same gesture.
     */
    public boolean handled = false;
    public SwipeNavigator<CandidateView> cursor;
    public SceneLayoutManager host;
    /**
     * -1 means no rect is chosen; syncSelection copies it to the end layout's focus state.
     */
    public int selectedIndex = -1;
    public boolean selected = false;
    public boolean hit;
    public CandidateView hitResult;
    /**
     * Time of the previous invalidateRect call, used to limit repaints to one per 100 ms.
     */
    public long lastInvalidateTime;
    /**
     * Rect last hit on touch-down; invalidateRect repaints only this area and does nothing while
     * it is null.
     */
    public Rect dirtyRect;

    public TouchFocusHandler(SceneLayoutManager host, SwipeNavigator<CandidateView> cursor) {
        this.host = host;
        this.cursor = cursor;
    }

    /**
     * A null result clears hitResult but leaves the cursor's item unchanged.
     */
    public void setResult(CandidateView result) {
        AppMethodBeat.i(129783);
        this.hitResult = result;
        if (result != null) {
            this.cursor.setItem(result);
        }
        AppMethodBeat.o(129783);
    }

    /**
     * Picks the first rect, in array order, that passes isRectHit while focus is enabled; selected
     * and dirtyRect change only on a hit, so a miss leaves selected as it was.
     */
    public final boolean hitTest(int x, int y, boolean clientHeight) {
        int index;
        boolean result;

        AppMethodBeat.i(129813);
        selectedIndex = -1;
        if (hitResult != null && hitResult.getRects() != null) {
            Rect[] rects = hitResult.getRects();
            for (index = 0; index < rects.length; index++) {
                if (isFocusEnabled() && isRectHit(index, x, y, clientHeight, rects)) {
                    selectedIndex = index;
                    selected = true;
                    dirtyRect = rects[index];
                    break;
                }
            }
        }
        hit = selectedIndex >= 0;
        result = hit;
        AppMethodBeat.o(129813);
        return result;
    }

    public final void clearFocus() {
        AppMethodBeat.i(129798);
        this.host.getBottomPainterStart().getFocusState().setFocused(false);
        this.host.getEndLayout().getFocusState().setFocused(false);
        AppMethodBeat.o(129798);
    }

    public final void resetSelection() {
        this.selectedIndex = -1;
        this.selected = false;
    }

    public void syncSelection() {
        AppMethodBeat.i(129817);
        if (host.getEndLayout() != null) {
            host.getEndLayout().getFocusState().setSelectedIndex(selectedIndex);
            host.getEndLayout().getFocusState().setSelected(selected);
        }
        AppMethodBeat.o(129817);
    }

    public boolean onTouchEvent(MotionEvent event, boolean clientHeight) {
        boolean touchResult;
        AppMethodBeat.i(129790);
        int x = (int) event.getX();
        int y = (int) event.getY();
        cursor.onTouch(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Focus on both layouts is cleared before the hit test, and its result becomes
                // handled for the whole gesture.
                handled = false;
                clearFocus();
                handled = hitTest(x, y, clientHeight);
                if (handled) {
                    syncSelection();
                    invalidateRect(false);
                } else if (host == null || !host.isAnimating()) {
                    syncSelection();
                    invalidateRect(false);
                } else {
                    // On a miss while the host animates, the touch counts as handled only if the
                    // hit result can move, and the animation is released.
                    handled = canMoveTo(host);
                    host.releaseAnimOnTouch();
                }
                touchResult = handled;
                AppMethodBeat.o(129790);
                return touchResult;
            case MotionEvent.ACTION_UP:
                // Selection is cleared first, so syncSelection below pushes -1 and false.
                resetSelection();
                // A hit on release dispatches that rect's action through findHitIndex and returns
                // without resyncing or repainting.
                if (hitTestSelected(x, y, clientHeight)) {
                    touchResult = handled;
                    AppMethodBeat.o(129790);
                    return touchResult;
                } else {
                    syncSelection();
                    // Forced repaint so the cleared highlight is drawn despite the 100 ms
                    // throttle.
                    invalidateRect(true);
                    break;
                }
            // Move and other actions only reach the cursor.
            default:
                break;
        }
        touchResult = handled;
        AppMethodBeat.o(129790);
        return touchResult;
    }

    public final boolean hitTestSelected(int x, int y, boolean clientHeight) {
        AppMethodBeat.i(129806);
        // Without a hit result, rects or enabled focus, this counts as a miss without scanning.
        hit = (hitResult != null && hitResult.getRects() != null && isFocusEnabled() ? findHitIndex(x, y, clientHeight) : -1) >= 0;
        boolean result = hit;
        AppMethodBeat.o(129806);
        return result;
    }


    public boolean isHit() {
        return hit;
    }

    public final boolean canMoveTo(SceneLayoutManager host) {
        AppMethodBeat.i(129794);
        // Movable only when the hit result's move flag is nonzero and the end layout's focus state
        // allows moving.
        boolean result = hitResult != null && hitResult.getMoveFlag() != 0
                && host.getEndLayout().getFocusState().canMove();
        AppMethodBeat.o(129794);
        return result;
    }

    public final boolean isFocusEnabled() {
        AppMethodBeat.i(129810);
        boolean result = host != null && host.getEndLayout().getFocusState().isFocusEnabled();
        AppMethodBeat.o(129810);
        return result;
    }

    public final boolean isRectHit(int index, int x, int y, boolean clientHeight, Rect[] rects) {
        AppMethodBeat.i(129814);
        boolean result;
        int testY = y;
        // With clientHeight, y is shifted by the settings Y offset, and a shifted value of zero or
        // less falls back to raw y; for example, y=10 with offset -20 gives -10, so 10 is tested.
        if (clientHeight) {
            testY = y + SettingsManager2.getInstance().getYOffset();
        }
        if (testY <= 0) {
            testY = y;
        }
        int[] actions = hitResult.getStates();
        // A rect counts as hit only when it exists, contains the point, and its state at the same
        // index is zero or more.
        if (rects[index] == null || !rects[index].contains(x, testY) || actions == null) {
            result = false;
        } else {
            result = actions[index] >= 0;
        }
        AppMethodBeat.o(129814);
        return result;
    }

    public void invalidateRect(boolean isNeedRepaint) {
        AppMethodBeat.i(129819);
        long currentTime = System.currentTimeMillis();
        // Repaints when more than 100 ms have passed or when forced; for calls at 0 and 50 ms, the
        // second is skipped unless isNeedRepaint. The time is stored even when the repaint is
        // skipped.
        if ((Math.abs(lastInvalidateTime - currentTime) > 100 || isNeedRepaint) && dirtyRect != null
                && host.getBottomLayout() != null) {
            host.getBottomLayout().getContainer().invalidate(dirtyRect);
        }
        lastInvalidateTime = currentTime;
        AppMethodBeat.o(129819);
    }

    public final int findHitIndex(int x, int y, boolean clientHeight) {
        AppMethodBeat.i(129821);
        int index;
        if (hitResult != null && hitResult.getRects() != null && hitResult.getActions() != null) {
            int[] actions = hitResult.getActions();
            Rect[] rects = hitResult.getRects();
            // Scans only indices present in both arrays and dispatches the first hit's action
            // before returning its index, so this test also moves the cursor.
            for (index = 0; index < rects.length && index < actions.length; index++) {
                if (isRectHit(index, x, y, clientHeight, rects)) {
                    dispatchAction(actions[index], index);
                    AppMethodBeat.o(129821);
                    return index;
                }
            }
        }
        index = -1;
        AppMethodBeat.o(129821);
        return index;
    }

    public final void dispatchAction(int action, int realIndex) {
        AppMethodBeat.i(129825);
        // Codes 0 to 3 drive the cursor; any other code does nothing.
        switch (action) {
            case 0:

                this.cursor.next();
                break;
            case 1:

                this.cursor.previous();
                break;
            case 2:

                this.cursor.reset();
                break;
            case 3:

                this.cursor.select(realIndex);
                break;
        }
        AppMethodBeat.o(129825);
    }
}
