/*
 * Merges the hotspots of visible targets into one bounding rectangle that acts as a single hover
 * region. bounds starts as an empty rect, so updateRegions has to run before containsPoint or
 * getRects give any hit. translateTarget shifts the shadow view by the pointer offset scaled by a
 * decor or per-shadow coefficient.
 */
package com.vivo.widget.hover.scene;

import android.graphics.Rect;
import android.view.View;

import com.baidu.ShadowImageView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.widget.hover.base.Scene;
import com.vivo.widget.hover.view.TargetView;

import java.util.ArrayList;
import java.util.List;

/**
 * A monolithic response over the bounding rect of all visible views contained
 */
public class SingleScene extends Scene {
    public final Rect bounds;

    public SingleScene() {
        AppMethodBeat.i(32781);
        bounds = new Rect();
        AppMethodBeat.o(32781);
    }

    @Override
    public void translateTarget(int offsetX, int offsetY, int animationX, int animationY,
                                Rect targetBounds, TargetView currentTarget,
                                ShadowImageView shadowView) {
        AppMethodBeat.i(32794);
        // For a non-decor shadow whose move coefficient is 0.05, an offsetY of 40 adds 2 to
        // translationY.
        float coeffX = shadowView.isDecorStyle() ? decorCoefficientX : shadowView.getMoveCoefficientX();
        float coeffY = shadowView.isDecorStyle() ? decorCoefficientY : shadowView.getMoveCoefficientY();
        float translateX = offsetX * coeffX;
        float translateY = offsetY * coeffY;
        // Adds to the existing translation, so successive offsets build up rather than replace
        // each other.
        shadowView.setTranslationX(shadowView.getTranslationX() + translateX);
        shadowView.setTranslationY(shadowView.getTranslationY() + translateY);
        AppMethodBeat.o(32794);
    }

    @Override
    public boolean containsPoint(int x, int y, Scene childScene) {
        AppMethodBeat.i(32797);
        boolean result = bounds.contains(x, y);
        AppMethodBeat.o(32797);
        return result;
    }

    @Override
    public void updateRegions(List<TargetView> targetViews) {
        AppMethodBeat.i(32806);
        // Min starts at MAX_VALUE and max at 0; if nothing qualifies, the result has left > right
        // and Rect treats it as empty.
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = 0;
        int maxY = 0;

        for (int i = 0; i < targetViews.size(); i++) {
            // Hidden targets and those with an empty hotspot or outer rect do not widen the
            // bounds.
            if (targetViews.get(i).getTargetView().getVisibility() == View.VISIBLE
                    && !(targetViews.get(i).getHotSpot().isEmpty())
                    && !(targetViews.get(i).getOuterRect().isEmpty())) {
                Rect hot = targetViews.get(i).getHotSpot();
                minX = Math.min(minX, hot.left);
                minY = Math.min(minY, hot.top);
                maxX = Math.max(maxX, hot.right);
                maxY = Math.max(maxY, hot.bottom);
            }
        }

        // set writes into the same final Rect, so lists earlier returned by getRects change too.
        bounds.set(minX, minY, maxX, maxY);
        AppMethodBeat.o(32806);
    }

    @Override
    public List<Rect> getRects() {
        AppMethodBeat.i(32811);
        // Wraps the live bounds rect in a fresh list; the rect itself is not copied.
        List<Rect> rects = new ArrayList();
        rects.add(bounds);
        AppMethodBeat.o(32811);
        return rects;
    }
}
