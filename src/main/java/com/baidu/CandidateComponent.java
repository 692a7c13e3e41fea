package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.baidu.input.pub.CoreString;

/**
 * A part of the keyboard that shows candidates: it takes touches, draws its candidates, finds the
 * region under a point, and gives its candidates by index.
 */
public interface CandidateComponent {
    /** Takes a touch; true when it was used. */
    boolean handleTouchEvent(MotionEvent event);

    /** Hides what the component shows. */
    void hide();

    /** Whether the component is busy (for instance scrolling). */
    boolean isActive();

    /** Drops the candidates and releases the views. */
    void reset();

    /** Draws the candidates on the canvas. */
    void drawCandidates(Canvas canvas, int backgroundColor, boolean usePanel);

    /** The region at the point, or null. */
    CanvasOverlay getRegion(int x, int y);

    /** The candidate at the index. */
    CoreString getCandidate(int index);

    /** How many candidates the component shows. */
    int getCount();
}
