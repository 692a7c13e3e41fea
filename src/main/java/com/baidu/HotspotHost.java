package com.baidu;

import android.graphics.PointF;
import android.graphics.Rect;

/**
 * The hot spots of a particle animation: the mask lines that its config ("lineList") gives, which
 * ParticleConfigLoader reads into AnimParams.hotspots.
 */
public final class HotspotHost {

    private HotspotHost() {
    }

    /**
     * One mask line: the time it belongs to, its points (null when the config gave too few), and
     * the bounds (the animation's logical screen) that the points are given in.
     */
    public static class LineSpec {
        public long time;
        public PointF[] points;
        public Rect bounds;
    }
}
