/*
 * Maps keyframe progress to a point a matching fraction of the way along the keyframe's path,
 * measured by length. It reuses one PathMeasure and one PointF across calls.
 */
package com.baidu;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointInterpolator extends KeyframeAnimator<PointF> {

    public final PointF pointBuffer = new PointF();
    public final float[] posTan = new float[2];

    public PathMeasure pathMeasure = new PathMeasure();

    /**
     * Keyframe whose path is currently set on {@link #pathMeasure}.
     */
    public PathKeyframe currentSegment;

    public PathPointInterpolator(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF computeValue(Keyframe<PointF> keyframe, float progress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.getPath();
        // Without a path, the keyframe's start value is returned unchanged.
        if (path == null) {
            return keyframe.startValue;
        }

        // A non-null value from the callback overrides the path lookup.
        if (valueCallback != null) {
            PointF value = (PointF) valueCallback.getValue(pathKeyframe.startFrame, pathKeyframe.endFrame.floatValue(),
                    pathKeyframe.startValue, pathKeyframe.endValue, getLinearKeyframeProgress(), progress, getProgress());
            if (value != null) {
                return value;
            }
        }

        // The path is re-measured only when the keyframe changes.
        if (currentSegment != pathKeyframe) {
            pathMeasure.setPath(path, false);
            currentSegment = pathKeyframe;
        }
        float length = pathMeasure.getLength();
        // Progress from 0 to 1 becomes a distance, so a length of 200 at progress 0.25 samples 50
        // units along the path.
        progress *= length;
        pathMeasure.getPosTan(progress, posTan, null);

        pointBuffer.set(posTan[0], posTan[1]);
        // The same PointF is returned each time and overwritten on the next call, so callers must
        // copy it to keep it.
        return pointBuffer;
    }
}
