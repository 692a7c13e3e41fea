/*
 * Makes easing interpolators for the cubic curve from (0,0) to (1,1) with control points (x1,y1)
 * and (x2,y2). createInterpolator uses the platform PathInterpolator from Lollipop on and
 * PathInterpolatorImpl below it. The fallback samples the path once at construction into paired x
 * and y arrays; each getInterpolation call then finds the two samples around the input by binary
 * search and interpolates linearly between them.
 */
package com.baidu;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PathInterpolatorUtils {

    public static class PathInterpolatorImpl implements Interpolator {
        public final float[] xValues;
        public final float[] yValues;

        public PathInterpolatorImpl(Path path) {
            AppMethodBeat.i(14224);
            PathMeasure pathMeasure = new PathMeasure(path, false);
            float length = pathMeasure.getLength();
            // sample the path every 0.002 units of length
            int count = ((int) (length / 0.002f)) + 1;
            this.xValues = new float[count];
            this.yValues = new float[count];
            float[] pos = new float[2];
            for (int index = 0; index < count; index++) {
                // Sample 0 lands at the start of the path and sample count - 1 at its full length.
                pathMeasure.getPosTan((index * length) / (count - 1), pos, null);
                this.xValues[index] = pos[0];
                this.yValues[index] = pos[1];
            }
            AppMethodBeat.o(14224);
        }

        public static Path createCubicPath(float x1, float y1, float x2, float y2) {
            AppMethodBeat.i(14279);
            Path path = new Path();
            path.moveTo(0.0f, 0.0f);
            path.cubicTo(x1, y1, x2, y2, 1.0f, 1.0f);
            AppMethodBeat.o(14279);
            return path;
        }

        @Override // android.animation.TimeInterpolator
        public float getInterpolation(float f) {
            // Inputs outside 0..1 return the curve's end values directly, without searching.
            if (f <= 0.0f) {
                return 0.0f;
            }
            if (f >= 1.0f) {
                return 1.0f;
            }
            // binary search for the sampled segment containing f
            int low = 0;
            int high = this.xValues.length - 1;
            // The loop narrows low and high until they are adjacent, keeping f between their x
            // values; this assumes xValues rise with the index.
            while (high - low > 1) {
                int mid = (low + high) / 2;
                if (f < this.xValues[mid]) {
                    high = mid;
                } else {
                    low = mid;
                }
            }
            float highX = this.xValues[high];
            float[] xs = this.xValues;
            float range = highX - xs[low];
            // Two samples with the same x would divide by zero below, so the lower sample's y is
            // returned.
            if (range == 0.0f) {
                return this.yValues[low];
            }
            // With xs 0.4 and 0.5, f 0.43 and ys 0.2 and 0.3, fraction is 0.3 and the result 0.23.
            float fraction = (f - xs[low]) / range;
            float[] ys = this.yValues;
            float lowY = ys[low];
            return lowY + (fraction * (ys[high] - lowY));
        }

        public PathInterpolatorImpl(float x1, float y1, float x2, float y2) {
            this(createCubicPath(x1, y1, x2, y2));
            AppMethodBeat.i(14236);
            AppMethodBeat.o(14236);
        }
    }

    public static Interpolator createInterpolator(float x1, float y1, float x2, float y2) {
        AppMethodBeat.i(9290);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PathInterpolator pathInterpolator = new PathInterpolator(x1, y1, x2, y2);
            AppMethodBeat.o(9290);
            return pathInterpolator;
        }
        PathInterpolatorImpl pathInterpolatorImpl = new PathInterpolatorImpl(x1, y1, x2, y2);
        AppMethodBeat.o(9290);
        return pathInterpolatorImpl;
    }
}
