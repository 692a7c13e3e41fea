/*
 * Maps animation progress through a curve running from (0,0) to (1,1). The constructor samples the
 * path into parallel x and y arrays at evenly spaced arc lengths. getInterpolation finds the input
 * among the x samples by binary search and linearly interpolates between the neighbouring y
 * values. The four-float constructor first builds that curve as a cubic Bézier.
 */
package com.baidu;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathProgressInterpolator implements Interpolator {
    /**
     * xValues[i] and yValues[i] form one sample; the search assumes xValues rises with i.
     */
    public final float[] xValues;
    public final float[] yValues;

    public PathProgressInterpolator(float controlx1, float controly1,
                                    float controlx2, float controly2) {
        this(createCubicPath(controlx1, controly1, controlx2, controly2));
    }

    public PathProgressInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        final float approximateResolution = 0.002f; // 减少此值以接近原始路径
        // For a straight diagonal of length about 1.414, 1.414/0.002 truncates to 707, giving 708
        // samples.
        int pointCount = (int) (pathLength / approximateResolution) + 1;
        xValues = new float[pointCount];
        yValues = new float[pointCount];
        float[] position = new float[2];
        for (int i = 0; i < pointCount; i++) {
            // Distance goes from 0 at the first index to the full length at the last, so both
            // endpoints are sampled.
            float distance = (i * pathLength) / (pointCount - 1);
            pathMeasure.getPosTan(distance, position, null);
            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    public static Path createCubicPath(float controlx1, float controly1,
                                       float controlx2, float controly2) {
        Path result = new Path();
        result.moveTo(0, 0);

        //控制点1以 0, 0 为原点, 其x y 轴分别对应原贝塞尔曲线中的 x y 轴。
        float controlxp1 = controlx1;
        float controlyp1 = controly1;
        //控制点 2 以 1, 1 为原点, 其x y 轴分别对应原贝塞尔曲线中的 x y 轴。
        float controlxp2 = controlx2;
        float controlyp2 = controly2;

        // Both control points reach cubicTo as given, in the same coordinates as the endpoints.
        result.cubicTo(controlxp1, controlyp1, controlxp2, controlyp2, 1, 1);
        return result;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) return 0f;
        if (input >= 1f) return 1f;

        // The loop shrinks low and high until they are neighbours with xValues[low] <= input <
        // xValues[high].
        int low = 0;
        int high = xValues.length - 1;

        // 二分查找
        while (high - low > 1) {
            int midpoint = (low + high) / 2;
            if (input < xValues[midpoint]) {
                high = midpoint;
            } else {
                low = midpoint;
            }
        }

        float xDiff = xValues[high] - xValues[low];
        // Equal x samples would divide by zero, so the lower y is used.
        if (xDiff == 0f) {
            return yValues[low];
        }
        // Example: x samples 0.4 and 0.6 with y 0.3 and 0.5 and input 0.45 give a fraction of 0.25
        // and a result of 0.35.
        float fraction = (input - xValues[low]) / xDiff;
        float start = yValues[low];
        float end = yValues[high];
        return start + (fraction * (end - start));
    }
}
