/*
 * Abstract base for hover scenes: subclasses rebuild their hotspot rectangles from target views in
 * updateRegions, answer hit tests through containsPoint and getRects, and move the shadow view in
 * translateTarget. Subclasses read the public tuning fields directly; the defaults here return
 * null, do nothing or return fixed values.
 */
package com.vivo.widget.hover.base;

import android.graphics.Rect;
import android.view.View;

import com.baidu.ShadowImageView;
import com.vivo.widget.hover.view.TargetView;

import java.util.List;
import java.util.Map;

/**
 * Hover effect framework level, main effect calculation part.
 * It calculates the hotspot regions and the translation of the shadow view.
 * Subclasses implement it by how they want to show.
 *
 * @see com.vivo.widget.hover.scene.SingleScene
 * @see com.vivo.widget.hover.scene.HorizontalScene
 * @see com.vivo.widget.hover.scene.SegmentScene
 */
public abstract class Scene {
    /**
     * Read only by getDuration; getDurationFor returns a fixed 150 regardless of this field.
     */
    public long duration = 150;
    public float coefficientX = 0.05F;
    public float coefficientY = 0.05F;
    /**
     * The shown subclasses use these decor coefficients in translateTarget when the shadow view is
     * in decor style, instead of the shadow's own move coefficients.
     */
    public float decorCoefficientX = 0.1F;
    public float decorCoefficientY = 0.1F;

    public abstract void updateRegions(List<TargetView> targetViews);

    public Scene getChildScene(TargetView targetView) {
        return null;
    }

    public float getDecorCoefficientX() {
        return decorCoefficientX;
    }

    public float getDecorCoefficientY() {
        return decorCoefficientY;
    }

    public long getDuration() {
        return duration;
    }

    public long getDurationFor(TargetView targetView) {
        return 150;
    }

    public float getCoefficientX() {
        return coefficientX;
    }

    public float getCoefficientY() {
        return coefficientY;
    }

    /**
     * Returns a new two-element array on each call, X then Y, whatever the target.
     */
    public float[] getCoefficients(TargetView targetView) {
        return new float[]{coefficientX, coefficientY};
    }

    public abstract void translateTarget(int offsetX,
                                         int offsetY,
                                         int animationX,
                                         int animationY,
                                         Rect targetBounds,
                                         TargetView currentTarget,
                                         ShadowImageView shadowView);

    public void bindViews(Map<View, List<TargetView>> viewListMap) {
        return;
    }

    public abstract boolean containsPoint(int x, int y, Scene childScene);

    public abstract List<Rect> getRects();
}
