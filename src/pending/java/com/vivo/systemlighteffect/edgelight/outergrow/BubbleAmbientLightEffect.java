/*
 * Draws ambient light as a rounded-rect node painted by a bubble shader, sized to the view, with a
 * corner radius that follows setCornerRadius. Animators 1001 and 1002 raise and lower progress,
 * which is passed to the shader directly as alpha, with no 255 scaling; startAnimation plays
 * whichever matches. The animation-end callback only updates bounds. drawContent wraps the
 * inherited drawing in a layer widened by blurRadius, which starts at 0. onCommand handles one
 * debug curve id before passing every command on.
 */
package com.vivo.systemlighteffect.edgelight.outergrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.BubbleAmbientLightShader;
import com.baidu.RenderTree;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.InterpolatedAnimator;
import com.vivo.systemlighteffect.base.ColorPlateBasedOuterGrowLightEffect;

@Deprecated
public class BubbleAmbientLightEffect extends ColorPlateBasedOuterGrowLightEffect {
    public float blurRadius = 0.0f;
    public BubbleAmbientLightShader gradientShader = null;
    public RenderTree.RoundRectNode glowDrawable = null;
    public float progress = 0.0f;

    public BubbleAmbientLightEffect(Context context) {
        super(context, 101, 1.0f, 100.0f);
        AppMethodBeat.i(46901);
        initShader();
        initDrawing();
        setBlurOffset(1.4f);
        setBlurStrength(40.0f);
        setAnimationEndCallback(() -> {
            AppMethodBeat.i(47007);
            updateBounds();
            AppMethodBeat.o(47007);
        });
        // The animator spans 0 to Integer.MAX_VALUE. Each tick adds value/500, capped at 1, so a
        // value of 250 adds 0.5, and progress holds at 1 once it gets there.
        addAnimator(1001, new InterpolatedAnimator(0, Integer.MAX_VALUE, (fraction, value) -> {
            AppMethodBeat.i(46999);
            this.progress = Math.min(1.0f, this.progress + (value / 500.0f));
            this.gradientShader.setAlpha(this.progress);
            refreshShader();
            AppMethodBeat.o(46999);
        }));
        // Subtracts value/500 per tick with a floor of 0; a value of 250 takes 1.0 down to 0.5.
        addAnimator(1002, new InterpolatedAnimator(0, 500, (fraction, value) -> {
            AppMethodBeat.i(46992);
            this.progress = Math.max(0.0f, this.progress - (value / 500.0f));
            this.gradientShader.setAlpha(this.progress);
            refreshShader();
            AppMethodBeat.o(46992);
        }));
        AppMethodBeat.o(46901);
    }

    public final void initShader() {
        AppMethodBeat.i(46942);
        this.gradientShader = new BubbleAmbientLightShader(this.context);
        this.gradientShader.setAlpha(this.progress);
        this.gradientShader.logBezier(1.0f, 0.84f, 0.53f, 0.9f, 0.3f, 0.0f);
        Paint p = new Paint();
        p.setShader(this.gradientShader);
        this.glowDrawable = new RenderTree.RoundRectNode(p);
        addRenderNode(this.glowDrawable);
        AppMethodBeat.o(46942);
    }

    @Override
    public void setUseReflection(boolean use) {
        AppMethodBeat.i(46922);
        super.setUseReflection(use);
        // Guards against calls made before initShader has assigned the node.
        if (this.glowDrawable != null) {
            this.glowDrawable.setUseReflection(use);
        }
        AppMethodBeat.o(46922);
    }

    @Override
    public void startAnimation(int animationId) {
        AppMethodBeat.i(46953);
        // Ids other than 1001 and 1002 are ignored.
        if (animationId != 1001) {
            if (animationId == 1002) {
                playAnimator(1002);
            }
        } else {
            playAnimator(1001);
        }
        AppMethodBeat.o(46953);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        AppMethodBeat.i(46916);
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (this.glowDrawable != null) {
            this.glowDrawable.setSize(width, height);
        }
        if (this.gradientShader != null) {
            this.gradientShader.setSize(width, height);
        }
        AppMethodBeat.o(46916);
    }

    @Override
    public void setCornerRadius(float radius) {
        AppMethodBeat.i(46929);
        super.setCornerRadius(radius);
        if (this.glowDrawable != null) {
            // The same radius is used for both axes, so corners are circular.
            this.glowDrawable.setRadii(radius, radius);
        }
        AppMethodBeat.o(46929);
    }

    @Override
    public void drawContent(Canvas canvas) {
        AppMethodBeat.i(46966);
        // With blurRadius at 0, the layer matches the view bounds exactly.
        canvas.saveLayer(getLeft() - this.blurRadius, getTop() - this.blurRadius, getRight() + this.blurRadius, getBottom() + this.blurRadius, null, 31);
        super.drawContent(canvas);
        canvas.restore();
        AppMethodBeat.o(46966);
    }

    @Override
    public void onCommand(int flag, Object... params) {
        AppMethodBeat.i(46980);
        if (flag == 7007) {
            // Needs four Float params and throws if any is missing or of another type.
            this.gradientShader.setDebugBezier(((Float) params[0]).floatValue(), ((Float) params[1]).floatValue(), ((Float) params[2]).floatValue(), ((Float) params[3]).floatValue());
        }
        // super receives every flag, including 7007, and a redraw is always requested afterwards.
        super.onCommand(flag, params);
        invalidate();
        AppMethodBeat.o(46980);
    }
}
