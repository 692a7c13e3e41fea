/*
 * Adapts a FacadeRenderer to the AnimRenderer interface by storing a renderer, a draw mode, a
 * FacadeState and an offset, and letting the mode pick which of the renderer's drawing calls draw
 * makes. Mode 0 compares the layer's current bounds with its saved bounds. When their sizes
 * differ, it draws the background at the saved bounds and then draws the content at the current
 * bounds through a canvas matrix that maps them onto the saved bounds. setEnabled only forwards
 * visibility to the renderer.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.enumtype.FacadeState;

public class FacadeDrawable implements AnimRenderer {
    /**
     * Shared by all instances and created by the first constructor call; no code in this class
     * reads it.
     */
    public static Rect scratchRect;
    public FacadeRenderer drawer;
    /**
     * Selects the branch in draw: 0 means scaled or plain drawing, 1 means drawWithAlpha with the
     * offset, 2 means background only and 5 means a plain draw; any other value draws nothing.
     */
    public byte drawMode;
    public FacadeState state;
    /**
     * Passed only to drawWithAlpha, so it matters only in mode 1.
     */
    public int offset;

    public FacadeDrawable(FacadeRenderer facadeRenderer, byte b, FacadeState facadeState) {
        this(facadeRenderer, b, facadeState, 0);
    }

    public FacadeDrawable(FacadeRenderer facadeRenderer, byte b, FacadeState facadeState, int i) {
        AppMethodBeat.i(118864);
        this.drawer = facadeRenderer;
        this.drawMode = b;
        this.state = facadeState;
        this.offset = i;
        if (scratchRect == null) {
            scratchRect = new Rect();
        }
        AppMethodBeat.o(118864);
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(118894);
        FacadeRenderer facadeRenderer = this.drawer;
        if (facadeRenderer != null) {
            facadeRenderer.setVisible(enabled);
        }
        AppMethodBeat.o(118894);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, LayerState layerState) {
        AppMethodBeat.i(118887);
        byte b = this.drawMode;
        if (b != 0) {
            if (b == 1) {
                this.drawer.drawWithAlpha(canvas, paint, layerState.savedBounds, this.state, this.offset);
            } else if (b == 2) {
                this.drawer.drawBackground(canvas, paint, layerState.savedBounds, this.state);
            } else if (b == 5) {
                this.drawer.draw(canvas, paint, layerState.savedBounds, this.state);
            }
        } else {
            float scaleX;
            float scaleY;
            // A missing or zero-sized current bounds falls back to scale 1, which avoids dividing
            // by zero and sends drawing down the plain drawWithPaint path.
            if (layerState.bounds == null || layerState.bounds.width() == 0 || layerState.bounds.height() == 0) {
                scaleX = 1.0f;
                scaleY = 1.0f;
            } else {
                scaleX = ((float) layerState.savedBounds.width()) / ((float) layerState.bounds.width());
                scaleY = ((float) layerState.savedBounds.height()) / ((float) layerState.bounds.height());
            }
            // The background is drawn at savedBounds before the canvas is transformed, so only the
            // content drawn next is stretched.
            if (scaleX != 1.0f || scaleY != 1.0f) {
                this.drawer.drawBackground(canvas, paint, layerState.savedBounds, this.state);
                int dx = layerState.savedBounds.left - layerState.bounds.left;
                int dy = layerState.savedBounds.top - layerState.bounds.top;
                // scale around the bounds origin, then translate so bounds maps onto savedBounds
                Matrix matrix = new Matrix();
                // Example: bounds left 0 width 100, savedBounds left 10 width 50 gives s = 0.5 and
                // dx = 10, mapping 0 to 10 and 100 to 60.
                matrix.postScale(scaleX, scaleY, (float) layerState.bounds.left, (float) layerState.bounds.top);
                matrix.postTranslate((float) dx, (float) dy);
                // save and restore confine the matrix to this one content draw, so later drawing
                // on the canvas is not scaled.
                canvas.save();
                canvas.concat(matrix);
                this.drawer.draw(canvas, paint, layerState.bounds, this.state);
                canvas.restore();
            } else {
                // Sizes match, so no transform is needed; the same paint is passed for both paint
                // arguments.
                this.drawer.drawWithPaint(canvas, paint, paint, layerState.savedBounds, this.state);
            }
        }
        AppMethodBeat.o(118887);
    }
}
