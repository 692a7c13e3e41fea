/*
 * Passes candidate operations on to three collaborators. Touch, scroll state, drawing, hit testing
 * and item count go to the CandidateScroller. Candidate text comes from the CandidatePanel, and
 * hide only refreshes the SlidingVisibleWindow. The drawn flag records whether a draw has happened
 * since the last reset. getCount and getCandidate read from different objects, so an index taken
 * from the count is not checked here.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;

/**
 * 候选项
 */
public class CandidateController implements CandidateComponent {

    /**
     * Set by drawCandidates and cleared only by reset; read through getDrawn.
     */
    public boolean drawn = false;

    public final CandidatePanel candidates;

    public final SlidingVisibleWindow keyboard;

    public final CandidateScroller panel;

    public CandidateController(CandidatePanel candidates, SlidingVisibleWindow keyboard, CandidateScroller panel) {
        this.candidates = candidates;
        this.keyboard = keyboard;
        this.panel = panel;
    }


    public boolean handleTouchEvent(MotionEvent event) {
        AppMethodBeat.i(144744);
        boolean result = panel.onTouchEvent(event);
        AppMethodBeat.o(144744);
        return result;
    }


    public void hide() {
        AppMethodBeat.i(144746);
        keyboard.refresh();
        AppMethodBeat.o(144746);
    }


    /**
     * "Active" here means only that the scroller reports an ongoing scroll.
     */
    public boolean isActive() {
        AppMethodBeat.i(144750);
        boolean result = panel.isScrolling();
        AppMethodBeat.o(144750);
        return  result;
    }


    public boolean getDrawn() {
        return this.drawn;
    }


    /**
     * Clears the flag first, then empties the candidate list and the window, and releases the
     * scroller last.
     */
    public void reset() {
        AppMethodBeat.i(144747);
        drawn = false;
        candidates.clear();
        keyboard.clear();
        panel.release();
        AppMethodBeat.o(144747);
    }


    public void drawCandidates(Canvas canvas, int backgroundColor, boolean usePanel) {
        AppMethodBeat.i(144745);
        panel.draw(canvas, backgroundColor, usePanel);
        // Set after the scroller returns, so a draw that throws leaves the flag unchanged.
        drawn = true;
        AppMethodBeat.o(144745);
    }


    /**
     * Returns whatever the scroller's hit test gives for the point, with no filtering here.
     */
    public CanvasOverlay getRegion(int x, int y) {
        AppMethodBeat.i(144748);
        CanvasOverlay region = panel.hitTest(x, y);
        AppMethodBeat.o(144748);
        return region;
    }


    /**
     * Index range handling is left entirely to the candidate panel.
     */
    public CoreString getCandidate(int i) {
        AppMethodBeat.i(144749);
        CoreString coreString = candidates.getCandidate(i);
        AppMethodBeat.o(144749);
        return coreString;
    }


    public int getCount() {
        AppMethodBeat.i(144751);
        int count = panel.getItemCount();
        AppMethodBeat.o(144751);
        return count;
    }
}
