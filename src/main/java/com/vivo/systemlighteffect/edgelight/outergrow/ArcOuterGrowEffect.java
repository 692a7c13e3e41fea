/*
 * Draws an edge glow as one rectangle node whose paint carries an arc mask shader, and re-renders
 * that shader on every tick of animation slot 2000. The constructor sets the sector and size
 * values, builds the shader and node, and registers the object as its own animation-end callback.
 * When onAnimationEnd runs, it lays the node out 100 units beyond the view on every side and
 * centers the shader in that larger area. setArcMode and applyAlphaScale change the shader in
 * place, and draw wraps the inherited drawing in a layer widened by the same 100-unit margin.
 */
package com.vivo.systemlighteffect.edgelight.outergrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.ArcMaskShader;
import com.baidu.RenderTree;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.vivo.systemlighteffect.base.BaseLightEffect;
import com.vivo.systemlighteffect.base.ColorPlateBasedOuterGrowLightEffect;

public class ArcOuterGrowEffect extends ColorPlateBasedOuterGrowLightEffect implements BaseLightEffect.AnimationEndCallback {
    private static final String TAG = "ArcOuterGrowEffect";
    /**
     * Multiplier for every value passed to applyAlphaScale; with 0.3, an input of 1.0 gives a
     * shader alpha of 0.3.
     */
    public float alphaScale;
    public ArcMaskShader gradientShader;
    public RenderTree.RectNode glowDrawable;
    public int startAlpha;
    public int endHue;
    public int sweepAngle;

    public ArcOuterGrowEffect(Context context) {
        super(context, 201, 1.0f, 200.0f);
        AppMethodBeat.i(60058);
        // These assignments must come before initShader, because it passes startAlpha, endHue and
        // sweepAngle to the shader.
        this.alphaScale = 0.3f;
        this.startAlpha = 136;
        this.endHue = 340;
        this.sweepAngle = 30;
        initShader();
        initDrawing();
        setAnimationEndCallback(this);
        // Slot 2000 spans 0 to Integer.MAX_VALUE and only refreshes the shader on each tick;
        // startAnimation(2000) is what activates it.
        addToSlot(2000, new ValueAnimation(0, Integer.MAX_VALUE, (animationValue, delta) -> {
            AppMethodBeat.i(60115);
            refreshShader();
            AppMethodBeat.o(60115);
        }));
        AppMethodBeat.o(60058);
    }

    public void initShader() {
        AppMethodBeat.i(60062);
        this.gradientShader = new ArcMaskShader(this.context);
        // The false flag gives the same sector that setArcMode produces for any mode other than 1.
        this.gradientShader.setSector(this.startAlpha, this.endHue, false);
        this.gradientShader.setSize(this.sweepAngle);
        Paint p = new Paint();
        p.setShader(this.gradientShader);
        this.glowDrawable = new RenderTree.RectNode(p);
        // Runs after gradientShader is assigned; a full input gives 1.0 × 0.3 = 0.3 as the
        // starting alpha.
        applyAlphaScale(1.0f);
        addRenderNode(this.glowDrawable);
        AppMethodBeat.o(60062);
    }

    public void applyAlphaScale(float animationValue) {
        AppMethodBeat.i(60063);
        this.gradientShader.setAlpha(animationValue * this.alphaScale);
        AppMethodBeat.o(60063);
    }

    @Override
    public void startAnimation(int animationId) {
        AppMethodBeat.i(60100);
        Logger17.d(TAG, "[startAnimation] animationId: " + animationId);
        // Only id 2000 is acted on; any other id is logged and ignored.
        if (animationId == 2000) {
            activate(2000);
        }
        AppMethodBeat.o(60100);
    }

    public void setArcMode(int arcMode) {
        AppMethodBeat.i(60064);
        // Only arcMode 1 gives true; 0, 2 or any other value restores the false sector that
        // initShader uses.
        this.gradientShader.setSector(this.startAlpha, this.endHue, arcMode == 1);
        AppMethodBeat.o(60064);
    }

    @Override
    public void onAnimationEnd() {
        AppMethodBeat.i(60090);
        // Offset by -100 and grown by 200, so the node reaches 100 past each edge: for width 1080
        // and height 2400, the node is 1280×2600 and the shader center is (640, 1300).
        this.glowDrawable.setPosition(-100.0f, -100.0f);
        this.glowDrawable.setSize(this.width + 200.0f, this.height + 200.0f);
        this.gradientShader.setCenter((this.width + 200.0f) / 2.0f, (this.height + 200.0f) / 2.0f);
        // The radius comes from the content size, not the enlarged node: half of the smaller
        // content side.
        this.gradientShader.setRadius(Math.min(getContentWidth(), getContentHeight()) / 2.0f);
        updateBounds();
        AppMethodBeat.o(60090);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(60110);
        // The layer uses the same 100 margin as onAnimationEnd, so glow outside the content stays
        // inside the layer.
        canvas.saveLayer(getContentLeft() - 100.0f, getContentTop() - 100.0f, getContentRight() + 100.0f, getContentBottom() + 100.0f, (Paint) null, 31);
        super.draw(canvas);
        canvas.restore();
        AppMethodBeat.o(60110);
    }

    @Override
    public void onDebug(int which, Object... params) {
        // Hands this instance back to the caller through the passed array
        if (which == 14006) {
            ((ArcOuterGrowEffect[]) params[0])[0] = this;
        }
    }

    /**
     * Compact and position changes have no effect on this effect.
     */
    @Override
    public void onStateChanged(boolean isCompact, boolean positionChanged, int targetPos) {
    }
}
