/*
 * Passes values into the shader loaded from ShaderIds.bubble_gradient_light as named float
 * uniforms. The values are the drawing size, the bottom alphas of two areas and the bottom edge of
 * area 1.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BubbleGradientShader extends AssetShader {

    public BubbleGradientShader(Context context) {
        super(context, ShaderIds.bubble_gradient_light);
    }

    public void setSize(float width, float height) {
        AppMethodBeat.i(45205);

        this.setFloatUniform("uSize", width, height);
        AppMethodBeat.o(45205);
    }

    public void setBubbleAlphas(float area1Alpha, float area2Alpha) {
        AppMethodBeat.i(45210);

        this.setFloatUniform("uArea1BottomAlpha", area1Alpha);
        this.setFloatUniform("uArea2BottomAlpha", area2Alpha);
        AppMethodBeat.o(45210);
    }

    public void setArea1Bottom(float height, float fraction) {
        AppMethodBeat.i(45218);

        // The edge is measured up from the full height: height 200 with fraction 0.25 gives 200 *
        // (1 - 0.25) = 150.
        this.setFloatUniform("uArea1Bottom", height * (1.0F - fraction));
        AppMethodBeat.o(45218);
    }
}
