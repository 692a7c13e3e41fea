/*
 * Animates fading circles over a View. addRipple and addFadingRipple put a circle into one of two
 * lists; run, posted on the Handler and reposting itself every 16 ms, ages each circle, drops
 * spent ones and asks for a redraw of the clip rectangle, while draw paints both lists inside that
 * rectangle. Both lists are shared by run, draw and the add methods.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class RippleDrawer implements Runnable {

    /**
     * One circle: its centre, current radius and alpha, and the wall-clock time it was added, from
     * which updateRipples derives its age.
     */
    public class Ripple {
        
        public float centerX;
        public float centerY;
        public float radius;
        public int alpha;
        public long startTime;

        public Ripple(float cx, float cy, float radius, int alpha, long startTime) {
            this.centerX = cx;
            this.centerY = cy;
            this.radius = radius;
            this.alpha = alpha;
            this.startTime = startTime;
        }
    }

    public View view;
    public Rect clipBounds;

    public ArrayList<Ripple> ripples;
    public ArrayList<Ripple> fadingRipples;
    public int maxRadius;
    public Paint paint;
    public Handler handler;

    public float density;

    public boolean paused;

    public RippleDrawer(View view, int paintColor, Rect clipBounds) {
        AppMethodBeat.i(5899);
        this.view = view;
        this.clipBounds = clipBounds;
        paint = new Paint();
        paint.setColor(paintColor);
        init();
        AppMethodBeat.o(5899);
    }

    public final void init() {
        AppMethodBeat.i(5906);
        ripples = new ArrayList<>();
        fadingRipples = new ArrayList<>();
        // A Handler built with no Looper argument binds to the calling thread's Looper, so the
        // constructor must run on a thread that has one; run callbacks execute there.
        handler = new Handler();
        density = AppConfig3.getTextSize();
        maxRadius = (int)(7.0f * density);
        AppMethodBeat.o(5906);
    }

    public final void addRippleTo(float x, float y, ArrayList<Ripple> ripples) {
        AppMethodBeat.i(5926);
        // New circles start at full size maxRadius and alpha 100, on Paint's 0 to 255 scale.
        ripples.add(new Ripple(x, y, maxRadius, 100, System.currentTimeMillis()));
        invalidateClip();
        AppMethodBeat.o(5926);
    }

    // Fades each ripple out over 640 ms and drops it once invisible.
    public final void updateRipples(ArrayList<Ripple> ripples) {
        AppMethodBeat.i(5936);
        // Walks backwards so remove(i) does not shift an unvisited element into the current slot.
        for(int i = ripples.size() - 1; i >= 0; i--) {
            Ripple r = ripples.get(i);
            long duration = System.currentTimeMillis() - r.startTime;
            final float lifetime = 640.0f;
            // v falls linearly from 1 to 0 over 640 ms; at 320 ms v is 0.5, giving alpha 50 and
            // half of maxRadius. Alpha truncates to 0 from 634 ms on, and the circle is then
            // removed.
            float v = 1.0f - duration / lifetime;
            r.alpha = (int)(100 * v);
            r.radius = maxRadius * v;
            if (r.alpha <= 0) {
                ripples.remove(i);
            }
        }
        AppMethodBeat.o(5936);
    }

    public final void invalidateClip() {
        AppMethodBeat.i(5947);
        // With clipBounds null this does nothing, so no redraw is requested.
        if (clipBounds != null) {
            view.postInvalidate(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom);
        }
        AppMethodBeat.o(5947);
    }

    public void addRipple(float x, float y) {
        AppMethodBeat.i(5913);
        addRippleTo(x, y, ripples);
        AppMethodBeat.o(5913);
    }

    public void addFadingRipple(float x, float y) {
        AppMethodBeat.i(5917);
        addRippleTo(x, y, fadingRipples);
        AppMethodBeat.o(5917);
    }

    public void clear() {
        AppMethodBeat.i(5939);
        ripples.clear();
        fadingRipples.clear();
        invalidateClip();
        AppMethodBeat.o(5939);
    }

    public void setPaused(boolean paused) {
        AppMethodBeat.i(5945);
        if (paused) {
            handler.removeCallbacks(this);
            this.paused = false;
        } else {
            this.paused = true;
        }
        invalidateClip();
        AppMethodBeat.o(5945);
    }

    public void start() {
        AppMethodBeat.i(5941);
        this.paused = false;
        handler.post(this);
        AppMethodBeat.o(5941);
    }

    public void draw(Canvas canvas) {
        AppMethodBeat.i(5962);
        // save and restore sit behind the same null check so they always pair.
        if (clipBounds!=null) {
            canvas.save();
            canvas.clipRect(clipBounds);
        }
        
        for(Ripple r : ripples) {
            paint.setAlpha(r.alpha);
            canvas.drawCircle(r.centerX, r.centerY, r.radius, paint);
        }

        for(Ripple r : fadingRipples) {
            paint.setAlpha(r.alpha);
            canvas.drawCircle(r.centerX, r.centerY, r.radius, paint);
        }

        if (clipBounds!=null) {
            canvas.restore();
        }
        AppMethodBeat.o(5962);
    }

    @Override
    public void run() {
        AppMethodBeat.i(5970);
        updateRipples(ripples);
        updateRipples(fadingRipples);
        invalidateClip();
        // The loop keeps rescheduling while not paused; once paused it carries on only until both
        // lists are empty, so circles already on screen finish fading.
        if ((!paused) || ripples.size() != 0 || fadingRipples.size() != 0) {
            handler.postDelayed(this, 16);
        }
        AppMethodBeat.o(5970);
    }
}
