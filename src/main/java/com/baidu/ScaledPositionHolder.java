package com.baidu;

import java.util.ArrayList;
import java.util.List;

/** The scaled positions of a candidate region's items; released with the region. */
public class ScaledPositionHolder {
    public final List<ScaledPosition> positions = new ArrayList<>();

    /** Scales every position. */
    public void scale(float x, float y) {
        for (ScaledPosition p : positions) {
            p.scale(x, y);
        }
    }

    public void release() {
        positions.clear();
    }
}
