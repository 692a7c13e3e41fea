/*
 * Keeps a trail of touch points that shrink with age, and animates the fade by reposting itself on
 * a Handler. handleAction feeds it input: code 0 resets the trail and starts the loop, 2 adds a
 * point, and 1 and 3 mark input as over. Each run shrinks points by age, drops expired ones,
 * invalidates the host view and reposts after 16 ms until input is over and no points remain. draw
 * hands the points to TracePathRenderer, clipped to clipRect when one is set. setView must be
 * called before anything that invalidates.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.slideinput.trace.PathTracePoint;

import java.util.ArrayList;

public class SlideTraceView implements Runnable {
    public ArrayList<PathTracePoint> points;
    /**
     * The three alpha defaults are passed to the renderer in the constructor, and setAlphas keeps
     * the fields and the renderer in step.
     */
    public int startAlpha = 255;
    public int middleAlpha = 76;
    public int endAlpha = 15;
    public Rect clipRect;
    public View view;
    public float pointWidth;
    public Paint paint;
    public Handler handler;
    public boolean animating;
    public Path path;
    public TracePathRenderer renderer;

    public SlideTraceView() {
        AppMethodBeat.i(137379);
        this.renderer = new TracePathRenderer();
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStyle(Paint.Style.FILL);
        this.points = new ArrayList();
        this.handler = new Handler();
        // The base width is 6.5 dp in pixels. setWidthScale recomputes it from the same base, so
        // scales do not stack.
        this.pointWidth = DensityUtils4.dpToPx(6.5f);
        this.renderer.setAlphas(this.startAlpha, this.middleAlpha, this.endAlpha);
        AppMethodBeat.o(137379);
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Redraws only clipRect when it is set, otherwise the whole view. The view must be set, or
     * this throws NullPointerException.
     */
    public final void invalidateArea() {
        AppMethodBeat.i(137396);
        if (this.clipRect != null) {
            this.view.invalidate(this.clipRect.left, this.clipRect.top, this.clipRect.right,
                    this.clipRect.bottom);
        } else {
            this.view.invalidate();
        }
        AppMethodBeat.o(137396);
    }

    public void start() {
        AppMethodBeat.i(137393);
        // Clearing animating keeps the loop running even when the trail is empty, until
        // setPaused(false) marks input as over.
        this.animating = false;
        this.handler.post(this);
        AppMethodBeat.o(137393);
    }

    @Override
    public void run() {
        AppMethodBeat.i(137399);
        fadeOutPoints(this.points);
        invalidateArea();
        // The loop stops only when input is over and the list is empty. For example, after code 1
        // the loop ends on the run where the last point expires, but while input continues it
        // keeps running even with no points.
        if (!(this.animating && this.points.size() == 0)) {
            this.handler.postDelayed(this, 16);
        }
        AppMethodBeat.o(137399);
    }

    public void setWidthScale(float f) {
        AppMethodBeat.i(137380);
        // Example: at 2 pixels per dp the base is 13 px, and a scale of 1.5 gives 19.5, which the
        // int cast cuts to 19.
        this.pointWidth = (float) ((int) (DensityUtils4.dpToPx(6.5f) * f));
        AppMethodBeat.o(137380);
    }

    public void setAlphas(int i, int i2, int i3) {
        AppMethodBeat.i(137383);
        this.startAlpha = i;
        this.middleAlpha = i2;
        this.endAlpha = i3;
        this.renderer.setAlphas(i, i2, i3);
        AppMethodBeat.o(137383);
    }

    public void handleAction(int i, float f, float f2) {
        AppMethodBeat.i(137384);
        switch (i) {
            case 0:
                // Order matters: clear the trail, remove any queued run, add the first point, then
                // post a single new loop.
                clear();
                setPaused(true);
                addPoint(f, f2, this.points);
                start();
                break;
            case 1:
            case 3:
                setPaused(false);
                break;
            case 2:
                addPoint(f, f2, this.points);
                break;
        }
        AppMethodBeat.o(137384);
    }

    public final void addPoint(float f, float f2, ArrayList<PathTracePoint> arrayList) {
        AppMethodBeat.i(137387);
        // List elements are cast to SlidePoint to read x, y, width and timestamp, so the list must
        // hold objects of that type.
        SlidePoint slidePoint = arrayList.size() > 0 ? (SlidePoint) arrayList.get(arrayList.size() - 1) : null;
        // A new point within 2 px of the last one on both axes replaces it with their midpoint.
        // For example, last (10, 10) and new (11, 10.5) give (10.5, 10.25), with a fresh timestamp
        // and full width.
        if (slidePoint != null && Math.abs(slidePoint.x - f) < 2.0f && Math.abs(slidePoint.y - f2) < 2.0f) {
            arrayList.remove(slidePoint);
            f = (f + slidePoint.x) / 2.0f;
            f2 = (f2 + slidePoint.y) / 2.0f;
        }
        arrayList.add(new PathTracePoint(f, f2, this.pointWidth, System.currentTimeMillis()));
        invalidateArea();
        AppMethodBeat.o(137387);
    }

    public final void fadeOutPoints(ArrayList<PathTracePoint> arrayList) {
        AppMethodBeat.i(137390);
        // Walking backward means removing at size does not shift any element still to be visited.
        int size = arrayList.size() - 1;
        while (size >= 0) {
            SlidePoint slidePoint = (SlidePoint) arrayList.get(size);
            // Width falls linearly to zero over 400 ms. A point 100 ms old gets factor 0.75, so
            // its width is 0.75 × pointWidth. From 400 ms on, the width is 0 or less and the point
            // is removed.
            float currentTimeMillis = 1.0f - (((float) (System.currentTimeMillis() - slidePoint.timestamp)) / 400.0f);
            slidePoint.width = this.pointWidth * currentTimeMillis;
            if (slidePoint.width <= 0.0f) {
                arrayList.remove(size);
            }
            size--;
        }
        AppMethodBeat.o(137390);
    }

    public final void clear() {
        AppMethodBeat.i(137392);
        this.points.clear();
        invalidateArea();
        AppMethodBeat.o(137392);
    }

    public final void setPaused(boolean z) {
        AppMethodBeat.i(137395);
        if (z) {
            // Removing queued runs stops the current loop, so handleAction can start a single new
            // one.
            this.handler.removeCallbacks(this);
            this.animating = false;
        } else {
            this.animating = true;
        }
        invalidateArea();
        AppMethodBeat.o(137395);
    }

    public void draw(Canvas canvas) {
        AppMethodBeat.i(137398);
        if (this.clipRect != null) {
            // The save and restore pair keeps the clip from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.clipRect(this.clipRect);
        }
        ArrayList arrayList = this.points;
        this.renderer.updatePoints(arrayList);
        this.renderer.draw(canvas, this.path, this.paint);
        if (this.clipRect != null) {
            canvas.restore();
        }
        AppMethodBeat.o(137398);
    }
}
