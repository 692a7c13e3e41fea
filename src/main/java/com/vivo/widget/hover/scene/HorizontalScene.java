/*
 * Treats a group of targets as one hotspot: updateRegions folds the hotspots of visible targets
 * into one bounding rectangle, containsPoint tests against it, and getRects exposes it.
 * translateTarget nudges the shadow view by a fraction of the pointer offset.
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
 * The monolithic response in the horizontal direction is implemented -
 * the hotspot is the bounding rect of all visible views contained
 */
public class HorizontalScene extends Scene {
    public final Rect bounds;

    public HorizontalScene() {
        // AppMethodBeat.i and .o with the same id bracket each method body for tracing.
        AppMethodBeat.i(31464);
        bounds = new Rect();
        AppMethodBeat.o(31464);
    }

    @Override
    public void translateTarget(int offsetX, int offsetY, int animationX, int animationY,
                                Rect targetBounds, TargetView currentTarget,
                                ShadowImageView shadowView) {
        AppMethodBeat.i(31497);
        // Decor style uses the scene's coefficient, otherwise the shadow's own; with offsetX 20
        // and the default 0.1, translationX grows by 2.
        float coeffX = shadowView.isDecorStyle() ? decorCoefficientX : shadowView.getMoveCoefficientX();
        float coeffY = shadowView.isDecorStyle() ? decorCoefficientY : shadowView.getMoveCoefficientY();
        float translateX = offsetX * coeffX;
        float translateY = offsetY * coeffY;
        // The shift is added to the current translation, so repeated calls accumulate.
        shadowView.setTranslationX(shadowView.getTranslationX() + translateX);
        shadowView.setTranslationY(shadowView.getTranslationY() + translateY);
        AppMethodBeat.o(31497);
    }

    @Override
    public boolean containsPoint(int x, int y, Scene childScene) {
        AppMethodBeat.i(31504);
        boolean result = bounds.contains(x, y);
        AppMethodBeat.o(31504);
        return result;
    }

    @Override
    public void updateRegions(List<TargetView> targetViews) {
        AppMethodBeat.i(31518);
        // With no qualifying target, bounds becomes (MAX_VALUE, MAX_VALUE, 0, 0), which Rect
        // treats as empty, so containsPoint returns false everywhere.
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = 0;
        int maxY = 0;

        for (int i = 0; i < targetViews.size(); i++) {
            // A target is skipped unless it is VISIBLE and both its hotspot and outer rect are
            // non-empty.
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

        bounds.set(minX, minY, maxX, maxY);
        AppMethodBeat.o(31518);
    }

    @Override
    public List<Rect> getRects() {
        AppMethodBeat.i(31521);
        // The list is new on each call, but it holds the live bounds rect, which the next
        // updateRegions overwrites in place.
        List<Rect> rects = new ArrayList();
        rects.add(bounds);
        AppMethodBeat.o(31521);
        return rects;
    }
}
