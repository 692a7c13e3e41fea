/*
 * Renders a trail that flows along the inner edge on a strip mesh. Two shared values drive the
 * shader: growProgress feeds its alpha and flowOffset feeds its position. Animation 1001 fades the
 * trail in, 2001 moves it endlessly, and 2002 fades it out while it keeps moving; startAnimation
 * sequences these three. The end callback rebuilds the mesh and sets the trail's visible fraction
 * to trailLength divided by the path length. setEffectEnv chooses the colour, HDR scale and alpha
 * ceiling for three environments, and draw skips all work while the effect is hidden or fully
 * transparent.
 */
package com.vivo.systemlighteffect.edgelight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.ValueAnimation;
import com.baidu.FlowTrialShader;
import com.baidu.HdrUtils;
import com.baidu.ColorUtils6;
import com.baidu.RenderTree;
import com.baidu.ScreenUtils;
import com.baidu.StripMesh;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseInnerLightEffect;
import com.vivo.systemlighteffect.base.BaseLightEffect;

public class TrailFlowInnerGlowEffect extends BaseInnerLightEffect {
    public float brightness;
    public float flowOffset;
    public float growProgress;
    /**
     * Ceiling for growProgress during fade-in, and the value that setEffectEnv snaps a visible
     * trail to.
     */
    public float maxGrowProgress;
    /**
     * Stays 2000 until the end callback measures a real strip mesh.
     */
    public float pathLength;
    public float saturation;
    public float speedFactor;
    public RenderTree.MeshNode trailPaint;
    public float trailWidth;
    public FlowTrialShader trailShader;
    public float trailLength = 1200.0f;
    public final float[] colors = {1.0f, 1.0f, 1.0f, 1.0f};
    public final float[] stops = {1.0f, 0.0f, 1.0f, 0.0f};
    public final float[] alphas = {1.0f, 1.0f, 1.0f, 1.0f};

    public TrailFlowInnerGlowEffect(Context context) {
        super(context);
        AppMethodBeat.i(74189);
        this.pathLength = 2000.0f;
        this.speedFactor = 0.2f;
        this.trailWidth = 36.0f;
        this.trailShader = null;
        this.trailPaint = null;
        this.growProgress = 0.0f;
        this.maxGrowProgress = 0.6f;
        this.brightness = 1.0f;
        this.saturation = 1.0f;
        this.flowOffset = 0.0f;
        initShader();
        // Rebuild the trail mesh along the current path
        addEndCallback((BaseLightEffect.AnimationEndCallback) () -> {
            AppMethodBeat.i(74315);
            StripMesh stripMesh = buildStripMesh(this.trailWidth, 1.0f, true);
            float totalLength = stripMesh.getTotalLength();
            if (stripMesh.getPositions() != null && totalLength > 0.0f) {
                this.pathLength = totalLength;
                this.trailPaint.setVertices(stripMesh.getPositions());
                this.trailPaint.setTexCoords(stripMesh.getTexCoords());
                this.trailPaint.setIndices(stripMesh.getIndices());
                // For example, 1200 over a 6000 path gives 0.2. On tablets the value is capped at
                // 0.9, so a 1200 path gives 0.9 instead of 1.0.
                float f = ScreenUtils.isTabletDevice() ? Math.min(0.9f, this.trailLength / this.pathLength) : this.trailLength / this.pathLength;
                this.trailShader.setLength(f);
            }
            AppMethodBeat.o(74315);
        });
        // 1001: fade in
        addAnimation(1001, new ValueAnimation(0, 500, (progress, delta) -> {
            AppMethodBeat.i(74302);
            // Growth depends on delta rather than progress; with a 0.6 ceiling the trail reaches
            // full alpha after 300 units of delta.
            this.growProgress = Math.min(this.maxGrowProgress, this.growProgress + delta / 500.0f);
            this.trailShader.setAlpha(this.growProgress);
            AppMethodBeat.o(74302);
        }));
        // 2001: endless flow along the path
        addAnimation(2001, new ValueAnimation(0, Integer.MAX_VALUE, (progress, delta) -> {
            AppMethodBeat.i(74296);
            // flowOffset grows by speedFactor for every 1000 units of delta and is never wrapped.
            this.flowOffset += delta / 1000.0f * this.speedFactor;
            this.trailShader.setPosition(this.flowOffset);
            AppMethodBeat.o(74296);
        }));
        // 2002: fade out while still flowing
        addAnimation(2002, new ValueAnimation(0, 500, (progress, delta) -> {
            AppMethodBeat.i(74287);
            float current = this.growProgress;
            float step = delta;
            // Starting from 0.6, the alpha reaches 0 after 300 units of delta and is clamped
            // there.
            this.growProgress = Math.max(0.0f, current - step / 500.0f);
            this.trailShader.setAlpha(this.growProgress);
            this.flowOffset += step / 1000.0f * this.speedFactor;
            this.trailShader.setPosition(this.flowOffset);
            AppMethodBeat.o(74287);
        }));
        AppMethodBeat.o(74189);
    }

    @Override
    public void startAnimation(int i) {
        AppMethodBeat.i(74241);
        if (i == 2001) {
            cancelAnimation(2002);
            playAnimation(2001);
            resumeAnimation(1001);
        } else if (i == 2002) {
            cancelAnimation(2001);
            cancelAnimation(1001);
            playAnimation(2002);
        }
        AppMethodBeat.o(74241);
    }

    /**
     * Starts with alpha 0 and offset 0, so nothing shows until 1001 runs. setLightScale comes last
     * because it needs trailPaint.
     */
    public final void initShader() {
        AppMethodBeat.i(74227);
        this.trailShader = new FlowTrialShader(this.context);
        this.trailShader.setAlpha(this.growProgress);
        this.trailShader.setPosition(this.flowOffset);
        // -1 is opaque white as an Android colour int.
        this.trailShader.setColor(-1);
        this.trailShader.setVerticalIndentControlPoints(this.colors);
        this.trailShader.setVerticalControlPoints(this.stops);
        this.trailShader.setHorizontalControlPoints(this.alphas);
        Paint paint = new Paint();
        paint.setShader(this.trailShader);
        this.trailPaint = new RenderTree.MeshNode(paint);
        addNode(this.trailPaint);
        setLightScale(1.4f);
        AppMethodBeat.o(74227);
    }

    /**
     * z wins over z2. Example: a visible trail at 0.6 that switches to z = true drops at once to
     * 0.39, while a trail at 0 stays hidden.
     */
    @Override
    public void setEffectEnv(boolean z, boolean z2, int i) {
        AppMethodBeat.i(74211);
        if (z) {
            this.maxGrowProgress = 0.39f;
            this.saturation = 0.7f;
            this.brightness = 1.0f;
            int adjustHsv = ColorUtils6.adjustHsv(-1, this.brightness, this.saturation);
            this.trailShader.setColor(adjustHsv);
            setLightScale(1.0f);
        } else if (z2) {
            this.maxGrowProgress = 0.6f;
            this.saturation = 1.0f;
            this.brightness = 1.0f;
            this.trailShader.setColor(-1);
            setLightScale(1.4f);
        } else {
            this.maxGrowProgress = 0.6f;
            this.saturation = 2.0f;
            this.brightness = 1.5f;
            int adjustHsv2 = ColorUtils6.adjustHsv(-1, this.brightness, this.saturation);
            this.trailShader.setColor(adjustHsv2);
            setLightScale(1.0f);
        }
        if (this.growProgress > 0.0f) {
            this.growProgress = this.maxGrowProgress;
            this.trailShader.setAlpha(this.growProgress);
        }
        AppMethodBeat.o(74211);
    }

    /**
     * Applies the same HDR scale to both the shader and the mesh paint so that the two stay
     * matched.
     */
    public final void setLightScale(float f) {
        AppMethodBeat.i(74249);
        HdrUtils.setShaderHdrInfo(this.trailShader, true, f);
        HdrUtils.setPaintHdrInfo(this.trailPaint.getPaint(), true, f);
        AppMethodBeat.o(74249);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(74236);
        // Checking growProgress here also skips drawing after a fade-out reaches 0.
        if (!isShowing() || this.growProgress <= 0.0f) {
            AppMethodBeat.o(74236);
            return;
        }
        super.draw(canvas);
        AppMethodBeat.o(74236);
    }

    @Override
    public void onDebug(int i, Object... objArr) {
        AppMethodBeat.i(74276);
        switch (i) {
            case 2030:
                this.trailWidth = ((Float) objArr[0]).floatValue();
                requestLayout();
                break;
            case 2031:
                this.trailLength = ((Float) objArr[0]).floatValue();
                this.trailShader.setLength(this.trailLength / this.pathLength);
                break;
            case 2032:
                this.speedFactor = ((Float) objArr[0]).floatValue();
                break;
            case 2033:
                this.trailShader.setVerticalIndentControlPoints((float[]) objArr[0]);
                break;
            case 2034:
                this.trailShader.setVerticalControlPoints((float[]) objArr[0]);
                break;
            case 2035:
                this.trailShader.setHorizontalControlPoints((float[]) objArr[0]);
                break;
            case 2036:
                this.growProgress = ((Float) objArr[0]).floatValue();
                this.trailShader.setAlpha(this.growProgress);
                break;
            case 2038:
                setLightScale(((Float) objArr[0]).floatValue());
                break;
            case 2039: {
                this.saturation = ((Float) objArr[0]).floatValue();
                int adjustHsv = ColorUtils6.adjustHsv(-1, this.brightness, this.saturation);
                this.trailShader.setColor(adjustHsv);
                break;
            }
            case 2040: {
                this.brightness = ((Float) objArr[0]).floatValue();
                int adjustHsv = ColorUtils6.adjustHsv(-1, this.brightness, this.saturation);
                this.trailShader.setColor(adjustHsv);
                break;
            }
            default:
                break;
        }
        requestRender();
        AppMethodBeat.o(74276);
    }
}
