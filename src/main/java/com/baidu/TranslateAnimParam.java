package com.baidu;

import android.graphics.Rect;

/**
 * Moves the layer between a start and an end offset, in pixels: index 0 of each two-element pair
 * is the x offset and index 1 the y offset. Each frame shifts the saved bounds by the
 * interpolated offset.
 */
public class TranslateAnimParam extends AnimParam {
    public AnimNode[] startNodes;
    public AnimNode[] endNodes;

    public TranslateAnimParam(byte type) {
        super(type);
        if (type != 2) {
            throw new IllegalArgumentException("TranslateAnimParam must has type TYPE_TRANSLATE");
        }
        this.flags = 4;
    }

    @Override
    public void setKeys(AnimNode... nodes) {
        // Fewer than two nodes clears the start, which makes isValid() false.
        startNodes = nodes != null && nodes.length >= 2 ? new AnimNode[]{nodes[0], nodes[1]} : null;
    }

    @Override
    public void setKeyFrames(AnimNode... nodes) {
        endNodes = nodes != null && nodes.length >= 2 ? new AnimNode[]{nodes[0], nodes[1]} : null;
    }

    @Override
    public boolean isValid() {
        return startNodes != null && endNodes != null;
    }

    @Override
    public AnimValues createValue() {
        AnimValues values = new AnimValues(new int[2], new int[2]);
        applyCallback(values);
        return values;
    }

    @Override
    public void applyCallback(AnimValues values) {
        int[] start = (int[]) values.startValue;
        int[] end = (int[]) values.endValue;
        for (int i = 0; i < 2; i++) {
            start[i] = startNodes[i].getValue();
            end[i] = endNodes[i].getValue();
        }
    }

    @Override
    public void applyFrame(float progress, AnimValues values, LayerState layerState) {
        if (layerState.bounds == null || layerState.savedBounds == null) {
            return;
        }
        int[] start = (int[]) values.startValue;
        int[] end = (int[]) values.endValue;
        int dx = (int) (start[0] + progress * (end[0] - start[0]));
        int dy = (int) (start[1] + progress * (end[1] - start[1]));
        layerState.bounds.set(layerState.savedBounds);
        layerState.bounds.offset(dx, dy);
    }

    @Override
    public void applyRect(float interpolatedTime, float progress, Rect originalRect, Rect result) {
        // The end offset, so that the rect covers where the layer finishes.
        result.set(originalRect);
        if (endNodes != null) {
            result.offset(endNodes[0].getValue(), endNodes[1].getValue());
        }
    }
}
