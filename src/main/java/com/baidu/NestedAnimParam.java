package com.baidu;

import android.graphics.Rect;

/**
 * A group of params (see {@link AnimParam#combine}): each child runs over its own window of the
 * group's time, from its start to its end share (0..1), side by side or one after another.
 */
public class NestedAnimParam extends AnimParam {
    public AnimParam[] params;
    public float[] starts;
    public float[] ends;

    public NestedAnimParam(byte type) {
        super(type);
    }

    @Override
    public void setSubParams(AnimParam[] params, float[] starts, float[] ends) {
        this.params = params;
        this.starts = starts;
        this.ends = ends;
    }

    @Override
    public int getCount() {
        return params == null ? 0 : params.length;
    }

    @Override
    public boolean isValid() {
        if (params == null || starts == null || ends == null) {
            return false;
        }
        for (AnimParam param : params) {
            if (param == null || !param.isValid()) {
                return false;
            }
        }
        return true;
    }

    /** The values of every child, one per child, in an AnimValues[] pair. */
    @Override
    public AnimValues createValue() {
        AnimValues[] children = new AnimValues[getCount()];
        for (int i = 0; i < children.length; i++) {
            children[i] = params[i].createValue();
        }
        return new AnimValues(children, children);
    }

    @Override
    public void applyCallback(AnimValues values) {
        AnimValues[] children = (AnimValues[]) values.startValue;
        for (int i = 0; i < children.length; i++) {
            params[i].applyCallback(children[i]);
        }
    }

    @Override
    public void applyFrame(float progress, AnimValues values, LayerState layerState) {
        AnimValues[] children = (AnimValues[]) values.startValue;
        for (int i = 0; i < getCount(); i++) {
            float start = starts[i];
            float end = ends[i];
            if (progress < start) {
                continue;
            }
            float local = end > start ? Math.min(1.0F, (progress - start) / (end - start)) : 1.0F;
            params[i].updateWithFlag(local, children[i], layerState, false);
        }
    }

    @Override
    public void applyRect(float interpolatedTime, float progress, Rect originalRect, Rect result) {
        Rect union = new Rect(originalRect);
        Rect child = new Rect();
        for (int i = 0; i < getCount(); i++) {
            params[i].computeRect(originalRect, child);
            union.union(child);
        }
        result.set(union);
    }
}
