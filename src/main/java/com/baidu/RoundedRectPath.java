/*
 * Models the outline of a rounded rectangle as eight segments, with corner arcs at even indices
 * and straight sides at odd ones, and maps a progress fraction to a point on it. The constructor
 * stores the geometry and calls computeSegments, which fills segmentLengths, totalLength and the
 * four corner-circle centres. getPointAt locates the segment holding the progress,
 * getPointOnSegment places the point inside it, and rotatePoint turns it by rotation radians about
 * the centre. Changing the public geometry fields later needs another computeSegments call before
 * the cached lengths and centres match.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 圆角矩形曲线
 */
public class RoundedRectPath {

    /**
     * 圆角矩形的中心 X 坐标
     */
    public float centerX;
    /**
     * 圆角矩形的中心 Y 坐标
     */
    public float centerY;
    /**
     * 圆角半径
     */
    public float cornerRadius;
    /**
     * 圆角矩形宽度
     */
    public float width;
    /**
     * 圆角矩形高度
     */
    public float height;
    /**
     * 旋转
     */
    public double rotation;
    /**
     * 初始偏移比例
     */
    public float phaseOffset;
    /**
     * 绘制方向
     */
    public float direction = 1.0f;

    //每段路径的长度
    public double[] segmentLengths = new double[8];
    // 总长度
    public double totalLength;
    // 四个圆角的圆心
    public float[][] anchorPoints = new float[4][2];

    public RoundedRectPath(float centerX, float centerY, float cornerRadius,
            float width, float height, double rotation, float phaseOffset, float direction) {
        AppMethodBeat.i(67578);
        this.centerX = centerX;
        this.centerY = centerY;
        this.cornerRadius = cornerRadius;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.phaseOffset = phaseOffset;
        this.direction = direction;
        computeSegments();
        AppMethodBeat.o(67578);
    }

    /**
     * 计算分段信息（直线部分和圆角部分）
     */
    public final void computeSegments() {
        // For example, width 100, height 60 and radius 10 give arcs of about 15.71, horizontals of
        // 80 and verticals of 40, so totalLength is about 302.83.
        totalLength = 0;
        for (int i = 0; i < segmentLengths.length; i++) {
            if (i % 2 == 0) {
                // 圆角部分的弧长
                segmentLengths[i] = (Math.PI * cornerRadius) / 2;
            } else if (i == 1 || i == 5) {
                // 顶部和底部
                segmentLengths[i] = width - 2 * cornerRadius;
            } else {
                // 左侧和右侧
                segmentLengths[i] = height - 2 * cornerRadius;
            }
            totalLength += segmentLengths[i];
        }

        // 定义四个角点（顺时针）
        anchorPoints[0][0] = centerX - width / 2 + cornerRadius;
        // Each anchor is inset by cornerRadius from both edges. Anchor 0 has the smallest x and y,
        // 1 the largest x and smallest y, 2 the largest of both, and 3 the smallest x and largest
        // y.
        anchorPoints[0][1] = centerY - height / 2 + cornerRadius;
        anchorPoints[1][0] = centerX + width / 2 - cornerRadius;
        anchorPoints[1][1] = centerY - height / 2 + cornerRadius;
        anchorPoints[2][0] = centerX + width / 2 - cornerRadius;
        anchorPoints[2][1] = centerY + height / 2 - cornerRadius;
        anchorPoints[3][0] = centerX - width / 2 + cornerRadius;
        anchorPoints[3][1] = centerY + height / 2 - cornerRadius;
    }

    /**
     * 在给定动画进度比例下，计算对应的点坐标
     */
    public float[] getPointAt(float progress) {
        // Adding phaseOffset and then subtracting the floor wraps the value into [0, 1). For
        // example, 0.9 with offset 0.25 becomes 0.15, and -0.2 becomes 0.8.
        AppMethodBeat.i(67617);
        // 初始偏移比例
        progress += phaseOffset;

        // 确保进度在0到1之间
        progress -= (float) Math.floor(progress);

        int segment = 0;
        double length = 0;
        // The forward walk stops at the first segment whose cumulative share reaches progress, and
        // length is the distance left to that segment's end. With the sizes above and progress 0.1
        // the target is 30.28; segment 0 ends at 15.71 and segment 1 at 95.71, giving segment 1
        // with length 65.43.
        if (direction == 1) {
            double accumulatedLength = 0;
            for (int i = 0; i < segmentLengths.length; i++) {
                accumulatedLength += segmentLengths[i];
                if ((accumulatedLength / totalLength) >= progress) {
                    segment = i;
                    length = accumulatedLength - (progress * totalLength);
                    break;
                }
            }
        } else {
            double accumulatedLength = 0;
            // The reverse walk accumulates from segment 7 downward using the same test, so length
            // is measured back to the segment's start in forward order.
            for (int i = segmentLengths.length - 1; i >= 0; i--) {
                accumulatedLength += segmentLengths[i];
                if ((accumulatedLength / totalLength) >= progress) {
                    segment = i;
                    length = accumulatedLength - (progress * totalLength);
                    break;
                }
            }
        }

        float[] point = getPointOnSegment(segment, length);
        point = rotatePoint(point);
        AppMethodBeat.o(67617);
        return point;
    }

    public final float[] getPointOnSegment(int segment, double length) {

        AppMethodBeat.i(67677);
        // Forward, percentage is 1 at a segment's start and 0 at its end. Continuing the example,
        // 65.43 / 80 gives about 0.818.
        double percentage = length / segmentLengths[segment];
        float x = 0;
        float y = 0;
        float t = 0;
        float angle = 0;
        float percent = 0;
        // On an arc, sin and cos of a quarter turn scaled by percentage keep the point
        // cornerRadius from the anchor. Each corner case swaps the two values by direction, so
        // reverse motion runs along the arc the opposite way.
        if (segment % 2 == 0) {
            // 圆角弧
            double radians = (Math.PI / 2) * percentage;
            percent = (float) Math.sin(radians);
            angle = (float) Math.cos(radians);

        } else {
            // 线段
            t = (float) (1 - percentage);
            if (direction == -1) {
                t = (float) percentage;
            }
            percent = 0;
            angle = 0;
        }

        float[] point = new float[2];
        switch (segment) {
            case 0:
                // 左上角圆角
                if (direction == 1) {
                    x = anchorPoints[0][0] - percent * cornerRadius;
                    y = anchorPoints[0][1] - angle * cornerRadius;
                } else {
                    x = anchorPoints[0][0] - angle * cornerRadius;
                    y = anchorPoints[0][1] - percent * cornerRadius;
                }

                break;
            case 1:
                // 顶部边
                x = lerp(anchorPoints[0][0], anchorPoints[1][0], t);
                // Straight sides lie cornerRadius outside the anchors, so the top edge subtracts
                // it from y, and sides 3, 5 and 7 offset x or y the same way.
                y = lerp(anchorPoints[0][1] - cornerRadius, anchorPoints[1][1] - cornerRadius, t);
                break;
            case 2:
                // 右上角圆角
                if (direction == 1) {
                    x = anchorPoints[1][0] + angle * cornerRadius;
                    y = anchorPoints[1][1] - percent * cornerRadius;
                } else {
                    x = anchorPoints[1][0] + percent * cornerRadius;
                    y = anchorPoints[1][1] - angle * cornerRadius;
                }

                break;
            case 3:
                // 右侧边
                x = lerp(anchorPoints[1][0] + cornerRadius, anchorPoints[2][0] + cornerRadius, t);
                y = lerp(anchorPoints[1][1], anchorPoints[2][1], t);
                break;
            case 4:
                // 右下角圆角
                if (direction == 1) {
                    x = anchorPoints[2][0] + percent * cornerRadius;
                    y = anchorPoints[2][1] + angle * cornerRadius;
                } else {
                    x = anchorPoints[2][0] + angle * cornerRadius;
                    y = anchorPoints[2][1] + percent * cornerRadius;
                }

                break;
            case 5:
                // 底部边
                x = lerp(anchorPoints[2][0], anchorPoints[3][0], t);
                y = lerp(anchorPoints[2][1] + cornerRadius, anchorPoints[3][1] + cornerRadius, t);
                break;
            case 6:
                // 左下角圆角
                if (direction == 1) {
                    x = anchorPoints[3][0] - angle * cornerRadius;
                    y = anchorPoints[3][1] + percent * cornerRadius;
                } else {
                    x = anchorPoints[3][0] - percent * cornerRadius;
                    y = anchorPoints[3][1] + angle * cornerRadius;
                }

                break;
            case 7:
                // 左侧边
                x = lerp(anchorPoints[3][0] - cornerRadius, anchorPoints[0][0] - cornerRadius, t);
                y = lerp(anchorPoints[3][1], anchorPoints[0][1], t);
                break;
            // An index outside 0 to 7 leaves the point at (0, 0).
            default:
                break;
        }
        point[0] = x;
        point[1] = y;
        AppMethodBeat.o(67677);
        return point;
    }

    // 线性插值辅助方法
    public final void lerpInto(float startX, float startY, float endX, float endY, float t, float[] point) {
        // t 0 gives the start, t 1 the end. The result is written into the caller's two-element
        // array.
        point[0] = startX * (1 - t) + endX * t;
        point[1] = startY * (1 - t) + endY * t;
    }

    private float lerp(float a, float b, float t) {
        // For example, lerp(-40, 40, 0.25) is -20.
        return a * (1 - t) + b * t;
    }

    // 旋转点
    public final float[] rotatePoint(float[] point) {
        // Rotates about (centerX, centerY) and returns a new array. For example, rotation π/2
        // about (0, 0) moves (10, 0) to (0, 10).
        AppMethodBeat.i(67690);
        float x = (float) ((point[0] - centerX) * Math.cos(rotation) - (point[1] - centerY) * Math
                .sin(rotation) + centerX);
        float y = (float) ((point[0] - centerX) * Math.sin(rotation) + (point[1] - centerY) * Math
                .cos(rotation) + centerY);
        AppMethodBeat.o(67690);
        return new float[]{x, y};
    }
}
