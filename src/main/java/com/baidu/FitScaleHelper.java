/*
 * Computes the scale at which an image fits its movement area, plus an upper scale limit, from
 * gesture Settings and a TransformState's rotation. applySettings must run first: it computes only
 * when image and viewport sizes are both known, else resets both values to 1. The getters and
 * clampScale read what it stored.
 */
package com.baidu;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.alexvasilkov.gestures.Settings;

public class FitScaleHelper {
    /**
     * Scratch objects shared by every instance and overwritten on each computeScale call.
     */
    public static final Matrix tempMatrix;
    public static final RectF tempRect;
    public boolean fitted;
    /**
     * Set from the settings' max zoom, then used as the upper bound in clampScale.
     */
    public float minScale;
    public float scale;

    static {
        AppMethodBeat.i(131571);
        tempMatrix = new Matrix();
        tempRect = new RectF();
        AppMethodBeat.o(131571);
    }

    public final void computeScale(TransformState transformState, Settings settings) {
        AppMethodBeat.i(131562);
        this.minScale = settings.getMaxZoom();
        float imageWidth = settings.getImageW();
        float imageHeight = settings.getImageH();
        float areaWidth = settings.getMovementAreaW();
        float areaHeight = settings.getMovementAreaH();
        float rotation = transformState.getRotation();
        // OUTSIDE rotates the area by the opposite angle, while other fits rotate the image; the
        // rotated bounding box is used, so at 90 degrees a 200x100 rectangle measures 100x200.
        if (settings.getFitMethod() == Settings.Fit.OUTSIDE) {
            tempMatrix.setRotate(-rotation);
            tempRect.set(0.0f, 0.0f, areaWidth, areaHeight);
            tempMatrix.mapRect(tempRect);
            areaWidth = tempRect.width();
            areaHeight = tempRect.height();
        } else {
            tempMatrix.setRotate(rotation);
            tempRect.set(0.0f, 0.0f, imageWidth, imageHeight);
            tempMatrix.mapRect(tempRect);
            imageWidth = tempRect.width();
            imageHeight = tempRect.height();
        }
        // A 200x100 image in a 400x300 area gives min(2, 3) = 2 by default, and 3 for OUTSIDE.
        float fitScale = Math.min(areaWidth / imageWidth, areaHeight / imageHeight);
        switch (settings.getFitMethod()) {
            case HORIZONTAL:
                fitScale = areaWidth / imageWidth;
                break;
            case VERTICAL:
                fitScale = areaHeight / imageHeight;
                break;
            case OUTSIDE:
                fitScale = Math.max(areaWidth / imageWidth, areaHeight / imageHeight);
                break;
            default:
                break;
        }
        // With max zoom 2 and fitScale 3, fill-viewport raises both values to 3; otherwise scale
        // is capped at 2.
        if (fitScale > this.minScale) {
            if (settings.isFillViewport()) {
                this.minScale = fitScale;
                this.scale = fitScale;
            } else {
                this.scale = this.minScale;
            }
        } else {
            this.scale = fitScale;
            // With zoom disabled the limit drops to the fit scale, leaving no zoom range.
            if (!settings.isZoomEnabled()) {
                this.minScale = this.scale;
            }
        }
        AppMethodBeat.o(131562);
    }

    public void applySettings(TransformState transformState, Settings settings) {
        AppMethodBeat.i(131560);
        this.fitted = settings.hasImageSize() && settings.hasViewportSize();
        if (this.fitted) {
            computeScale(transformState, settings);
        } else {
            this.minScale = 1.0f;
            this.scale = 1.0f;
        }
        AppMethodBeat.o(131560);
    }

    public boolean isFitted() {
        return this.fitted;
    }

    public float getScale() {
        return this.scale;
    }

    public float getMinScale() {
        return this.minScale;
    }

    public float clampScale(float value, float factor) {
        AppMethodBeat.i(131568);
        // Passes scale/factor and minScale*factor as bounds, so scale 2, minScale 4 and factor 2
        // give bounds 1 and 8.
        float clamp = TransformUtils.clamp(value, this.scale / factor, this.minScale * factor);
        AppMethodBeat.o(131568);
        return clamp;
    }
}
