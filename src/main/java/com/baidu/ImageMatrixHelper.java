package com.baidu;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Works out the matrix that an ImageView draws its drawable with, from the scale type and the
 * sizes of the drawable and of the view's content area.
 */
public final class ImageMatrixHelper {
    private ImageMatrixHelper() {
    }

    /**
     * Sets out to the drawable-to-content matrix of the given scale type; MATRIX takes the view's
     * own image matrix, and a drawable without a size fills the content area.
     */
    public static void applyScaleType(ImageView.ScaleType scaleType, int drawableWidth, int drawableHeight,
                                      int viewWidth, int viewHeight, Matrix imageMatrix, Matrix out) {
        out.reset();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            out.setScale((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        } else if (scaleType == ImageView.ScaleType.MATRIX) {
            if (imageMatrix != null) {
                out.set(imageMatrix);
            }
        } else if (scaleType == ImageView.ScaleType.CENTER) {
            out.setTranslate(Math.round((viewWidth - drawableWidth) * 0.5f), Math.round((viewHeight - drawableHeight) * 0.5f));
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            float scale;
            float dx = 0f;
            float dy = 0f;
            if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
                scale = (float) viewHeight / drawableHeight;
                dx = (viewWidth - drawableWidth * scale) * 0.5f;
            } else {
                scale = (float) viewWidth / drawableWidth;
                dy = (viewHeight - drawableHeight * scale) * 0.5f;
            }
            out.setScale(scale, scale);
            out.postTranslate(Math.round(dx), Math.round(dy));
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            float scale = Math.min(1.0f, Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight));
            out.setScale(scale, scale);
            out.postTranslate(Math.round((viewWidth - drawableWidth * scale) * 0.5f), Math.round((viewHeight - drawableHeight * scale) * 0.5f));
        } else {
            Matrix.ScaleToFit fit = scaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                    : scaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
            out.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight), new RectF(0, 0, viewWidth, viewHeight), fit);
        }
    }
}
