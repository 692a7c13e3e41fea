/*
 * Samples points along a growing Path, ages them out, and draws the result as blurred circles.
 * addPath measures the path and samples only its new length, every spacing units, into tailPoints.
 * updateVisibleTrail removes points older than the params' d milliseconds and copies the rest into
 * trailPoints. drawTrail and drawFadedTrail read trailPoints while holding its monitor, size a
 * blur region from a clamped bounding box, and paint circles whose radius changes from the oldest
 * point to the newest. lastPathLength and headPosition carry state between addPath and the draw
 * methods.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.smear.SmearView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 涂抹层运行时
 */
public class SmearTrail {
    public int viewHeight;
    
    /**
     * Path length already sampled; addPath resumes from here, and reset sets it back to 0 so the
     * next call samples from the path start again.
     */
    public float lastPathLength = 0;
    /**
     * Copy of tailPoints that the draw methods read; each access holds its own monitor.
     */
    public final ArrayList<TimedPoint> trailPoints = new ArrayList<>();
    /**
     * Holds only the samples from the latest addPath call; it is cleared when that call begins
     * sampling.
     */
    public final LinkedList<TimedPoint> pathPoints = new LinkedList<>();
    /**
     * Held by addPath around its final updateVisibleTrail call.
     */
    public final Object lock = new Object();
    public final RectF dirtyRect = new RectF();
    public final RectF clipRect = new RectF();
    /**
     * Radius multiplier for drawn circles; expiry in updateVisibleTrail runs only while it is
     * exactly 1.
     */
    public float scale = 1;
    /**
     * Bounding-box pass in drawTrail checks only every 15th point.
     */
    private static final int SAMPLE_STEP = 15;
    
    /**
     * All samples in the order they were added, oldest first, kept until they expire or clearTail
     * runs; reset leaves it untouched.
     */
    public LinkedList<TimedPoint> tailPoints;
    public float baseWidth;
    
    /**
     * Path distance behind lastPathLength beyond which drawFadedTrail skips a point.
     */
    public float fadeDistance;
    /**
     * Scale value of the oldest point that survived the last expiry pass.
     */
    public float headPosition;
    public float density;
    public ColorGradient colorHelper;
    
    public SmearView smearView;
    public int viewWidth;

    public SmearTrail(SmearView smearView) {
        AppMethodBeat.i(67910);
        this.smearView = smearView;
        density = this.smearView.getContext().getResources().getDisplayMetrics().density;
        // Params values are multiplied by display density to get pixels; updateParams repeats this
        // from the current params.
        baseWidth = smearView.getSmearParams().s * density;
        tailPoints = new LinkedList<>();
        colorHelper = new ColorGradient(smearView.getSmearParams(), density);
        fadeDistance = smearView.getSmearParams().A * density;
        AppMethodBeat.o(67910);
    }
    
    public void setSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
    }
    
    public void reset() {
        AppMethodBeat.i(68043);
        try {
            lastPathLength = 0;
            headPosition = 0;
            scale = 1;
            // Cleared while holding the list's monitor, matching how the draw methods read it.
            synchronized (trailPoints) {
                trailPoints.clear();
            }
        } finally {
            AppMethodBeat.o(68043);
        }
    }

    public void updateParams(){
        AppMethodBeat.i(67918);
        baseWidth = smearView.getSmearParams().s * density;
        colorHelper = new ColorGradient(smearView.getSmearParams(), density);
        fadeDistance = smearView.getSmearParams().A * density;
        AppMethodBeat.o(67918);
    }

    public void clearTail(){
        AppMethodBeat.i(68046);
        tailPoints.clear();
        AppMethodBeat.o(68046);
    }
    
    public void setScale(float scale){
        this.scale = scale;
    }

    /**
     * Samples from lastPathLength to the current length: with lastPathLength 40, length 95 and
     * spacing 10, it adds points at 40, 50, ..., 90 and stores 95 as the next start. spacing must
     * be positive; at 0 the loop never advances.
     */
    public void addPath(Path path, float spacing){
        AppMethodBeat.i(67948);
        try {
            float[] pos = new float[2];
            
            // Locks the path itself while it is copied into pathMeasure; an empty path returns
            // without touching the trail.
            synchronized (path) {
                if (path.isEmpty()) {
                    return;
                }
                pathMeasure.setPath(path, false);
            }
            float pathLength = pathMeasure.getLength();
            // No new length, or a shorter replacement path: nothing is sampled, but old points
            // still age out.
            if (pathLength <= lastPathLength) {
                updateVisibleTrail();
                return;
            }
            // continue sampling from where the previous call stopped
            float par = lastPathLength;
            pathPoints.clear();
            while (par <= pathLength) {
                pathMeasure.getPosTan(par, pos, null);
                // Positions are truncated to whole pixels.
                int x = (int) pos[0];
                int y = (int) pos[1];
                PointF pointF = new PointF(x, y);
                // Both lists get the same PointF and sample distance, each with its own timestamp
                // read.
                pathPoints.add(new TimedPoint(pointF, System.currentTimeMillis(), par));
                tailPoints.add(new TimedPoint(pointF, System.currentTimeMillis(), par));
                par += spacing;
            }
            lastPathLength = pathLength;
            synchronized (lock) {
                updateVisibleTrail();
            }
        } finally {
            AppMethodBeat.o(67948);
        }
    }
    
    /**
     * Because tailPoints is in insertion order, the first point younger than d milliseconds ends
     * the scan, and every point before it is removed. Example: with d 500, now 10000 and
     * timestamps 9400, 9600, 9700, the first point is removed and headPosition comes from the
     * second.
     */
    public final void updateVisibleTrail() {
        AppMethodBeat.i(67956);
        try {
            long timeStamp = System.currentTimeMillis();
            if (!tailPoints.isEmpty()) {
                
                Iterator<TimedPoint> iterator = tailPoints.iterator();
                // While scaled, no point expires and headPosition keeps its old value.
                if (scale == 1) {
                    while (iterator.hasNext()) {
                        TimedPoint tp = iterator.next();
                        boolean expired = (timeStamp - tp.timestamp) >= smearView.getSmearParams().d;
                        if (!expired) {
                            headPosition = tp.scale;
                            break;
                        } else {
                            iterator.remove();
                        }
                    }
                }
                
            }
            
            // Copy is replaced in one locked step, so the draw methods work on a stable list.
            synchronized (trailPoints) {
                trailPoints.clear();
                trailPoints.addAll(tailPoints);
            }
        } finally {
            AppMethodBeat.o(67956);
        }
    }

    public final PathMeasure pathMeasure = new PathMeasure();

    /**
     * Canvas is scaled by the scale argument, while circle radii use the scale field; inside the
     * blur node the canvas is scaled back by the inverse.
     */
    public void drawTrail(Canvas canvas, Paint paint, float scale, BlurRenderer renderer,
                          Paint headCirclePaint) {
        AppMethodBeat.i(67993);
        try {
            synchronized (trailPoints) {
                if (trailPoints.isEmpty()) {
                    return;
                }
                ArrayList<TimedPoint> trailPts = this.trailPoints;
                float headScale = headPosition;
                // Colors fade between the oldest surviving sample's position and the total sampled
                // length.
                float tailScale = lastPathLength;
        
                // Box starts inverted, so the first sampled point, index 0, sets all four sides;
                // each circle's box is clamped to the view.
                int l = viewWidth, t = viewHeight;
                int r = 0, b = 0;
                for (int i = 0; i < trailPts.size(); i++) {
                    PointF p = trailPts.get(i).position;
                    if (i % SAMPLE_STEP == 0) {


                        // f runs from 0 at the oldest point toward 1 at the newest; for example,
                        // index 30 of 60 gives 0.5.
                        float f = (float) i / trailPts.size();
                        
                        float baseValue = smearView.getSmearParams().t;
                        float r1 = interpolate(f, baseValue / 2 * density) * this.scale;
                        
                        int cx_ = (int) p.x;
                        int cy_ = (int) p.y;
                        int l_ = Math.max(0, (int) (cx_ - r1));
                        int r_ = Math.min(viewWidth - 1, (int) (cx_ + r1));
                        int t_ = Math.max(0, (int) (cy_ - r1));
                        int b_ = Math.min(viewHeight - 1, (int) (cy_ + r1));
        
                        l = l_ < l ? l_ : l;
                        t = t_ < t ? t_ : t;
                        r = r_ > r ? r_ : r;
                        b = b_ > b ? b_ : b;
                    }
                }
                dirtyRect.set(l, t, r, b);
                // Negative inset grows the box by baseWidth on each side.
                dirtyRect.inset(-baseWidth, -baseWidth);
                canvas.save();
                canvas.scale(scale, scale);
                
                canvas.drawRenderNode(renderer.recordBlurRegion(dirtyRect, (c, nodePaint) -> {
                    AppMethodBeat.i(68089);
                    float invScale = 1 / scale;
                    c.scale(invScale, invScale);
                    for (int i = 0; i < trailPts.size(); i++) {
                        TimedPoint timedPoint = trailPts.get(i);
                        PointF p = timedPoint.position;
                        // Circles are drawn at every 4th point, more densely than the bounding box
                        // was sampled.
                        if (i % 4 == 0) {
                            float f = (float) i / trailPts.size();
                            float baseValue = smearView.getSmearParams().t;
                            float radius = interpolate(f, baseValue / 2 * density) * this.scale;
                            int cx_ = (int) p.x;
                            int cy_ = (int) p.y;
                            
                            int color = colorHelper.getFadedColor(timedPoint.scale, headScale, tailScale);
                            // SRC replaces pixels instead of blending overlapping circles; the
                            // mode is cleared after each circle.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                            paint.setColor(color);
                            c.drawCircle(cx_, cy_, radius, paint);
                            paint.setXfermode(null);
                        }
                    }
                    AppMethodBeat.o(68089);
                }));
                canvas.restore();
                
                // Newest point gets an unblurred circle of diameter baseWidth, drawn after restore
                // so it uses the canvas's earlier transform.
                PointF head = trailPts.get(trailPts.size() - 1).position;
                if (head != null) {
                    canvas.drawCircle(head.x, head.y, baseWidth / 2, headCirclePaint);
                }
            }
        } finally {
            AppMethodBeat.o(67993);
        }
    }
    
    /**
     * Same layout as drawTrail, but radii come from params u, points too far behind the end are
     * skipped, circles go on every 6th point in a white fade color, and there is no head circle.
     */
    public void drawFadedTrail(Canvas canvas, Paint paint, float scale, BlurRenderer renderer) {
        AppMethodBeat.i(68029);
        try {
            synchronized (trailPoints) {
                final ArrayList<TimedPoint> trailPts = this.trailPoints;
                float tailScale = lastPathLength;
                
                if (trailPts.isEmpty()) {
                    return;
                }
                int l = viewWidth, t = viewHeight;
                int r = 0, b = 0;
                for (int i = 0; i < trailPts.size(); i++) {
                    TimedPoint timedPoint = trailPts.get(i);
                    // Example: with lastPathLength 500 and fadeDistance 120, every point whose
                    // scale is below 380 is skipped.
                    boolean overflow = tailScale - timedPoint.scale > fadeDistance;
                    if (overflow) {
                        continue;
                    }
                    PointF p = timedPoint.position;
                    if (i % 15 == 0) {
        
                        float f = (float) i / trailPts.size();
                        float baseValue = smearView.getSmearParams().u;

                        float r1 = interpolate(f, baseValue / 2 * density) * this.scale;
        
                        int cx_ = (int) p.x;
                        int cy_ = (int) p.y;
                        int l_ = Math.max(0, (int) (cx_ - r1));
                        int r_ = Math.min(viewWidth - 1, (int) (cx_ + r1));
                        int t_ = Math.max(0, (int) (cy_ - r1));
                        int b_ = Math.min(viewHeight - 1, (int) (cy_ + r1));
        
                        l = l_ < l ? l_ : l;
                        t = t_ < t ? t_ : t;
                        r = r_ > r ? r_ : r;
                        b = b_ > b ? b_ : b;
                    }
                }
                clipRect.set(l, t, r, b);
                clipRect.inset(-baseWidth, -baseWidth);
                canvas.save();
                canvas.scale(scale, scale);
                canvas.drawRenderNode(renderer.recordBlurRegion(clipRect, (c, nodePaint) -> {
                    AppMethodBeat.i(68065);
                    float invScale = 1 / scale;
                    c.scale(invScale, invScale);
                    for (int i = 0; i < trailPts.size(); i++) {
                        TimedPoint timedPoint = trailPts.get(i);
                        boolean overflow = tailScale - timedPoint.scale > fadeDistance;
                        if (overflow) {
                            continue;
                        }
                        PointF p = timedPoint.position;
                        if (i % 6 == 0) {
                            float f = (float) i / trailPts.size();
                            
                            float baseValue = smearView.getSmearParams().u;
                            float radius = interpolate(f, baseValue / 2 * density) * this.scale;
                            
                            int cx_ = (int) p.x;
                            int cy_ = (int) p.y;
                            
                            int color = colorHelper.getWhiteFadeColor(timedPoint.scale, fadeDistance, tailScale);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                            paint.setColor(color);
                            c.drawCircle(cx_, cy_, radius, paint);
                            paint.setXfermode(null);
                        }
                    }
                    AppMethodBeat.o(68065);
                }));
                canvas.restore();
            }
        } finally {
            AppMethodBeat.o(68029);
        }
    }
    
    /**
     * Example: with C 0.5 and r1 10, f 0 gives 5, f 0.5 gives 7.5 and f 1 gives 10.
     */
    public float interpolate(float f, float r1) {
        AppMethodBeat.i(68035);
        // blends from C * r1 at f = 0 to r1 at f = 1
        float rr = smearView.getSmearParams().C * r1 * (1 - f) + r1 * f;
        AppMethodBeat.o(68035);
        return rr;
    }
}
