/*
 * Draws a horizontal segmented switch: each string in states gets an equal-width column with its
 * label centered, a thumb drawable is painted under the column at index state, and each click
 * advances to the next state, wrapping to the first. onLayout divides the area into columns twice,
 * deriving contentRect for labels from the view's padding and thumbRect for the thumb from
 * paddingRect's insets. onDraw then moves copies of those rects by one column width per step.
 * setStates resets the state to 0 and forces that layout pass with the current bounds before
 * redrawing.
 */
package com.baidu.input.pref;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 状态切换视图
 */
public final class StateSwitchView extends View implements View.OnClickListener {
    public Paint textPaint, selectedPaint;
    public Drawable thumb;

    /**
     * drawBounds and thumbBounds are scratch rects moved during each onDraw; contentRect and
     * thumbRect hold the first column computed in onLayout; paddingRect supplies the insets of the
     * thumb area.
     */
    public Rect drawBounds, thumbBounds, drawingRect, contentRect, thumbRect,
            paddingRect;

    public String[] states;
    /**
     * Index into states; setState rejects values outside 0 to states.length - 1, while cycleState
     * wraps past the end back to 0.
     */
    public int state;

    /**
     * constructor
     */
    public StateSwitchView(Context context) {
        super(context);
        AppMethodBeat.i(130764);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // Copied after alignment and antialiasing are set, so selectedPaint also centers its text;
        // it draws the label at index state.
        selectedPaint = new Paint(textPaint);
        drawBounds = new Rect();
        thumbBounds = new Rect();

        drawingRect = new Rect();
        contentRect = new Rect();
        thumbRect = new Rect();
        paddingRect = new Rect();

        // The view is its own click listener, so every click goes to cycleState.
        setOnClickListener(this);
        AppMethodBeat.o(130764);
    }

    /**
     * cycleState
     */
    public final void cycleState() {
        AppMethodBeat.i(130766);
        if (states == null || states.length == 0) {
            AppMethodBeat.o(130766);
            return;
        }

        // Wraps around: with three states, state 2 advances to 0.
        state++;
        if (state >= states.length) {
            state = 0;
        }
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();

        AppMethodBeat.o(130766);
    }

    /**
     * getter
     */
    public final int getState() {
        return state;
    }

    /**
     * onClick
     */
    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(130774);
        cycleState();
        AppMethodBeat.o(130774);
    }

    /**
     * onDraw
     */
    @Override
    public final void onDraw(Canvas canvas) {
        AppMethodBeat.i(130773);
        if (states == null) {
            AppMethodBeat.o(130773);
            return;
        }

        getDrawingRect(drawingRect);

        if (thumb != null) {
            thumbBounds.set(thumbRect);
            // Shifts the thumb one column width per state; with a 90-pixel column and state 2 it
            // lands 180 pixels right of the first column.
            thumbBounds.offset(state * thumbRect.width(), 0);
            // A disabled switch draws its thumb at alpha 0x50 out of 0xFF, so it appears faded.
            if (isEnabled()) {
                thumb.setAlpha(0xFF);
            } else {
                thumb.setAlpha(0x50);
            }
            thumb.setBounds(thumbBounds);
            thumb.draw(canvas);
        }

        drawBounds.set(contentRect);

        Paint paint;
        for (int index = 0; index < states.length; ++index) {
            paint = (index == state) ? selectedPaint : textPaint;
            // Horizontal centering comes from the paint's alignment; adding a third of the text
            // size to centerY lowers the baseline so the glyphs sit near the vertical middle.
            canvas.drawText(states[index], drawBounds.centerX(),
                    drawBounds.centerY() + paint.getTextSize() / 3, paint);

            // Each following label moves one column to the right.
            drawBounds.offset(drawBounds.width(), 0);
        }

        AppMethodBeat.o(130773);
    }

    /**
     * onLayout
     */
    @Override
    public final void onLayout(boolean changed, int left, int top,
                               int right, int bottom) {
        AppMethodBeat.i(130772);
        // Rects are recomputed when the bounds change and when setStates gives a new states array.
        if (!changed || states == null || states.length == 0) {
            AppMethodBeat.o(130772);
            return;
        }

        // Example: width 301 with 10-pixel left and right padding and three states gives maxWidth
        // 281 and columns of 93; the 2 leftover pixels are split by offsetting 1, and the padding
        // then moves the first column to x 11.
        final int maxWidth = (right - left) - getPaddingLeft() - getPaddingRight(), usableHeight = (bottom
                - top) - getPaddingTop() - getPaddingBottom();
        contentRect.set(0, 0, maxWidth / states.length, usableHeight);
        contentRect.offset((maxWidth - contentRect.width() * states.length) / 2,
                0);

        contentRect.offset(getPaddingLeft(), getPaddingTop());

        // The thumb column ignores the view's padding and uses paddingRect's insets instead, so
        // labels and thumb can have different margins.
        final int thumbAreaWidth = (right - left) - paddingRect.left
                - paddingRect.right;
        final int thumbAreaHeight = (bottom - top) - paddingRect.top
                - paddingRect.bottom;
        thumbRect.set(0, 0, thumbAreaWidth / states.length, thumbAreaHeight);
        thumbRect
                .offset((thumbAreaWidth - thumbRect.width() * states.length) / 2,
                        0);
        thumbRect.offset(paddingRect.left, paddingRect.top);
        AppMethodBeat.o(130772);
    }

    /**
     * setter
     */
    public final void setState(int newState) {
        AppMethodBeat.i(130765);
        // Calls with null states or an out-of-range index are ignored and leave state untouched.
        if (states == null || newState >= states.length || newState < 0) {
            AppMethodBeat.o(130765);
            return;
        }

        state = newState;
        postInvalidate();

        AppMethodBeat.o(130765);
    }

    /**
     * setter
     */
    public void setStates(String[] newStates) {
        AppMethodBeat.i(130767);
        // state is reset before the new array is stored, so an old index never outlives a shorter
        // array.
        state = 0;
        states = newStates;
        // Passing changed as true recomputes the column rects from the current bounds without
        // waiting for a framework layout; for a null or empty array onLayout returns early.
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        invalidate();
        AppMethodBeat.o(130767);
    }

}
