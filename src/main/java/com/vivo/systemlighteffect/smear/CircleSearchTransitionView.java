/*
 * Fills the whole view with a runtime shader that draws a gradient frame around a target
 * rectangle, then blurs the result through a render effect. updateShaderUniforms pushes the
 * geometry uniforms whenever the size or the target rectangle changes. startAnimation runs a
 * one-second progress value that refreshes the ball colour uniforms and redraws on every frame.
 * Until setCircleResultRect is called, only the resolution uniform is set.
 */
package com.vivo.systemlighteffect.smear;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.baidu.BlurRenderer;
import com.baidu.FileUtils6;
import com.baidu.GradientColorConfig;
import com.baidu.Logger17;
import com.baidu.ShaderIds;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CircleSearchTransitionView extends View {
    public ValueAnimator progressAnimator;
    public RuntimeShader shader;
    /**
     * Target rectangle in view pixels. It stays null until setCircleResultRect is called, and
     * while it is null the shader gets no rectangle, border or ball uniforms.
     */
    public RectF circleResultRect;
    public Path path = new Path();
    public GradientColorConfig ballState;

    ;
    public Paint paint;
    public int width;
    public int height;
    public BlurRenderer smearHelper;
    /**
     * Radius handed to the blur helper only when it is created, so changing it later does not
     * reach the existing helper.
     */
    public int strength = 30;

    public CircleSearchTransitionView(Context context) {
        super(context);
        AppMethodBeat.i(57600);
        init(context);
        AppMethodBeat.o(57600);
    }

    ;

    public CircleSearchTransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(57607);
        init(context);
        AppMethodBeat.o(57607);
    }

    ;

    public CircleSearchTransitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(57617);
        init(context);
        AppMethodBeat.o(57617);
    }

    ;

    public CircleSearchTransitionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(57625);
        init(context);
        AppMethodBeat.o(57625);
    }

    public final void createSmearHelper() {
        AppMethodBeat.i(57656);
        smearHelper = new BlurRenderer(mContext, null, 2.0f);
        smearHelper.setRadius(strength);
        AppMethodBeat.o(57656);
    }

    /**
     * All four constructors call this. It loads the shader source, attaches the shader to the fill
     * paint, builds the blur helper and the progress animator, and installs a blur over the view's
     * rendering.
     */
    public final void init(Context context) {
        AppMethodBeat.i(57646);
        // 初始化颜色配置
        ballState = new GradientColorConfig();
        // 小球特效参数
        int ballRadius = dpToPx(48);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        String shaderSrc = FileUtils6.readRawText(getContext(), ShaderIds.cicle_transition_light_gradient_effect);
        shader = new RuntimeShader(shaderSrc);
        // Runs before the first layout, so width and height are still 0 and circleResultRect is
        // null; this sets only a zero resolution, which onSizeChanged later replaces.
        updateShaderUniforms();

        paint.setShader(shader);
        createSmearHelper();
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new AccelerateInterpolator());
        // Each frame writes the eased progress, advances the ball stops and requests a redraw.
        // With AccelerateInterpolator the value starts slowly, reaching about 0.25 at half the
        // duration.
        progressAnimator.addUpdateListener(animation -> {
            AppMethodBeat.i(57769);
            float progress = (float) animation.getAnimatedValue();
            if (shader != null) {
                shader.setFloatUniform("progress", progress);
                updateBallUniforms();
                invalidate();
            }
            AppMethodBeat.o(57769);
        });
        // On a density-3 screen, dpToPx(12) gives 36 pixels of blur in each direction; CLAMP
        // repeats edge pixels so the borders do not fade to transparent.
        setRenderEffect(RenderEffect.createBlurEffect(dpToPx(12), dpToPx(12), Shader.TileMode.CLAMP));
        AppMethodBeat.o(57646);
    }

    public final void updateShaderUniforms() {
        AppMethodBeat.i(57715);
        shader.setFloatUniform("resolution", width, height);
        if (circleResultRect != null) {
            RectF recf = this.circleResultRect;
            // The outer quad grows the target by 100px on each side, making it 200px wider, which
            // matches the +200 in borderWidth; the rect2 corners trace the target itself.
            float offset = 100;
            shader.setFloatUniform("rectTopLeft", recf.left - offset, recf.top - offset);
            shader.setFloatUniform("rectTopRight", recf.right + offset, recf.top - offset);
            shader.setFloatUniform("rectBottomRight", recf.right + offset, recf.bottom + offset);
            shader.setFloatUniform("rectBottomLeft", recf.left - offset, recf.bottom + offset);
            shader.setFloatUniform("rect2TopLeft", recf.left, recf.top);
            shader.setFloatUniform("rect2TopRight", recf.right, recf.top);
            shader.setFloatUniform("rect2BottomRight", recf.right, recf.bottom);
            shader.setFloatUniform("rect2BottomLeft", recf.left, recf.bottom);
            // For a 300px-wide target, borderWidth = (300 + 200) * 0.3 = 150 and rectBorderWidth =
            // 300 * 0.3 = 90; both depend only on width.
            shader.setFloatUniform("borderWidth", (recf.right - recf.left + 200) * 0.3f);
            shader.setFloatUniform("rectBorderWidth", (recf.right - recf.left) * 0.3f);
            shader.setFloatUniform("cornerRadius", dpToPx(12));
            shader.setFloatUniform("uBallPos", ballState.getPositions());
            shader.setFloatUniform("uBallCenterColor", ballState.getStartColors());
            shader.setFloatUniform("uBallEdgeColor", ballState.getEndColors());
            shader.setFloatUniform("uBackColor", ballState.getBackgroundColor());
        }
        AppMethodBeat.o(57715);
    }

    /**
     * Runs on every animation frame, so rotateStops advances ballState once per frame before the
     * four ball uniforms are sent again; updateShaderUniforms sends the same four without
     * rotating.
     */
    public final void updateBallUniforms() {
        AppMethodBeat.i(57725);
        ballState.rotateStops();
        shader.setFloatUniform("uBallPos", ballState.getPositions());
        shader.setFloatUniform("uBallCenterColor", ballState.getStartColors());
        shader.setFloatUniform("uBallEdgeColor", ballState.getEndColors());
        shader.setFloatUniform("uBackColor", ballState.getBackgroundColor());
        AppMethodBeat.o(57725);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(57754);
        super.onDraw(canvas);
        // The exit call comes before this early return so that each enter call stays paired.
        if (smearHelper==null) {
            AppMethodBeat.o(57754);
            return;
        }
        // A single rectangle covers the view, and all visible content comes from the shader on the
        // paint.
        canvas.drawRect(0, 0, width, height, paint);
        AppMethodBeat.o(57754);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(57666);
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // smearHelper is not null here, because every constructor runs init, which creates it.
        smearHelper.setSize(width, height);
        updateShaderUniforms();
        AppMethodBeat.o(57666);
    }

    public void setCircleResultRect(RectF recf) {
        AppMethodBeat.i(57737);
        Logger17.d("CircleSearchTransitionView", "setCircleResultRect recf:" + recf);
        this.circleResultRect = recf;
        path.reset();
        path.addRect(recf, Path.Direction.CW);
        float buttonWidth = recf.width();
        float buttonHeight = recf.height();

        updateShaderUniforms();
        invalidate();
        AppMethodBeat.o(57737);
    }

    public void startAnimation() {
        AppMethodBeat.i(57743);
        progressAnimator.start();
        AppMethodBeat.o(57743);
    }

    public final int dpToPx(float dp) {
        AppMethodBeat.i(57759);
        // Adds 0.5 before truncating to round to the nearest pixel: 48dp at density 3 is 144.5,
        // which truncates to 144; 12dp at density 2.625 is 31.5, which becomes 32.
        int px = (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
        AppMethodBeat.o(57759);
        return px;
    }
}
