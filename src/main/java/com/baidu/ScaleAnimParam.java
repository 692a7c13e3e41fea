/*
 * Animation parameter for scaling a layer on two axes. It holds a start and end node pair, read as
 * x and y scale in percent, and an interpolator id for each axis. It also holds a pivot, taken as
 * percents of the saved bounds in phase 0 or as pixel offsets from its left and top in phase 1.
 * createValue snapshots the node values into AnimValues. applyFrame then rescales
 * layerState.savedBounds in place around the pivot for a given progress. applyRect uses both to
 * get the rectangle covering two progress points. In phase 1, isValid passes only after setFrames
 * has supplied the pixel pivot.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScaleAnimParam extends AnimParam {
    public AnimNode[] startNodes;
    public AnimNode[] endNodes;

    /**
     * Pivot position as percent of the saved bounds' width and height. The default 50, 50 is the
     * centre.
     */
    public int[] basePercents;
    public byte startInterpolator;
    public byte endInterpolator;
    /**
     * Pivot offset in pixels from the left and top of the saved bounds, used only in phase 1. It
     * stays null until setFrames runs while phase is 1.
     */
    public int[] scaledSizes;

    public ScaleAnimParam(byte type) {
        super(type);
        AppMethodBeat.i(93262);
        basePercents = new int[]{50, 50};
        scaledSizes = null;
        startInterpolator = 0;
        endInterpolator = 0;
        // The fields are set up before the check, but a wrong type still aborts construction with
        // an exception.
        if (type != 3) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("ScaleAnimParam must has type TYPE_SCALE");
            AppMethodBeat.o(93262);
            throw illegalArgumentException;
        }
        this.flags = 8;
        AppMethodBeat.o(93262);
    }

    @Override // com.baidu.AnimParam
    public void setKeys(AnimNode... animNodeArr) {
        // Fewer than two nodes clears the start pair, which makes isValid fail. Nodes past the
        // second are ignored.
        if (animNodeArr == null || animNodeArr.length < 2) {
            this.startNodes = null;
            return;
        }
        this.startNodes = new AnimNode[2];
        AnimNode[] animNodeArr2 = this.startNodes;
        animNodeArr2[0] = animNodeArr[0];
        animNodeArr2[1] = animNodeArr[1];
    }

    @Override // com.baidu.AnimParam
    public void setKeyFrames(AnimNode... animNodeArr) {
        if (animNodeArr == null || animNodeArr.length < 2) {
            this.endNodes = null;
            return;
        }
        this.endNodes = new AnimNode[2];
        AnimNode[] animNodeArr2 = this.endNodes;
        animNodeArr2[0] = animNodeArr[0];
        animNodeArr2[1] = animNodeArr[1];
    }

    @Override // com.baidu.AnimParam
    public void setValues(int[] iArr) {
        if (iArr != null && iArr.length >= 2) {
            // Each id is cast to a byte, so values outside the byte range wrap. An id of 0 means
            // linear, and applyFrame then uses the raw progress.
            this.startInterpolator = (byte) iArr[0];
            this.endInterpolator = (byte) iArr[1];
        }
    }

    @Override // com.baidu.AnimParam
    public void setStartValue(float f) {
        int[] iArr;
        // In phase 1 the pixel pivot is recomputed as the percents times f, truncated. For
        // example, basePercents 50 and f 2.0 give 100.
        if (this.phase == 1 && (iArr = this.scaledSizes) != null) {
            int[] iArr2 = this.basePercents;
            iArr[0] = (int) (iArr2[0] * f);
            iArr[1] = (int) (iArr2[1] * f);
        }
    }

    @Override // com.baidu.AnimParam
    public boolean isValid() {
        if (this.startNodes == null || this.endNodes == null) {
            return false;
        }
        // Both node pairs are required. In phase 1 the pixel pivot must also exist, because
        // applyFrame reads it without a check.
        return this.phase != 1 || this.scaledSizes != null;
    }

    @Override // com.baidu.AnimParam
    public AnimValues createValue() {
        AppMethodBeat.i(93356);
        int[] iArr = new int[2];
        int[] iArr2 = new int[2];
        AnimValues animValues = new AnimValues(iArr, iArr2);
        applyCallback(animValues);
        AppMethodBeat.o(93356);
        return animValues;
    }

    @Override // com.baidu.AnimParam
    public void applyCallback(AnimValues animValues) {
        AppMethodBeat.i(93344);
        int[] iArr = (int[]) animValues.startValue;
        int[] iArr2 = (int[]) animValues.endValue;
        for (int i = 0; i < 2; i++) {
            // Expects both node pairs to be set, as isValid checks. Each axis takes the current
            // intValue of its node.
            iArr[i] = this.startNodes[i].intValue();
            iArr2[i] = this.endNodes[i].intValue();
        }
        AppMethodBeat.o(93344);
    }

    @Override // com.baidu.AnimParam
    public void applyFrame(float f, AnimValues animValues, LayerState layerState) {
        int i;
        int i2;
        AppMethodBeat.i(93335);
        // The check is on bounds, but the pivot and the rescale both work on savedBounds.
        if (layerState.bounds == null) {
            AppMethodBeat.o(93335);
            return;
        }
        if (this.phase == 0) {
            // Phase 0 places the pivot x at a percent of the width. Phase 1 uses the stored pixel
            // offset. Either way it ends up as an absolute x.
            i = (layerState.savedBounds.width() * this.basePercents[0]) / 100;
            i2 = layerState.savedBounds.left;
        } else {
            i = this.scaledSizes[0];
            i2 = layerState.savedBounds.left;
        }
        int i3 = i + i2;
        int height = this.phase == 0 ? (layerState.savedBounds.height() * this.basePercents[1]) / 100 : this.scaledSizes[1];
        byte b = this.startInterpolator;
        float interpolation = b == 0 ? f : getInterpolator(b).getInterpolation(f);
        byte b2 = this.endInterpolator;
        float interpolation2 = b2 == 0 ? f : getInterpolator(b2).getInterpolation(f);
        int[] iArr = (int[]) animValues.startValue;
        int[] iArr2 = (int[]) animValues.endValue;
        // Each axis interpolates its own start and end percent and divides by 100 to get a factor.
        // For example, start 100, end 50 and linear progress 0.5 give 75, which is a factor of
        // 0.75.
        float f2 = (iArr[0] + (interpolation * (iArr2[0] - iArr[0]))) / 100.0f;
        float f3 = (iArr[1] + (interpolation2 * (iArr2[1] - iArr[1]))) / 100.0f;
        Rect rect = layerState.savedBounds;
        // scale pivot, relative to the current bounds
        int i4 = rect.top + height;
        // Each edge moves toward or away from the pivot by the factor. With bounds 0,0,200,100,
        // pivot 100,50 and factor 0.75, the result is 25,13,175,87. The int casts truncate toward
        // zero, so the top becomes 13 rather than 12.5.
        int i6 = (int) ((rect.left - i3) * f2) + i3;
        int i7 = (int) ((rect.right - i3) * f2) + i3;
        rect.set(i6, (int) ((rect.top - i4) * f3) + i4, i7, (int) ((rect.bottom - i4) * f3) + i4);
        AppMethodBeat.o(93335);
    }

    @Override // com.baidu.AnimParam
    public void applyRect(float f, float f2, Rect rect, Rect rect2) {
        AppMethodBeat.i(93350);
        // Works on its own LayerState and values, so the caller's rect is read but never scaled.
        LayerState layerState = new LayerState(rect);
        AnimValues createValue = createValue();
        applyCallback(createValue);
        applyFrame(f, createValue, layerState);
        rect2.set(layerState.savedBounds);
        // applyFrame rescales savedBounds in place, so this call runs between the two frames. The
        // second frame must not build on the first.
        layerState.restore();
        applyFrame(f2, createValue, layerState);
        // The result covers the scaled rect at both progress points.
        rect2.union(layerState.savedBounds);
        AppMethodBeat.o(93350);
    }

    @Override // com.baidu.AnimParam
    public void setFrames(int... iArr) {
        // Fewer than two values are ignored. The percents are always replaced. In phase 1 the same
        // two numbers are also kept as the pixel pivot, and its array is created on first use.
        if (iArr != null && iArr.length >= 2) {
            int[] iArr2 = this.basePercents;
            iArr2[0] = iArr[0];
            iArr2[1] = iArr[1];
            if (this.phase == 1) {
                if (this.scaledSizes == null) {
                    this.scaledSizes = new int[2];
                }
                int[] iArr3 = this.scaledSizes;
                iArr3[0] = iArr[0];
                iArr3[1] = iArr[1];
            }
        }
    }
}
