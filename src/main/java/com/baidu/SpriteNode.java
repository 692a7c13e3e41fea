/*
 * An animated drawable sprite. initialize measures the drawable and places it around a centre
 * point, and setInterpolators sets the start time and the per-frame modifiers. Then, for each
 * frame, update recomputes position, scale, alpha and rotation from elapsed time, and draw renders
 * with a matrix built from those values. interpolators must be set before update runs, and update
 * must run before draw so the transform fields are current.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class SpriteNode {
    public List<PointF> pathPoints;
    public long timeLimit;
    public long duration;
    public long startTime;
    public List<SpriteInterpolator> interpolators;
    public Rect mBounds;
    public Drawable drawable;
    public int width;
    public int height;
    public float startX;
    public float startY;
    public float translateX;
    public float translateY;
    public SpriteLimit scaleLimit;
    public SpriteLimit alphaLimit;
    public SpriteLimit translateXLimit;
    public SpriteLimit translateYLimit;
    public SpriteLimit rotationLimit;
    public float velocityX;
    public float velocityY;
    public float accelerationX;
    public float accelerationY;
    public float startScale;
    public float scale;
    public float scaleVelocity;
    public int startAlpha;
    public int alpha;
    public float alphaVelocity;
    public float startRotation;
    public float rotation;
    public float rotationVelocity;
    public Matrix mMatrix;

    /**
     * Returns false and sets nothing when there is no drawable. Otherwise it records the size, the
     * top-left start position and the duration.
     */
    public boolean initialize(long duration, float centerX, float centerY) {
        AppMethodBeat.i(67834);
        if (this.drawable == null) {
            AppMethodBeat.o(67834);
            return false;
        }
        // For a bitmap drawable the bitmap's pixel size is used instead of the intrinsic size.
        if (this.drawable instanceof BitmapDrawable) {
            this.width = ((BitmapDrawable) this.drawable).getBitmap().getWidth();
            this.height = ((BitmapDrawable) this.drawable).getBitmap().getHeight();
        } else {
            this.width = this.drawable.getIntrinsicWidth();
            this.height = this.drawable.getIntrinsicHeight();
        }
        // Converts the centre point to a top-left corner. For example, width 100 at centerX 200
        // gives startX 150. Integer division means width 101 also subtracts 50.
        this.startX = centerX - (this.width / 2);
        this.startY = centerY - (this.height / 2);
        this.translateX = this.startX;
        this.translateY = this.startY;
        this.duration = duration;
        AppMethodBeat.o(67834);
        return true;
    }

    public boolean update(long time) {
        AppMethodBeat.i(67849);
        long elapsed = time - this.startTime;
        // Returns false once more than duration has passed since startTime, leaving the fields
        // from the last frame in place. A time before startTime gives a negative elapsed value,
        // which still updates.
        if (elapsed > this.duration) {
            AppMethodBeat.o(67849);
            return false;
        }
        float elapsedF = elapsed;
        // Works in centre coordinates: start corner + half size + v·t + a·t², with t in raw time
        // units and no ½ factor. With velocityX 0.1 and t 500, the centre moves 50 to the right.
        this.translateX = this.startX + (this.width / 2) + (this.velocityX * elapsedF) + (this.accelerationX * elapsedF * elapsedF);
        this.translateY = this.startY + (this.height / 2) + (this.velocityY * elapsedF) + (this.accelerationY * elapsedF * elapsedF);
        // Scale, alpha and rotation rates are per 1000 time units. For example, alphaVelocity -510
        // at t 500 gives 255 - 255 = 0.
        this.scale = this.startScale + ((this.scaleVelocity * elapsedF) / 1000.0f);
        // The cast truncates toward zero before the clamps below, so alpha stays within 0 to 255.
        this.alpha = (int) (this.startAlpha + ((this.alphaVelocity * elapsedF) / 1000.0f));
        this.rotation = this.startRotation + ((this.rotationVelocity * elapsedF) / 1000.0f);
        if (this.scale < 0.0f) {
            this.scale = 0.0f;
        }
        if (this.alpha < 0) {
            this.alpha = 0;
        }
        if (this.alpha > 255) {
            this.alpha = 255;
        }
        // Interpolators run in list order with the centre-based values still in place, and they
        // can overwrite any field. Each one sees what the earlier ones wrote.
        for (int i = 0; i < this.interpolators.size(); i++) {
            this.interpolators.get(i).apply(this, elapsed);
        }
        // Converts the centre back to a top-left corner for draw().
        this.translateX -= (float) (this.width / 2);
        this.translateY -= (float) (this.height / 2);
        AppMethodBeat.o(67849);
        return true;
    }

    public void draw(Canvas canvas) {
        AppMethodBeat.i(67855);
        this.mMatrix.reset();
        // Rotation and scale pivot on the drawable's local centre, and the translation is applied
        // after both so the pivot is not moved.
        this.mMatrix.postRotate(this.rotation, this.width / 2, this.height / 2);
        this.mMatrix.postScale(this.scale, this.scale, this.width / 2, this.height / 2);
        this.mMatrix.postTranslate(this.translateX, this.translateY);
        canvas.save();
        canvas.concat(this.mMatrix);
        // Alpha is set on the drawable itself on each draw, before it paints inside the saved and
        // restored canvas state.
        this.drawable.setAlpha(this.alpha);
        this.drawable.draw(canvas);
        canvas.restore();
        AppMethodBeat.o(67855);
    }

    /**
     * Stores the list reference as given. update iterates it on each call, so it must not be null
     * by then.
     */
    public SpriteNode setInterpolators(long startTime, List<SpriteInterpolator> interpolators) {
        this.startTime = startTime;
        this.interpolators = interpolators;
        return this;
    }

    /**
     * Starts with no motion, scale 1, full opacity and no rotation, so a sprite with no rates set
     * stays still.
     */
    public SpriteNode() {
        AppMethodBeat.i(67824);
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        this.accelerationX = 0.0f;
        this.accelerationY = 0.0f;
        this.startScale = 1.0f;
        this.scale = 1.0f;
        this.scaleVelocity = 0.0f;
        this.startAlpha = 255;
        this.alpha = 255;
        this.alphaVelocity = 0.0f;
        this.startRotation = 0.0f;
        this.rotation = 0.0f;
        this.rotationVelocity = 0.0f;
        this.mMatrix = new Matrix();
        AppMethodBeat.o(67824);
    }
}
