/*
 * Rotates a layer's matrix from a start angle to an end angle, both taken from AnimNode values,
 * around a pivot given either as percentages of the layer's saved bounds or as an explicit point.
 * The base-class phase field picks the mode: in phase 0 applyFrame derives the pixel pivot on
 * every frame, and in phase 1 setFrames and setStartValue supply it. applyCallback copies the node
 * values into AnimValues and applyFrame interpolates them and posts the rotation. applyRect reuses
 * both on a scratch state to find the area the rotated rect covers at two progress values.
 */
package com.baidu;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 旋转动画， 支持两种：
 *      1. 绕最终图片的中心旋转
 *      2. 绕最终图片的自定义点旋转
 */

public class RotateAnimParam extends AnimParam {

    /**
     * Each node must yield an Integer number of degrees, because applyFrame casts both values and
     * fails on any other type.
     */
    public AnimNode startValue = AnimNode.DEFAULT, endValue = AnimNode.DEFAULT;
    /**
     * Pivot as a percentage of the saved bounds; phase 0 converts it to pixels, e.g. 50 on a layer
     * 200 wide gives 100.
     */
    public int[] pivotPercent = {50, 50};
    public int[] pivotPoint = null;

    public RotateAnimParam(byte type) {
        super(type);
        AppMethodBeat.i(127764);
        // Only type 1 is accepted; any other type throws before flags is set.
        if (type != 1) {
            IllegalArgumentException e = new IllegalArgumentException("RotateAnimParam must has type TYPE_ROTATE");
            AppMethodBeat.o(127764);
            throw e;
        }
        flags = 2;
        AppMethodBeat.o(127764);
    }

    @Override
    public void setKeys(AnimNode... nodes) {
        if (nodes != null && nodes.length >= 1)
            startValue = nodes[0];
    }

    @Override
    public void setKeyFrames(AnimNode... nodes) {
        if (nodes != null && nodes.length >= 1)
            endValue = nodes[0];
    }

    @Override
    public void setStartValue(float w) {
        // In phase 1 the pivot is rescaled from the stored percentages by the factor w, without
        // the division by 100 that phase 0 applies.
        if (phase == 1 && pivotPoint != null) {
            pivotPoint[0] = (int) (pivotPercent[0] * w);
            pivotPoint[1] = (int) (pivotPercent[1] * w);
        }
    }

    @Override
    public boolean isValid() {
        // Phase 1 needs an explicit pivot, since applyFrame derives one only in phase 0.
        return phase != 1 || pivotPoint != null;
    }

    @Override
    public void applyCallback(AnimValues value) {
        AppMethodBeat.i(127792);
        value.startValue = startValue.getValue();
        value.endValue = endValue.getValue();
        AppMethodBeat.o(127792);
    }

    @Override
    public void applyFrame(float value, AnimValues animValues, LayerState layerState) {
        AppMethodBeat.i(127789);
        // Returns without rotating when the layer has no bounds, even though the pivot itself
        // comes from savedBounds.
        if (layerState.bounds == null) {
            AppMethodBeat.o(127789);
            return;
        }

        if (phase == 0) {
            if (pivotPoint == null)
                pivotPoint = new int[2];
            pivotPoint[0] = pivotPercent[0] * layerState.savedBounds.width() / 100;
            pivotPoint[1] = pivotPercent[1] * layerState.savedBounds.height() / 100;
        }

        // Linear interpolation: start 0, end 90 and value 0.5 give 0 + 0.5 * 90 = 45 degrees.
        int start = (Integer) animValues.startValue;
        float end = value * ((Integer) animValues.endValue - start);
        float rotateDegrees = start + end;
        // Both matrices are created together the first time, so a state that has savedMatrix set
        // is expected to have matrix too.
        if (layerState.savedMatrix == null) {
            layerState.savedMatrix = new Matrix();
            layerState.matrix = new Matrix();
        }
        // The pivot is relative to the layer, so the saved bounds' top-left corner is added to
        // make it absolute; postRotate composes with whatever the matrix already holds, which is
        // why applyRect restores the state between its two frames.
        layerState.matrix.postRotate(rotateDegrees, pivotPoint[0] + layerState.savedBounds.left,
                pivotPoint[1] + layerState.savedBounds.top);
        AppMethodBeat.o(127789);
    }

    @Override
    public void applyRect(float thiz, float next, Rect trackRect, Rect updateRect) {
        AppMethodBeat.i(127795);
        // A scratch state keeps the real layer's matrix untouched while measuring.
        LayerState mLayerState = new LayerState();
        mLayerState.savedMatrix = new Matrix();
        mLayerState.matrix = new Matrix();
        RectF rectF = new RectF(trackRect);
        AnimValues values = createValue();
        applyCallback(values);
        // track layer rect at thiz
        applyFrame(thiz, values, mLayerState);
        // updateRect first gets the rect mapped at thiz, then is unioned with the rect mapped at
        // next, so it covers both positions.
        mLayerState.matrix.mapRect(rectF);
        updateRect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        // track layer rect at next
        rectF.set(trackRect);
        mLayerState.restore();
        applyFrame(next, values, mLayerState);
        mLayerState.matrix.mapRect(rectF);
        updateRect.union((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        AppMethodBeat.o(127795);
    }

    @Override
    public void setFrames(int... points) {
        // Fewer than two points leave everything unchanged; in phase 1 the same values are also
        // stored as the absolute pivot.
        if (points != null && points.length >= 2) {
            pivotPercent[0] = points[0];
            pivotPercent[1] = points[1];

            if (phase == 1) {
                if (pivotPoint == null)
                    pivotPoint = new int[2];
                pivotPoint[0] = points[0];
                pivotPoint[1] = points[1];
            }
        }
    }

    @Override
    public AnimValues createValue() {
        AppMethodBeat.i(127798);
        // The zero values are placeholders that applyCallback replaces right away with the node
        // values.
        AnimValues animValues = new AnimValues(0, 0);
        applyCallback(animValues);
        AppMethodBeat.o(127798);
        return animValues;
    }
}
