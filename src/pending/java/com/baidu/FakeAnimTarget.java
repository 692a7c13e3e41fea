/*
 * Animation target that runs no timeline of its own. start, stop, complete and reset only flip the
 * running and finished flags, and drawing hands a static Paint and the LayerState to an optional
 * AnimRenderer. The constructor accepts only a FakeAnimParam spec, then keeps just the clip rect,
 * wrapped in a LayerState with bounds and savedBounds. canStart, canEnd and skipCheck return true,
 * and isRepeating returns false.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FakeAnimTarget extends AnimBase {

    /**
     * One Paint shared by every instance. Any change a renderer makes to it carries over to all
     * other renderers.
     */
    public static Paint paint;
    /**
     * Set only by complete and cleared only by reset.
     */
    public boolean finished;
    public AnimRenderer renderer;
    public boolean running;
    public LayerState state;

    static {
        AppMethodBeat.i(128433);
        paint = new Paint();
        AppMethodBeat.o(128433);
    }

    public FakeAnimTarget(LayoutSpec layoutSpec, Rect clipRect) {
        AppMethodBeat.i(128398);
        // Only the spec's type is checked. The spec itself is not stored.
        if (!(layoutSpec instanceof FakeAnimParam)) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("FakeAnimTarget must be constructed with FakeAnimParam");
            AppMethodBeat.o(128398);
            throw illegalArgumentException;
        }
        this.state = new LayerState(clipRect);
        AppMethodBeat.o(128398);
    }

    @Override
    public void setBounds(Rect rect) {
        AppMethodBeat.i(128410);
        this.state.setBounds(rect);
        AppMethodBeat.o(128410);
    }

    @Override
    public void setRect(int left, int top, int right, int bottom) {
        AppMethodBeat.i(128414);
        this.state.setBounds(left, top, right, bottom);
        AppMethodBeat.o(128414);
    }

    @Override
    public void setRenderer(AnimRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void start() {
        this.running = true;
    }

    @Override
    public void stop() {
        this.running = false;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public Rect getBounds() {
        // Returns the live bounds rect, not a copy, so changes a caller makes to it alter the
        // state directly.
        return this.state.bounds;
    }

    @Override
    public void complete() {
        // complete marks the target running as well as finished, and only reset clears both flags.
        this.running = true;
        this.finished = true;
    }

    @Override
    public boolean canStart(AnimCallback callback) {
        return true;
    }

    @Override
    public boolean canEnd(AnimCallback callback) {
        return true;
    }

    @Override
    public void reset() {
        this.running = false;
        this.finished = false;
    }

    @Override
    public boolean isRepeating() {
        return false;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(128425);
        drawInternal(canvas);
        AppMethodBeat.o(128425);
    }

    @Override
    public void setAlpha(byte alpha) {
    }

    @Override
    public void drawInternal(Canvas canvas) {
        AppMethodBeat.i(128417);
        // Nothing is drawn until setRenderer supplies a renderer.
        if (this.renderer == null) {
            AppMethodBeat.o(128417);
        } else {
            this.renderer.render(canvas, paint, this.state);
            AppMethodBeat.o(128417);
        }
    }

    @Override
    public void remove() {
    }

    @Override
    public void offset(int i, int i2) {
        AppMethodBeat.i(128403);
        // Both rects move by the same delta, so they stay aligned. For example, offset(5, -3)
        // moves bounds (0, 0, 10, 10) to (5, -3, 15, 7).
        this.state.bounds.offset(i, i2);
        this.state.savedBounds.offset(i, i2);
        AppMethodBeat.o(128403);
    }

    @Override
    public boolean skipCheck() {
        return true;
    }
}
