/*
 * Links trace points into a doubly linked path, tags start, middle and end points, and reduces
 * each bend to one turning point. draw cuts the path at those turning points into segments and
 * fades alpha from startAlpha to endAlpha across them in proportion to length. updatePoints must
 * run before draw, which relies on the links and turning flags it sets. When no cut is made, the
 * inherited draw renders the whole path.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.slideinput.trace.PathTracePoint;

import java.util.ArrayList;
import java.util.Iterator;

public class TracePathRenderer extends TrailPathRenderer {
    /**
     * 20 dp in pixels; a stretch must be longer than this before a turning point may end it.
     */
    public final float minDistance;

    public TracePathRenderer() {
        AppMethodBeat.i(109936);
        this.minDistance = DensityUtils4.dpToPx(20.0d);
        AppMethodBeat.o(109936);
    }

    public void updatePoints(ArrayList<PathTracePoint> points) {
        AppMethodBeat.i(109943);
        // Set before the size check, so draw also returns early for 0 or 1 points.
        this.pointCount = points.size();
        if (points.size() < 2) {
            reset();
            AppMethodBeat.o(109943);
            return;
        }
        buildLinkedPoints(points);
        assignPosTypes();
        markCornerPoints();
        AppMethodBeat.o(109943);
    }

    /**
     * The first point's prev and the last point's next are not written here, so they keep whatever
     * they held.
     */
    public final void buildLinkedPoints(ArrayList<PathTracePoint> points) {
        AppMethodBeat.i(109955);
        this.startPoint = points.get(0);
        PathTracePoint current = this.startPoint;
        for (int i = 1; i < points.size(); i++) {
            current.next = points.get(i);
            current.next.prev = current;
            current = current.next;
        }
        this.endPoint = points.get(points.size() - 1);
        AppMethodBeat.o(109955);
    }

    public final void assignPosTypes() {
        AppMethodBeat.i(109962);
        for (PathTracePoint current = this.startPoint; current != null; current = current.next) {
            PathTracePoint.PosType posType = PathTracePoint.PosType.MidPoint;
            if (current == this.startPoint) {
                posType = PathTracePoint.PosType.StartPoint;
            } else if (current == this.endPoint) {
                posType = PathTracePoint.PosType.EndPoint;
            }
            current.setPosType(posType);
        }
        AppMethodBeat.o(109962);
    }

    /**
     * Anchors at the last point already flagged as turning, found by walking back from the end, or
     * at the start if there is none. Each later point up to the end is tested against the anchor
     * and the end. Each run of consecutive corner points is then reduced by markMinAngle to the
     * one closest to a full reversal.
     */
    public final void markCornerPoints() {
        AppMethodBeat.i(109976);
        PathTracePoint firstCurrentCorner = this.startPoint;
        PathTracePoint current = this.endPoint;
        while (true) {
            if (current == null) {
                break;
            } else if (current.isTurningPoint()) {
                firstCurrentCorner = current;
                break;
            } else {
                current = current.prev;
            }
        }
        // An anchor that is already a turning point opens the first run, so a neighbour with a
        // smaller tag can take its flag.
        PathTracePoint firstCurrentCorner2 = firstCurrentCorner.isTurningPoint() ? firstCurrentCorner : null;
        PathTracePoint current2 = firstCurrentCorner.next;
        while (current2 != null && current2 != this.endPoint) {
            if (isCorner(current2, firstCurrentCorner, this.endPoint)) {
                if (firstCurrentCorner2 == null) {
                    firstCurrentCorner2 = current2;
                }
            } else if (firstCurrentCorner2 != null) {
                markMinAngle(firstCurrentCorner2, current2);
                firstCurrentCorner2 = null;
            }
            current2 = current2.next;
        }
        // A run still open at the end closes at the point before the end, since the end itself is
        // never tested.
        if (firstCurrentCorner2 != null) {
            markMinAngle(firstCurrentCorner2, this.endPoint.prev);
        }
        AppMethodBeat.o(109976);
    }

    /**
     * The turn at current is the difference of the calcAngle results for firstPoint to current and
     * current to endPoint, normalized to 0..2π. A corner needs a turn from π/2 to 3π/2, and its
     * tag is the distance from π. For example, a turn of 3.0 tags 0.14, a turn of 2.0 tags 1.14,
     * and a turn of 1.0 is no corner.
     */
    public final boolean isCorner(PathTracePoint current, PathTracePoint firstPoint, PathTracePoint endPoint) {
        AppMethodBeat.i(109986);
        if (current == firstPoint || current == endPoint) {
            AppMethodBeat.o(109986);
            return false;
        }
        double firstAngle = PathTracePoint.calcAngle(firstPoint.x, firstPoint.y, current.x, current.y);
        double angle = normalizeAngle(PathTracePoint.calcAngle(current.x, current.y, endPoint.x, endPoint.y) - firstAngle);
        if (angle < 1.5707963267948966d || angle > 4.71238898038469d) {
            AppMethodBeat.o(109986);
            return false;
        }
        current.setTag(Double.valueOf(Math.abs(angle - 3.141592653589793d)));
        AppMethodBeat.o(109986);
        return true;
    }

    /**
     * Clears the turning flag on every point from firstCornerPoint through currentPoint, then sets
     * it only on the point with the smallest Double tag. Tags from isCorner are at most π/2, so
     * they beat the starting minimum of 2π; if the range holds no Double tag, the method throws.
     */
    public final void markMinAngle(PathTracePoint firstCornerPoint, PathTracePoint currentPoint) {
        AppMethodBeat.i(109993);
        if (firstCornerPoint == currentPoint) {
            firstCornerPoint.setTurningPoint(true);
            AppMethodBeat.o(109993);
            return;
        }
        double minValue = 6.283185307179586d;
        PathTracePoint pointWithMinAngle = null;
        PathTracePoint angleCheckPoint = firstCornerPoint;
        while (angleCheckPoint != null) {
            if (angleCheckPoint.getTag() instanceof Double) {
                double angle = ((Double) angleCheckPoint.getTag()).doubleValue();
                if (angle < minValue) {
                    minValue = angle;
                    pointWithMinAngle = angleCheckPoint;
                }
            }
            angleCheckPoint.setTurningPoint(false);
            if (angleCheckPoint == currentPoint) {
                break;
            }
            angleCheckPoint = angleCheckPoint.next;
        }
        if (pointWithMinAngle == null) {
            RuntimeException exception = new RuntimeException("turing point check error");
            AppMethodBeat.o(109993);
            throw exception;
        }
        pointWithMinAngle.setTurningPoint(true);
        AppMethodBeat.o(109993);
    }

    /**
     * Adds or subtracts whole turns until angle lies in 0..2π, so −1.0 becomes about 5.283 and 7.0
     * about 0.717.
     */
    public final double normalizeAngle(double angle) {
        while (angle < 0.0d) {
            angle += 6.283185307179586d;
        }
        while (angle > 6.283185307179586d) {
            angle -= 6.283185307179586d;
        }
        return angle;
    }

    @Override
    public void draw(Canvas canvas, Path invalidRect, Paint myPaint) {
        double lastKey;
        AppMethodBeat.i(110027);
        if (this.pointCount < 2) {
            AppMethodBeat.o(110027);
            return;
        }
        PathTracePoint firstCornerPoint = this.startPoint;
        PathTracePoint firstPos = this.startPoint.next;
        ArrayList<TrailPathRenderer> renders = new ArrayList<>();
        ArrayList<Double> renderDistances = new ArrayList<>();
        // A cut needs a turning point other than the end and more than minDistance of path since
        // the last cut; shorter stretches carry on to the next turning point.
        while (firstPos != null) {
            if (firstPos.isTurningPoint() && firstPos != this.endPoint) {
                double pathLen = sumLength(firstCornerPoint, firstPos);
                if (pathLen > this.minDistance) {
                    renderDistances.add(Double.valueOf(pathLen));
                    renders.add(createSegment(firstCornerPoint, firstPos));
                    firstCornerPoint = firstPos;
                }
            }
            firstPos = firstPos.next;
        }
        // The tail after the last cut becomes the final segment with no length check; with no cut,
        // renders stays empty.
        if (firstCornerPoint != this.startPoint) {
            renders.add(createSegment(firstCornerPoint, this.endPoint));
            renderDistances.add(Double.valueOf(sumLength(firstCornerPoint, this.endPoint)));
        }
        if (renders.size() == 0) {
            super.draw(canvas, invalidRect, myPaint);
            AppMethodBeat.o(110027);
            return;
        }
        int totalSegs = renders.size();
        double totalDistance = 0.0d;
        Iterator<Double> it = renderDistances.iterator();
        while (it.hasNext()) {
            totalDistance += it.next().doubleValue();
        }
        int lastTraceColor = this.startAlpha;
        // Example: startAlpha 255, endAlpha 0 and lengths 30 and 70 give a first segment from 255
        // to 178 (178.5 truncated) and a last one from 178 to 0; the last segment ends exactly at
        // endAlpha.
        for (int i = 0; i < totalSegs; i++) {
            TrailPathRenderer segRender = renders.get(i);
            if (i != totalSegs - 1) {
                // share of the alpha range proportional to this segment's length
                lastKey = (int) ((((this.endAlpha - this.startAlpha) * renderDistances.get(i).doubleValue()) / totalDistance) + lastTraceColor);
            } else {
                lastKey = this.endAlpha;
            }
            // Receives the shared path, then the segment's end alpha, then its start alpha.
            segRender.setColorParams(this.path, (int) lastKey, lastTraceColor);
            renders.get(i).draw(canvas, invalidRect, myPaint);
            lastTraceColor = (int) lastKey;
        }
        AppMethodBeat.o(110027);
    }

    public final TrailPathRenderer createSegment(PathTracePoint firstCornerPoint, PathTracePoint firstPos) {
        AppMethodBeat.i(110045);
        TrailPathRenderer render = new TrailPathRenderer();
        render.startPoint = firstCornerPoint;
        render.endPoint = firstPos;
        PathTracePoint current = render.startPoint;
        int count = 0;
        while (current != null && current != this.endPoint) {
            count++;
            current = current.next;
        }
        render.pointCount = count;
        AppMethodBeat.o(110045);
        return render;
    }

    /**
     * Sums getDistance from firstCornerPoint up to but not including firstPos; if firstPos is
     * never reached, the walk runs to the end of the list.
     */
    public final double sumLength(PathTracePoint firstCornerPoint, PathTracePoint firstPos) {
        AppMethodBeat.i(110035);
        PathTracePoint current = firstCornerPoint;
        double value = 0.0d;
        while (current != null && current != firstPos) {
            value += current.getDistance();
            current = current.next;
        }
        AppMethodBeat.o(110035);
        return value;
    }
}
