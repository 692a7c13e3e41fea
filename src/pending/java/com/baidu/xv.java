package com.baidu;

import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class xv extends xz<PointF> {
    public Path path;
    public final xz<PointF> sourceKeyframe;

    /**
     * Copies b through f from the source keyframe and keeps the source for m and n used by
     * updatePath.
     */
    public xv(fu composition, xz<PointF> sourceKeyframe) {
        super(composition, sourceKeyframe.b, sourceKeyframe.c,
                sourceKeyframe.d, sourceKeyframe.e, sourceKeyframe.f);
        AppMethodBeat.i(46085);
        this.sourceKeyframe = sourceKeyframe;
        updatePath();
        AppMethodBeat.o(46085);
    }

    public void updatePath() {
        AppMethodBeat.i(46092);
        boolean samePoint = c != null && b != null && b.equals(c.x, c.y);
        // A path is built only when the end point exists and differs from the start. Otherwise
        // path keeps its previous value, which is null on first construction.
        if (c != null && !samePoint) {
            this.path = PathUtils2.createPath(b, c, sourceKeyframe.m, sourceKeyframe.n);
        }
        AppMethodBeat.o(46092);
    }

    public Path getPath() {
        return this.path;
    }
}
