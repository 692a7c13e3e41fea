/*
 * A value object that pairs a click's local point, its global point and a bounds rectangle, with
 * equality over all three. equals compares each field with Objects.equals, so null fields are
 * tolerated there, while hashCode dereferences every field. PointF and Rect are mutable, so
 * changing one after the object is used as a map key changes its hash.
 */
package com.baidu;

import android.graphics.PointF;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Objects;

public final class SugClickExtraInfo {

    public final PointF clickPoint;
    public final PointF globalClickPoint;
    public final Rect bounds;

    public SugClickExtraInfo(PointF clickPoint, PointF globalClickPoint, Rect bounds) {
        AppMethodBeat.i(61219);
        this.clickPoint = clickPoint;
        this.globalClickPoint = globalClickPoint;
        this.bounds = bounds;
        AppMethodBeat.o(61219);
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final PointF getGlobalClickPoint() {
        return this.globalClickPoint;
    }

    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(61259);
        if (this == other) {
            AppMethodBeat.o(61259);
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SugClickExtraInfo)) {
            AppMethodBeat.o(61259);
            return false;
        }
        SugClickExtraInfo extraInfo = (SugClickExtraInfo) other;
        if (!Objects.equals(clickPoint, extraInfo.clickPoint)) {
            AppMethodBeat.o(61259);
            return false;
        }
        if (!Objects.equals(globalClickPoint, extraInfo.globalClickPoint)) {
            AppMethodBeat.o(61259);
            return false;
        }
        boolean boundsEqual = Objects.equals(bounds, extraInfo.bounds);
        AppMethodBeat.o(61259);
        if (!boundsEqual) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(61254);
        int result = clickPoint.hashCode();
        // Combines the hashes as (h1*31 + h2)*31 + h3, so field hashes 1, 2 and 3 give 33*31 + 3 =
        // 1026. A null field throws NullPointerException here.
        int result2 = ((((result * 31) + globalClickPoint.hashCode()) * 31) + bounds.hashCode());
        AppMethodBeat.o(61254);
        return result2;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(61249);
        String string = "SugClickExtraInfo(clickPoint=" + clickPoint + ", globalClickPoint=" + globalClickPoint + ", bounds=" + bounds + ")";
        AppMethodBeat.o(61249);
        return string;
    }
}
