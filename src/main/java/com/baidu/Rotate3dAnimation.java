/*
 * Flips a view around the vertical axis through (centerX, centerY) while pushing it along Z. The
 * rotation angle moves from fromDegrees to toDegrees. The Camera is created in initialize, which
 * the Animation framework runs before applyTransformation, so applyTransformation depends on that
 * order.
 */
package com.baidu;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Rotate3dAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final float centerX;
    public final float centerY;
    public final float depth;
    public final boolean reverse;
    /**
     * Null until initialize runs, then reused for every frame.
     */
    public Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees,
            float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        AppMethodBeat.i(143717);
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        AppMethodBeat.o(143717);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        AppMethodBeat.i(143718);
        final float fromDegrees = this.fromDegrees;
        // Linear blend driven by the interpolated time; for example, 0 to 90 degrees at time 0.5
        // gives 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees)
                * interpolatedTime;
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translate and rotate from piling onto the camera's
        // state from earlier frames.
        camera.save();
        // With reverse set, the Z offset grows from 0 to depth; otherwise it shrinks from depth to
        // 0. For example, depth 300 at time 0.25 gives 75 reversed or 225 forward.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the centre to the origin before the rotation and back after it makes (centerX,
        // centerY) the pivot instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        AppMethodBeat.o(143718);
    }
}
