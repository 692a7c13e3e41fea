/*
 * Draws a rectangle whose paint uses a BackgroundDiffusionInEffect shader with DST_IN blending, so
 * the node masks what is already drawn by the shader's alpha. Most setters forward one value
 * straight to a shader property, often under a different name, and setValues loads the shader
 * diameters plus the three radius fields. startAnimation queues four ValueAnimations in renderer
 * slot 1003. Two drive the shader's width and height scales from 0 to 0.5 and then on to 1. The
 * other two drive the gradient width from minRadius to midRadius and then from midRadius to
 * maxRadius, reading the fields again on every progress tick.
 */
package com.baidu;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Paint;
import android.view.animation.PathInterpolator;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LoadingMaskPaint extends RenderTree.RectNode {
    public final BackgroundDiffusionInEffect shader;
    /**
     * With these defaults the gradient width holds at 200 in the first phase and grows to 400 in
     * the second, until setValues replaces them.
     */
    public float minRadius = 200.0F;
    public float midRadius = 200.0F;
    public float maxRadius = 400.0F;

    public LoadingMaskPaint(Context context) {
        super(new Paint());
        AppMethodBeat.i(76999);
        this.shader = new BackgroundDiffusionInEffect(context);
        this.shader.setArgbColor(-16777216);
        this.paint.setShader(this.shader);
        // DST_IN keeps destination pixels scaled by the source alpha, so this node only changes
        // alpha and never adds colour of its own.
        this.paint.setBlendMode(BlendMode.DST_IN);
        AppMethodBeat.o(76999);
    }

    public static float getMinRadius(LoadingMaskPaint radii) {
        return radii.minRadius;
    }

    public static float getMidRadius(LoadingMaskPaint radii) {
        return radii.midRadius;
    }

    public static float getMaxRadius(LoadingMaskPaint radii) {
        return radii.maxRadius;
    }

    /**
     * Forwards to setDiffusionPos. Like the other one-line setters here, the method name differs
     * from the shader property it sets.
     */
    public void setBounds(float width, float height) {
        AppMethodBeat.i(77007);
        this.shader.setDiffusionPos(width, height);
        AppMethodBeat.o(77007);
    }

    public void setOffset(float width) {
        AppMethodBeat.i(77045);
        this.shader.setOuterAlpha(width);
        AppMethodBeat.o(77045);
    }

    /**
     * Despite its name, this sets the shader's gradient width through setOpacity and leaves the
     * midRadius field untouched.
     */
    public static void setMidRadius(LoadingMaskPaint radii, float width) {
        AppMethodBeat.i(77083);
        radii.setOpacity(width);
        AppMethodBeat.o(77083);
    }

    public void setRadius(float r) {
        AppMethodBeat.i(77015);
        this.shader.setDiffusionHeightScale(r);
        AppMethodBeat.o(77015);
    }

    public void setPivot(float pivotY) {
        AppMethodBeat.i(77012);
        this.shader.setDiffusionWidthScale(pivotY);
        AppMethodBeat.o(77012);
    }

    public final void setOpacity(float opacity) {
        AppMethodBeat.i(77019);
        this.shader.setDiffusionInGradientWidth(opacity);
        AppMethodBeat.o(77019);
    }

    public void setCenter(float centerX, float centerY) {
        AppMethodBeat.i(77003);
        this.shader.setDiffusionSize(centerX, centerY);
        AppMethodBeat.o(77003);
    }

    public void startAnimation(FrameRenderer renderer, final ValueAnimation.EndListener endListener) {
        AppMethodBeat.i(77038);
        // Width and height scales both follow progress times 0.5, e.g. progress 0.6 gives 0.3.
        PathInterpolator pathInterpolator = new PathInterpolator(0.78F, 0.0F, 0.92F, 0.47F);
        int duration = 500;
        renderer.addToSlot(1003, new ValueAnimation(0, duration, pathInterpolator, new ValueAnimation.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                AppMethodBeat.i(74437);
                final LoadingMaskPaint output = LoadingMaskPaint.this;
                float tua = progress * 0.5F;

                output.setPivot(tua);
                output.setRadius(tua);
                AppMethodBeat.o(74437);
            }
        }));
        PathInterpolator thunderInterpolator = new PathInterpolator(0.44F, 0.0F, 0.76F, 0.0F);
        renderer.addToSlot(1003, new ValueAnimation(0, 250, thunderInterpolator, new ValueAnimation.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                AppMethodBeat.i(43442);
                // Gradient width is minRadius plus (midRadius minus minRadius) times progress,
                // e.g. 100 and 300 at progress 0.5 give 200.
                float rs = (getMidRadius(LoadingMaskPaint.this) - getMinRadius(LoadingMaskPaint.this)) * progress;
                LoadingMaskPaint.setMidRadius(LoadingMaskPaint.this, getMinRadius(LoadingMaskPaint.this) + rs);
                AppMethodBeat.o(43442);
            }
        }));
        PathInterpolator waterFallInterpolator = new PathInterpolator(0.07F, 0.14F, 0.25F, 1.0F);
        renderer.addToSlot(1003, new ValueAnimation(500, 750, waterFallInterpolator, null, new ValueAnimation.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                AppMethodBeat.i(53791);
                // Progress 0 is skipped, so at zero the scales stay as last set. Otherwise scale
                // is 0.5 plus half the progress, e.g. 0.5 gives 0.75 and 1 gives 1.
                if (progress > 0.0F) {
                    final LoadingMaskPaint output = LoadingMaskPaint.this;
                    float a = 0.5F * progress + 0.5F;
                    output.setPivot(a);
                    output.setRadius(a);
                }
                AppMethodBeat.o(53791);
            }
        }, new ValueAnimation.EndListener() {
            @Override
            public void onEnd() {
                AppMethodBeat.i(48270);
                // Only this third animation ends the sequence for the caller, and a null
                // endListener is allowed.
                if (null != endListener) {
                    endListener.onEnd();
                }
                AppMethodBeat.o(48270);
            }
        }));
        PathInterpolator backInterpolator = new PathInterpolator(0.51F, 0.33F, 0.74F, 0.87F);
        renderer.addToSlot(1003, new ValueAnimation(250, 250, backInterpolator, new ValueAnimation.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                AppMethodBeat.i(39634);
                if (progress > 0.0F) {
                    // Gradient width is midRadius plus (maxRadius minus midRadius) times progress;
                    // with the defaults, progress 0.5 gives 300.
                    float tua = (getMaxRadius(LoadingMaskPaint.this) - getMidRadius(LoadingMaskPaint.this)) * progress;
                    LoadingMaskPaint.setMidRadius(LoadingMaskPaint.this, getMidRadius(LoadingMaskPaint.this) + tua);
                }
                AppMethodBeat.o(39634);
            }
        }));
        AppMethodBeat.o(77038);
    }

    public void setColor(int newColor) {
        AppMethodBeat.i(77051);
        this.shader.setEffectType(newColor);
        AppMethodBeat.o(77051);
    }

    /**
     * Needs at least nine entries, each a Float: a shorter array throws
     * ArrayIndexOutOfBoundsException and a non-Float entry throws ClassCastException. Entries 0 to
     * 5 go to the shader in order, and 6 to 8 become min, mid and max radius.
     */
    public void setValues(Object... data) {
        AppMethodBeat.i(77069);
        this.shader.setDiameters(((Float) data[0]).floatValue(), ((Float) data[1]).floatValue(), ((Float) data[2]).floatValue(),
                ((Float) data[3]).floatValue(), ((Float) data[4]).floatValue(), ((Float) data[5]).floatValue());
        this.minRadius = ((Float) data[6]).floatValue();
        this.midRadius = ((Float) data[7]).floatValue();
        this.maxRadius = ((Float) data[8]).floatValue();
        AppMethodBeat.o(77069);
    }
}
