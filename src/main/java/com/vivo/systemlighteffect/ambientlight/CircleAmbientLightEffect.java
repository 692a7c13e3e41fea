/*
 * Draws one blurred, gradient-filled circle. The constructor builds a circle node of radius
 * gradientRadius whose paint holds a radial gradient, HDR paint info and a normal blur mask, then
 * adds it as the only child. Changing the colour, alpha, stop, radius or blur fields after
 * construction does not rebuild the gradient or mask.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.baidu.FrameRenderer;
import com.baidu.HdrUtils;
import com.baidu.RenderTree;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CircleAmbientLightEffect extends FrameRenderer {

    public int startColor = Color.parseColor("#ffffff");
    public int endColor = Color.parseColor("#ffffff");
    public float[] colorStops = {0f, 1f};
    public int startAlpha = 255;
    public int endAlpha = 255;
    /**
     * Field initialisers run in textual order, so the colours and alphas above are already set
     * here. Moving this line above them would build fully transparent black colours.
     */
    public int[] gradientColors = {Color.argb(startAlpha, Color.red(startColor), Color.green(startColor), Color.blue(startColor)), Color.argb(endAlpha, Color.red(endColor), Color.green(endColor), Color.blue(endColor))};
    public float blurRadius = 100;

    public RenderTree.CircleNode ambientDrawer;
    public Paint paint = new Paint();
    public float blurScale = 1.2f;
    public float gradientRadius = 150f;

    public CircleAmbientLightEffect(Context context) {
        super(context);
        AppMethodBeat.i(50431);
        ambientDrawer = new RenderTree.CircleNode(paint);
        ambientDrawer.setRadius(gradientRadius);

        // The gradient is centred at the node's origin with radius 150, equal to the circle's, and
        // CLAMP holds the end colour past that radius.
        RadialGradient gradient = new RadialGradient(0, 0, this.gradientRadius, this.gradientColors, this.colorStops, Shader.TileMode.CLAMP);
        HdrUtils.setPaintHdrInfo(paint, true, blurScale);
        paint.setShader(gradient);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blurMaskFilter);

        addChild(ambientDrawer);

        AppMethodBeat.o(50431);
    }
}
