/*
 * Scales a layer's canvas matrix as each axis moves from a start percent to an end percent, around
 * a pivot. setKeys and setKeyFrames set the start and end node pairs, setValues sets the per-axis
 * interpolators and setFrames sets the pivot. createValue resolves the nodes into int pairs via
 * applyCallback. applyFrame turns progress into a postScale on LayerState.matrix, and applyRect
 * runs two frames to bound the change.
 */
package com.baidu;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CanvasScaleAnimParam extends AnimParam {
    /**
     * Pivot as percent of the saved bounds width and height; the default 50,50 is the center.
     */
    public int[] pivotPercent = {50, 50};
    public int[] pivotPixels = null;
    /**
     * Interpolator ids: endInterpolator drives the y axis and startInterpolator the x axis; 0
     * means linear progress.
     */
    public byte endInterpolator = 0;
    /**
     * Start node pair, index 0 for x and 1 for y; null makes isValid false.
     */
    public AnimNode[] fromValues;
    public byte startInterpolator = 0;
    public AnimNode[] toValues;

    /**
     * Any type other than 4 throws.
     */
    public CanvasScaleAnimParam(byte type) {
        super(type);
        AppMethodBeat.i(58745);
        if (type == 4) {
            this.flags = 16;
            AppMethodBeat.o(58745);
            return;
        }
        IllegalArgumentException e = new IllegalArgumentException("CanvasScaleAnimParam must has type TYPE_CANVAS_SCALE");
        AppMethodBeat.o(58745);
        throw e;
    }

    @Override
    public void setKeys(AnimNode... keys) {
        // Fewer than two keys clears the pair; keys past the second are ignored.
        if (keys == null || keys.length < 2) {
            this.fromValues = null;
            return;
        }
        this.fromValues = new AnimNode[2];
        this.fromValues[0] = keys[0];
        this.fromValues[1] = keys[1];
    }

    @Override
    public void setKeyFrames(AnimNode... keys) {
        if (keys == null || keys.length < 2) {
            this.toValues = null;
            return;
        }
        this.toValues = new AnimNode[2];
        this.toValues[0] = keys[0];
        this.toValues[1] = keys[1];
    }

    @Override
    public void setValues(int[] values) {
        // A null or short array keeps the current interpolators.
        if (values != null && values.length >= 2) {
            this.startInterpolator = (byte) values[0];
            this.endInterpolator = (byte) values[1];
        }
    }

    @Override
    public void setFrames(int... frames) {
        if (frames != null && frames.length >= 2) {
            // Stored as percent, and in phase 1 also as the pixel pivot, since applyFrame derives
            // pixels only in phase 0.
            this.pivotPercent[0] = frames[0];
            this.pivotPercent[1] = frames[1];
            if (frames != null && this.phase == 1) {
                if (this.pivotPixels == null) {
                    this.pivotPixels = new int[2];
                }
                this.pivotPixels[0] = frames[0];
                this.pivotPixels[1] = frames[1];
            }
        }
    }

    @Override
    public void setStartValue(float factor) {
        // Example: percent 50 and factor 3.0 give 150; nothing happens until setFrames has created
        // pivotPixels.
        if (this.pivotPixels != null && this.phase == 1) {
            this.pivotPixels[0] = (int) (((float) this.pivotPercent[0]) * factor);
            this.pivotPixels[1] = (int) (((float) this.pivotPercent[1]) * factor);
        }
    }

    @Override
    public boolean isValid() {
        if (this.fromValues == null || this.toValues == null || (this.phase == 1 && this.pivotPixels == null)) {
            return false;
        }
        return true;
    }

    @Override
    public AnimValues createValue() {
        AppMethodBeat.i(58808);
        AnimValues value = new AnimValues(new int[2], new int[2]);
        applyCallback(value);
        AppMethodBeat.o(58808);
        return value;
    }

    @Override
    public void applyFrame(float factor, AnimValues value, LayerState state) {
        float xp;
        float yp;
        AppMethodBeat.i(58807);
        if (state.bounds == null) {
            AppMethodBeat.o(58807);
            return;
        }
        // In phase 0 the pivot is given in percent of the bounds
        if (this.phase == 0) {
            if (this.pivotPixels == null) {
                this.pivotPixels = new int[2];
            }
            // Integer math truncates: 50 percent of a width of 201 gives 100.
            this.pivotPixels[0] = (this.pivotPercent[0] * state.savedBounds.width()) / 100;
            this.pivotPixels[1] = (this.pivotPercent[1] * state.savedBounds.height()) / 100;
        }
        int[] from = (int[]) value.startValue;
        int[] to = (int[]) value.endValue;
        if (this.startInterpolator == 0) {
            xp = factor;
        } else {
            xp = AnimParam.getInterpolator(this.startInterpolator).getInterpolation(factor);
        }
        if (this.endInterpolator == 0) {
            yp = factor;
        } else {
            yp = AnimParam.getInterpolator(this.endInterpolator).getInterpolation(factor);
        }
        // Rates are percent over 100: from 100 to 200 at progress 0.5 gives x (100 + 100*0.5)/100
        // = 1.5, and from 100 to 50 gives y 0.75.
        float xRate = (((float) from[0]) + (((float) (to[0] - from[0])) * xp)) / 100.0f;
        float yRate = (((float) from[1]) + (((float) (to[1] - from[1])) * yp)) / 100.0f;
        if (state.savedMatrix == null) {
            state.savedMatrix = new Matrix();
            state.matrix = new Matrix();
        }
        // postScale stacks on what the matrix already holds, so param order matters. Pivot 100,50
        // with bounds left 10, top 20 scales around (110, 70).
        state.matrix.postScale(xRate, yRate, (float) (this.pivotPixels[0] + state.savedBounds.left), (float) (this.pivotPixels[1] + state.savedBounds.top));
        AppMethodBeat.o(58807);
    }

    @Override
    public void applyCallback(AnimValues value) {
        AppMethodBeat.i(58813);
        int[] from = (int[]) value.startValue;
        int[] to = (int[]) value.endValue;
        // Reads each node's current value, so calling it again refreshes the pair from the nodes.
        for (int i = 0; i < 2; i++) {
            from[i] = this.fromValues[i].getValue();
            to[i] = this.toValues[i].getValue();
        }
        AppMethodBeat.o(58813);
    }

    @Override
    public void applyRect(float last, float now, Rect rect, Rect affectedBounds) {
        AppMethodBeat.i(58817);
        LayerState state = new LayerState(rect);
        AnimValues value = createValue();
        applyCallback(value);
        // The result is the saved bounds after the last frame unioned with those after the now
        // frame.
        applyFrame(last, value, state);
        affectedBounds.set(state.savedBounds);
        state.restore();
        applyFrame(now, value, state);
        affectedBounds.union(state.savedBounds);
        AppMethodBeat.o(58817);
    }
}
