/*
 * Splits sorted targets into runs of nearby hotspots and treats each run as one hover region.
 * updateRegions rebuilds the region list from scratch, containsPoint reports a hit when any region
 * holds the point, and translateTarget moves the shadow by a coefficient-scaled share of the
 * offset.
 */
package com.vivo.widget.hover.scene;

import android.graphics.Rect;

import com.baidu.ShadowImageView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.widget.hover.base.Scene;
import com.vivo.widget.hover.view.TargetView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A special case where the response can be at least one area, such as collection
 */
public class SegmentScene extends Scene {
    /**
     * Rebuilt in place by updateRegions and returned as-is by getRects, so holders of that list
     * see later rebuilds.
     */
    public final List<Rect> regions;

    public SegmentScene() {
        AppMethodBeat.i(35386);
        regions = new ArrayList();
        AppMethodBeat.o(35386);
    }

    @Override
    public void translateTarget(int offsetX, int offsetY, int animationX, int animationY,
                                Rect targetBounds, TargetView currentTarget,
                                ShadowImageView shadowView) {
        AppMethodBeat.i(35409);
        float coeffX = shadowView.isDecorStyle() ? decorCoefficientX : shadowView.getMoveCoefficientX();
        float coeffY = shadowView.isDecorStyle() ? decorCoefficientY : shadowView.getMoveCoefficientY();
        float translateX = offsetX * coeffX;
        float translateY = offsetY * coeffY;
        shadowView.setTranslationX(shadowView.getTranslationX() + translateX);
        shadowView.setTranslationY(shadowView.getTranslationY() + translateY);
        AppMethodBeat.o(35409);
    }

    @Override
    public boolean containsPoint(int x, int y, Scene childScene) {
        AppMethodBeat.i(35418);

        boolean result = false;
        for (Rect region : regions) {
            if (region.contains(x, y)) {
                result = true;
                break;
            }
        }

        AppMethodBeat.o(35418);
        return result;
    }

    @Override
    public void updateRegions(List<TargetView> targetViews) {
        AppMethodBeat.i(35427);
        // Rect of children must in order
        Collections.sort(targetViews);

        regions.clear();
        // An empty target list leaves no regions, so containsPoint returns false for every point.
        if (targetViews.size() != 0) {

            Rect rect = new Rect(targetViews.get(0).getHotSpot());

            for (int i = 0; i < targetViews.size() - 1; i++) {
                Rect cur = targetViews.get(i).getHotSpot();
                Rect next = targetViews.get(i + 1).getHotSpot();
                // A gap wider than the current hotspot starts a new region
                if (next.left - cur.right > cur.width()) {
                    // A copy is stored because rect is reused for the next run.
                    regions.add(new Rect(rect));
                    rect.set(next);
                } else {
                    rect.union(next);
                }
            }

            // The last run is never closed inside the loop, so it is added here; a single target
            // yields one region equal to its hotspot.
            regions.add(new Rect(rect));
        }
        AppMethodBeat.o(35427);
    }

    @Override
    public List<Rect> getRects() {
        return regions;
    }
}
