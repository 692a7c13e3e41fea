/*
 * Holds the three vertices A, B and C of a triangle as mutable PointF objects. The references are
 * final but the points are not: the setters change coordinates in place, and the getters return
 * the same objects, so every holder sees later changes.
 */
package com.baidu;

import android.graphics.PointF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 定义三角形A、B、C的三个点并更改
 */
public class TrianglePoints {
    public final PointF pointA;
    public final PointF pointB;
    public final PointF pointC;

    /**
     * Each vertex starts as a new PointF at (0, 0).
     */
    public TrianglePoints() {
        AppMethodBeat.i(39761);
        pointA = new PointF();
        pointB = new PointF();
        pointC = new PointF();
        AppMethodBeat.o(39761);
    }

    /**
     * Stores the given objects without copying them, so the setters also move the caller's points;
     * a null argument makes the matching setter throw a NullPointerException.
     */
    public TrianglePoints(PointF a, PointF b, PointF c) {
        pointA = a;
        pointB = b;
        pointC = c;
    }

    /**
     * 设定A的pointF
     */
    public void setPointA(float x, float y) {
        AppMethodBeat.i(39769);
        pointA.set(x, y);
        AppMethodBeat.o(39769);
    }

    /**
     * 设定B的pointF
     */
    public void setPointB(float x, float y) {
        AppMethodBeat.i(39774);
        pointB.set(x, y);
        AppMethodBeat.o(39774);
    }

    /**
     * 设定C的pointF
     */
    public void setPointC(float x, float y) {
        AppMethodBeat.i(39777);
        pointC.set(x, y);
        AppMethodBeat.o(39777);
    }

    public PointF getPointA() {
        return pointA;
    }

    public PointF getPointB() {
        return pointB;
    }

    public PointF getPointC() {
        return pointC;
    }
}
