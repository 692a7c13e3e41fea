/*
 * A keyframe of points that also carries a Path from its start point to its end point, curved by
 * the control points of the keyframe it was copied from; getPath returns that path.
 */
package com.baidu;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class xv extends Keyframe<PointF> {
    public Path path;
    public final Keyframe<PointF> sourceKeyframe;

    /**
     * Copies the values, interpolator and frames from the source keyframe and keeps the source for
     * the control points used by updatePath.
     */
    public xv(LottieComposition composition, Keyframe<PointF> sourceKeyframe) {
        super(composition, sourceKeyframe.startValue, sourceKeyframe.endValue,
                sourceKeyframe.interpolator, sourceKeyframe.startFrame, sourceKeyframe.endFrame);
        AppMethodBeat.i(46085);
        this.sourceKeyframe = sourceKeyframe;
        updatePath();
        AppMethodBeat.o(46085);
    }

    public void updatePath() {
        AppMethodBeat.i(46092);
        // No path is built when endValue is null or the two points are equal, so path keeps its
        // earlier value, which after construction is null.
        boolean samePoint = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        if (endValue != null && !samePoint) {
            this.path = Utils.createPath(startValue, endValue, sourceKeyframe.pathCp1, sourceKeyframe.pathCp2);
        }
        AppMethodBeat.o(46092);
    }

    public Path getPath() {
        return this.path;
    }
}
