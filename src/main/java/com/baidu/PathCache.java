/*
 * Caches an android.graphics.Path for a rounded rectangle and rebuilds it only when the bounds,
 * radius or corner flags differ from the last ones used. getPath compares all nine inputs with the
 * stored copies and calls updatePath on any difference. updatePath stores the inputs and has
 * G2RoundRectHelper write the outline into the same Path object. Callers always get that one Path
 * back, so its contents change under them on the next call with other values.
 */
package com.baidu;

import android.graphics.Path;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PathCache {
    /**
     * These fields start at 0 and false, so a first getPath call with all-zero bounds and radius
     * and all flags false matches them and returns the empty Path unbuilt.
     */
    public float radius;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public boolean leftTopCorner;
    public boolean rightTopCorner;
    public boolean rightBottomCorner;
    public boolean leftBottomCorner;

    public boolean roundRect;

    public Path path;

    public PathCache() {
        AppMethodBeat.i(15867);
        this.path = new Path();
        AppMethodBeat.o(15867);
    }

    public Path getPath(float radius, float left, float top, float right, float bottom,
                        boolean leftTopCorner, boolean rightTopCorner,
                        boolean rightBottomCorner, boolean leftBottomCorner) {
        AppMethodBeat.i(15890);
        // This only runs if the public path field was set to null. The rebuild also stores the
        // inputs, so the comparison below then finds no difference.
        if (this.path == null) {
            this.path = new Path();
            updatePath(radius, left, top, right, bottom, leftTopCorner, rightTopCorner,
                    rightBottomCorner, leftBottomCorner);
        }

        // Floats are compared with ==, so a NaN input never equals its stored copy and rebuilds
        // the path on every call.
        if (!(this.radius == radius) ||
                !(this.left == left) ||
                !(this.top == top) ||
                !(this.right == right) ||
                !(this.bottom == bottom) ||
                !(this.leftTopCorner == leftTopCorner) ||
                !(this.rightTopCorner == rightTopCorner) ||
                !(this.rightBottomCorner == rightBottomCorner) ||
                this.leftBottomCorner != leftBottomCorner)
            updatePath(radius, left, top, right, bottom, leftTopCorner, rightTopCorner,
                    rightBottomCorner, leftBottomCorner);

        // The same cached instance is returned each time, not a copy.
        Path path = this.path;
        AppMethodBeat.o(15890);
        return path;
    }

    public final void updatePath(float radius, float left, float top, float right, float bottom,
                            boolean leftTopCorner, boolean rightTopCorner,
                            boolean rightBottomCorner, boolean leftBottomCorner
    ) {
        AppMethodBeat.i(15905);
        // The inputs are stored before the helper call because the helper and toString read the
        // fields, not the parameters.
        this.radius = radius;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.leftTopCorner = leftTopCorner;
        this.rightTopCorner = rightTopCorner;
        this.rightBottomCorner = rightBottomCorner;
        this.leftBottomCorner = leftBottomCorner;
        // 创建圆角path
        G2RoundRectHelper.createG2CornerPath(this.path, this.left, this.top, this.right,
                this.bottom, this.radius, this.leftTopCorner, this.rightTopCorner,
                this.rightBottomCorner, this.leftBottomCorner);

        // toString is only built when debug logging is on, so the string work is skipped
        // otherwise.
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("G2PathCache", toString());
        }
        AppMethodBeat.o(15905);
    }

    /**
     * Used for debug logging under the G2PathCache tag when TorviRiaLog debug is enabled.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(15918);
        StringBuffer sb = new StringBuffer("G2PathCache{");
        sb.append("mRadius=");
        sb.append(radius);
        sb.append("mG2RoundRect=");
        sb.append(roundRect);
        sb.append(", mLeft=");
        sb.append(left);
        sb.append(", mTop=");
        sb.append(top);
        sb.append(", mRight=");
        sb.append(right);
        sb.append(", mBottom=");
        sb.append(bottom);
        sb.append(", mLeftTopCorner=");
        sb.append(leftTopCorner);
        sb.append(", mRightTopCorner=");
        sb.append(rightTopCorner);
        sb.append(", mRightBottomCorner=");
        sb.append(rightBottomCorner);
        sb.append(", mLeftBottomCorner=");
        sb.append(leftBottomCorner);
        sb.append(", mPath=");
        sb.append(path);
        sb.append('}');
        String result = sb.toString();
        sb.setLength(0);
        AppMethodBeat.o(15918);
        return result;
    }

}
