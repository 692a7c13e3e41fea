/*
 * Holds a layer's alpha, bounds, transform matrix and level, with a saved copy alongside each of
 * the first three. Within this class bounds and savedBounds are always allocated together, as are
 * matrix and savedMatrix, so either field of a pair being non-null implies the other. copyFrom and
 * restore move values between the current and saved copies.
 */
package com.baidu;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LayerState {
    public int alpha = 255;
    public Rect bounds;
    /**
     * Lets a level of 0 be told apart from no level having been set.
     */
    public boolean levelSet = false;
    public int mLevel;
    public Matrix matrix;
    public int savedAlpha = 255;
    public Rect savedBounds;
    public Matrix savedMatrix;

    public LayerState() {
    }

    /**
     * A null rect leaves bounds untouched; otherwise the current and saved bounds take the same
     * values.
     */
    public void setBounds(Rect rect) {
        AppMethodBeat.i(129417);
        if (rect == null) {
            AppMethodBeat.o(129417);
            return;
        }
        if (this.bounds == null) {
            this.bounds = new Rect();
            this.savedBounds = new Rect();
        }
        this.bounds.set(rect);
        this.savedBounds.set(rect);
        AppMethodBeat.o(129417);
    }

    public boolean isLevelSet() {
        return this.levelSet;
    }

    /**
     * Alpha and bounds are written into their saved copies, while the matrix is reset from
     * savedMatrix; a pair that is null is skipped.
     */
    public void restore() {
        AppMethodBeat.i(129414);
        this.savedAlpha = this.alpha;
        if (!(this.bounds == null || this.savedBounds == null)) {
            this.savedBounds.set(this.bounds);
        }
        if (!(this.matrix == null || this.savedMatrix == null)) {
            this.matrix.set(this.savedMatrix);
        }
        AppMethodBeat.o(129414);
    }

    /**
     * Sets only alpha; savedAlpha stays at 255.
     */
    public LayerState(int i) {
        this.alpha = i;
    }

    public LayerState(Rect rect) {
        AppMethodBeat.i(129409);
        // Both fields get their own copy, so later changes to rect do not reach this state.
        this.bounds = new Rect(rect);
        this.savedBounds = new Rect(rect);
        AppMethodBeat.o(129409);
    }

    public void setBounds(int i, int i2, int i3, int i4) {
        AppMethodBeat.i(129421);
        if (this.bounds == null) {
            this.bounds = new Rect();
            this.savedBounds = new Rect();
        }
        this.bounds.set(i, i2, i3, i4);
        this.savedBounds.set(i, i2, i3, i4);
        AppMethodBeat.o(129421);
    }

    /**
     * When z is false, alpha, bounds and savedMatrix keep their own values, while savedAlpha,
     * level, savedBounds and matrix are still taken from layerState.
     */
    public void copyFrom(LayerState layerState, boolean z) {
        AppMethodBeat.i(129425);
        if (layerState == null) {
            AppMethodBeat.o(129425);
            return;
        }
        if (z) {
            this.alpha = layerState.alpha;
        }
        this.savedAlpha = layerState.savedAlpha;
        this.mLevel = layerState.mLevel;
        this.levelSet = layerState.levelSet;
        if (layerState.bounds != null) {
            if (this.bounds == null) {
                this.bounds = new Rect();
                this.savedBounds = new Rect();
            }
            if (z) {
                this.bounds.set(layerState.bounds);
            }
            this.savedBounds.set(layerState.savedBounds);
        }
        // The matrix pair is copied only when the source has a savedMatrix, even if its matrix
        // alone is set.
        if (layerState.savedMatrix != null) {
            if (this.savedMatrix == null) {
                this.savedMatrix = new Matrix();
                this.matrix = new Matrix();
            }
            if (z) {
                this.savedMatrix.set(layerState.savedMatrix);
            }
            this.matrix.set(layerState.matrix);
        }
        AppMethodBeat.o(129425);
    }

    public void setLevel(int i) {
        this.mLevel = i;
        this.levelSet = true;
    }

    public int getLevel() {
        return this.mLevel;
    }
}
