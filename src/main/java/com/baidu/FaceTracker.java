/*
 * Turns the point sets returned for each camera frame into head-pose and expression values, and
 * publishes them through a shared ToggleState. detectFace passes the frame to FaceNative2 and
 * hands the resulting PointHolder to updateState. updateState reads fixed landmark indices,
 * derives distances and ratios, clamps them, and writes them into smoother while holding its lock.
 * pushState keeps the last two PoseState snapshots, lastState and prevState, and each new frame's
 * delta is computed against them. Readers take the result through applyFilterTo and
 * getTrackedCount, which lock on the same object.
 */
package com.baidu;

import android.graphics.Point;
import android.util.Log;

import com.baidu.PointHolder.Point2;
import com.baidu.PointHolder.PointBuffer;
import com.baidu.input.aremotion.framework.FaceNative2;

/**
 * 人脸关键点跟踪：平滑
 */

public class FaceTracker {
    /**
     * Shared output. Every access in this class synchronizes on this object. setEnabled(true)
     * marks a frame that gave no usable points, and setEnabled(false) marks one that was
     * processed.
     */
    public ToggleState smoother;
    /**
     * Copy of the previous processed frame. It stays null until the first frame with points, and
     * frames without points leave it unchanged.
     */
    public PoseState lastState;
    /**
     * Copy from two processed frames back. It is only created once lastState already exists.
     */
    public PoseState prevState;

    public FaceTracker() {
        smoother = new ToggleState();
    }

    public PointHolder detectFace(byte[] picData, int w, int h, int fmt, int angle, boolean report, FrameListener listener) {
        // The time is sampled before the native call, so the value passed to recordFrameTime comes
        // from before detection ran.
        long t1 = System.currentTimeMillis();
        PointHolder result = FaceNative2.a(picData, w, h, fmt, angle, FaceNative2.a());
        FaceNative2.a(false);
        // The listener and the log only fire when points came back. updateState below still runs
        // for a null or empty result, and in that case it re-enables the smoother.
        if (result != null && result.pointCount > 0) {
            if (listener != null) {
                listener.recordFrameTime(t1);
            }
            Log.e("facetrack-ar","face trigger type = " + result.maxCount);
        }
        updateState(result, report);
        return result;
    }

    public final float distanceBetween(Point a, Point b) {
        return (float) pointDistance(a, b);
    }

    // 计算两点之间的距离
    public static double pointDistance(Point a, Point b) {
        return Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));//计算距离
    }

    /**
     * Returns the length p3–p4 divided by the length p1–p2. For example, 30 over 60 gives 0.5.
     */
    public final float distanceRatio(Point p1, Point p2, Point p3, Point p4) {
        double laDistance = pointDistance(p1, p2);
        return (float) (pointDistance(p3, p4) / (float) laDistance);
    }

    public static double landmarkDistance(Point2 a, Point2 b) {
        return Math.sqrt(Math.pow(a.posX - b.posX, 2)
                + Math.pow(a.posY - b.posY, 2));
    }

    // 两侧纵向差与横向差之比，取较小者；任一纵向差为负时返回 0
    public final float slopeRatio(Point2 p1, Point2 p2, Point2 lp1, Point2 lp2, float x, float y) {
        // Worked case: if lp1 is 3 below p1 and 6 across, that side gives 0.5. If the other side
        // is 4 over 4, it gives 1.0. The smaller value, 0.5, is returned.
        double ss = lp1.posY - p1.posY;
        double sp = lp2.posY - p2.posY;
        double ls = Math.abs(lp1.posX - p1.posX);
        double lp = Math.abs(lp2.posX - p2.posX);
        if (ss < 0 || sp < 0) {
            return 0;
        } else {
            double leftSlope = Math.abs(ss / ls);
            double rightSlope = Math.abs(sp / lp);
            double avg = leftSlope < rightSlope ?
                    leftSlope : rightSlope;
            return (float) avg;
        }
    }

    public final float identity(float x) {
        return x;
    }

    public final float absXDistance(Point a, Point b) {
        return Math.abs(a.x - b.x);
    }

    /**
     * The height is the y span over all four points. The width comes only from the first and third
     * arguments. For example, a.x = 0 and b.x = 40 with y ranging from 10 to 35 gives 40 × 25 =
     * 1000.
     */
    public final float quadArea(Point a, Point c, Point b, Point d) {
        Point[] pointArray = new Point[4];
        pointArray[0] = a;
        pointArray[1] = c;
        pointArray[2] = b;
        pointArray[3] = d;
        int minIndex = 0;
        int maxIndex = 0;

        for (int i = 1; i < pointArray.length; i++) {
            if (pointArray[i].y < pointArray[minIndex].y) {
                minIndex = i;
            }
            if (pointArray[i].y > pointArray[maxIndex].y) {
                maxIndex = i;
            }

        }

        float height = Math.abs((pointArray[maxIndex].y - pointArray[minIndex].y));
        float width = Math.abs((b.x - a.x));
        return width * height;
    }

    /**
     * Averages the lengths la–ma and la2–ma2, then divides by the length db–ka. For example, (10 +
     * 14) / 2 over 60 gives 0.2.
     */
    public final float landmarkRatio(Point2 db, Point2 ka, Point2 la,
                                Point2 la2, Point2 ma, Point2 ma2) {
        double laDistance = landmarkDistance(db, ka);
        double laRightDistance = landmarkDistance(la, ma);
        double laLeftDistance = landmarkDistance(la2, ma2);
        double eyes = (laRightDistance + laLeftDistance) / laDistance / 2.0;
        return (float) eyes;
    }

    // 两段距离之和与参考距离之比，再按角度 x 的余弦修正
    public final float ratioScale(Point2 l1, Point2 l4, Point2 l2,
                             Point2 l7, Point2 l8, Point2 l5, float x, float y,
                             float z) {
        double lep = landmarkDistance(l1, l4);
        double lel = landmarkDistance(l7, l8);
        double right = landmarkDistance(l2, l5);
        // For example, lengths 20 and 20 over a reference of 40 give 0.5. With x = 60 degrees the
        // cosine is 0.5, so the method returns 1.0.
        double avg = (lep + lel) / (float) right / 2.0;
        return Math.abs((float) avg / (float) Math.cos(Math.toRadians(x)));
    }

    /**
     * Recomputes the full pose from one detection result. It stores the new values in smoother and
     * then shifts the history.
     */
    public final void updateState(PointHolder result, boolean report) {
        // With no points, the history is not pushed. The next good frame therefore still compares
        // against the last good one.
        if (result == null || result.pointCount <= 0 || result.buffer == null) {
            synchronized (smoother) {
                smoother.setEnabled(true);
            }
            return;
        }
        PointBuffer ptBuf = result.buffer;
        // Each angle is the buffer offset scaled by 1.5, with roll's sign flipped. distance is
        // also derived from offsetX.
        float yaw = 1.5f * ptBuf.offsetX;
        float pitch = 1.5f * ptBuf.offsetY;
        float roll = -1.5f * ptBuf.offsetZ;
        float distance = ptBuf.offsetX / 10.0f;

        // These fixed indices need at least 91 points, since the largest used is 90. getLandmark
        // and getPoint return null for any index at or past pointCount.
        float avgSlope = slopeRatio(getLandmark(result, (byte) 60),
                getLandmark(result, (byte) 66),
                getLandmark(result, (byte) 72),
                getLandmark(result, (byte) 74),
                result.buffer.offsetX,
                pitch);
        // Maps the slope into 0..1. See scaleClamped for the numbers.
        avgSlope = scaleClamped(avgSlope, pitch);
        float avgSlopeRatio = distanceRatio(getPoint(result, (byte) 60),
                getPoint(result, (byte) 66),
                getPoint(result, (byte) 73),
                getPoint(result, (byte) 76));
        float areaRatio = quadArea(getPoint(result, (byte) 60),
                getPoint(result, (byte) 73),
                getPoint(result, (byte) 66),
                getPoint(result, (byte) 76));

        float mo = 0.0f;
        float mo_75;
        // When report is set, both mouth values come from the same main landmarks and are equal.
        if (report) {
            mo = clampMouthOpen(landmarkRatio(getLandmark(result, (byte) 40),
                    getLandmark(result, (byte) 44),
                    getLandmark(result, (byte) 41),
                    getLandmark(result, (byte) 43),
                    getLandmark(result, (byte) 47),
                    getLandmark(result, (byte) 45)));
            mo_75 = mo;
        } else if (result.buffer.extraPoints != null
                && result.buffer.extraCount > 0) {
            // Without report, mo_75 and mo come from two separate groups of extra points, each
            // passed through the same clamp.
            mo_75 = clampMouthOpen(landmarkRatio(getFacePoint(result, (byte) 0),
                    getFacePoint(result, (byte) 10),
                    getFacePoint(result, (byte) 4),
                    getFacePoint(result, (byte) 6),
                    getFacePoint(result, (byte) 18),
                    getFacePoint(result, (byte) 16)));
            mo = clampMouthOpen(landmarkRatio(getFacePoint(result, (byte) 33),
                    getFacePoint(result, (byte) 22),
                    getFacePoint(result, (byte) 28),
                    getFacePoint(result, (byte) 26),
                    getFacePoint(result, (byte) 37),
                    getFacePoint(result, (byte) 39)));
        } else {
            // When neither source is available, both values stay at 0.
            mo_75 = mo;
        }

        float modelRatio = ratioScale(getLandmark(result, (byte) 21),
                getLandmark(result, (byte) 22),
                getLandmark(result, (byte) 90),
                getLandmark(result, (byte) 54),
                getLandmark(result, (byte) 55),
                getLandmark(result, (byte) 27),
                yaw,
                pitch,
                roll);

        float onlyxDistance = distanceBetween(getPoint(result, (byte) 19),
                getPoint(result, (byte) 27));
        // Hysteresis: if the new gap is within 2 of the previous one, the previous value is kept,
        // so small changes don't show up.
        if (lastState != null) {
            float diff = Math.abs(lastState.getDistance() - onlyxDistance);
            if (diff < 2f) {
                onlyxDistance = lastState.getDistance();
            }
        }
        // Unlike onlyxDistance, this horizontal-only gap is passed on unfiltered.
        float xDistance = absXDistance(getPoint(result, (byte) 27),
                getPoint(result, (byte) 19));
        PoseState state = new PoseState(yaw, pitch,
                roll, avgSlopeRatio, mo, mo_75, onlyxDistance, xDistance,
                computeZoom(modelRatio, yaw, pitch,
                        roll, getLandmark(result, (byte) 27)), avgSlope, distance, ptBuf.offsetY, areaRatio, getLandmark(result, (byte) 27));

        // The delta is computed on a copy, so the raw state is what gets pushed. It must run
        // before pushState, because pushState overwrites lastState and prevState.
        PoseState deltaState = new PoseState();
        deltaState.copyFrom(state);
        deltaState.computeDelta(lastState, prevState);
        // All writes happen in one locked block, so applyFilterTo never copies a mix of two
        // frames.
        synchronized (smoother) {
            smoother.setEnabled(false);
            // The X and Y angles are stored with their sign flipped, while Z keeps its sign.
            smoother.setAngleX(-identity(deltaState.getAngleX()));//反着？
            smoother.setAngleY(-identity(deltaState.getAngleY()));//反着？
            smoother.setAngleZ(identity(deltaState.getAngleZ()));
            smoother.setYaw(normalizeYaw(deltaState.getYaw()));
            smoother.setPitch(deltaState.getPitch());
            smoother.setRoll(deltaState.getRoll());
            smoother.setMouthOpen(deltaState.getMouthOpen());
            smoother.setEyeOpenLeft(deltaState.getEyeOpenLeft());
            smoother.setEyeOpenRight(deltaState.getEyeOpenRight());
            smoother.setBrowRaise(deltaState.getBrowRaise());
            // The level stored here is maxCount, and getTrackedCount reads it back.
            smoother.setLevel(result.maxCount);
        }
        // 计算完成
        pushState(state);
    }

    /**
     * Shifts lastState into prevState, then copies state into lastState. It reuses the two objects
     * through copyFrom rather than keeping references. A null state still moves lastState into
     * prevState.
     */
    public final void pushState(PoseState state) {
        if (lastState != null) {
            if (prevState == null) {
                prevState = new PoseState();
            }
            prevState.copyFrom(lastState);
        }
        if (state != null) {
            if (lastState == null) {
                lastState = new PoseState();
            }
            lastState.copyFrom(state);
        }
    }

    /**
     * Linear map −5·ratio + 6. For example, ratio 0.8 gives 2.0 and ratio 1.2 gives 0.0.
     */
    public final float computeZoom(float ratio, float rotX, float rotY, float rotZ, Point2 lowEarDis) {
        return ratio * -5.0f + 6.0f;
    }

    /**
     * Negatives become 0, then the value is scaled by 8.83 and capped at 1. For example, 0.05
     * gives 0.4415, and 0.2 gives 1.766, which is capped to 1.0.
     */
    public final float scaleClamped(float align, float pose) {
        align = (align < 0) ? 0 : align;
        align = align * 8.83f;
        if (align < 0) {
            align = 0;
        } else if (align > 1.0f) {
            align = 1.0f;
        }
        return align;
    }

    /**
     * Computes 12.5·x − 2.125 and clamps below at 0. Anything above 0.8 jumps to 1.0, so no result
     * falls between 0.8 and 1. For example, x = 0.2 gives 0.375, x = 0.23 gives 0.75, and x = 0.25
     * gives 1.0.
     */
    public final float clampMouthOpen(float x) {
        float off = x * 12.5f - 2.125f;
        if (off > 0.8f) {
            off = 1.0f;
        } else if (off < 0.0f) {
            off = 0.0f;
        }
        return off;
    }

    /**
     * Computes 2.32·x − 0.16 and clamps it to −1..1. For example, x = 0 gives −0.16, and x = 0.5
     * gives 1.16, which is clamped to 1.0.
     */
    public final float normalizeYaw(float x) {
        float off = x * 2.32f - 0.16f;
        if (off > 1.0f) {
            off = 1.0f;
        } else if (off < -1.0f) {
            off = -1.0f;
        }
        return off;
    }

    /**
     * Copies the latest published values into the caller's object under smoother's lock. It does
     * nothing if the argument is null.
     */
    public void applyFilterTo(ToggleState filter) {
        if (filter != null && smoother != null) {
            synchronized (smoother) {
                filter.copyFrom(smoother);
            }
        }
    }

    /**
     * Returns the maxCount stored by the last processed frame, or 0 if smoother is null.
     */
    public int getTrackedCount() {
        if (smoother != null) {
            synchronized (smoother) {
                return smoother.getLevel();
            }
        }
        return 0;
    }

    /**
     * Truncates the float coordinates toward zero, so 12.9 becomes 12. A missing landmark gives
     * null.
     */
    public final Point getPoint(PointHolder result, byte index) {
        Point2 landmark = getLandmark(result, index);
        if (landmark != null) {
            return new Point((int) landmark.posX, (int) landmark.posY);
        }
        return null;
    }

    /**
     * Returns a point only if the index is non-negative and below both pointCount and the array
     * length. Otherwise it returns null. Because the index is a byte, only 0 to 127 are reachable.
     */
    public final Point2 getLandmark(PointHolder result, byte index) {
        if (result != null && result.buffer != null) {
            int count = result.buffer.pointCount;
            if (index >= 0 && index < count && index < result.buffer.points.length) {
                return result.buffer.points[index];
            }
        }
        return null;
    }

    /**
     * Same bounds rule as getLandmark, applied to extraCount and extraPoints.
     */
    public final Point2 getFacePoint(PointHolder result, byte index) {
        if (result != null && result.buffer != null) {
            int count = result.buffer.extraCount;
            if (index >= 0 && index < count && index < result.buffer.extraPoints.length) {
                return result.buffer.extraPoints[index];
            }
        }
        return null;
    }
}
