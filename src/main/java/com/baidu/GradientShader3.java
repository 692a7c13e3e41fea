/*
 * Wraps an Android RuntimeShader whose source text is read from a raw resource, with setters that
 * push rotation, resolution, colour and alpha values into named float uniforms. Each uniform name
 * must match one declared in that source.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GradientShader3 extends RuntimeShader {
    public GradientShader3(Context context) {
        super(FileUtils6.readRawText(context, ShaderIds.gradient_effect));
        AppMethodBeat.i(61292);
        AppMethodBeat.o(61292);
    }

    public void setRotateAngle(float angle) {
        AppMethodBeat.i(61301);
        setFloatUniform("u_rotateAngle", angle);
        AppMethodBeat.o(61301);
    }

    public void setResolution(float width, float height) {
        AppMethodBeat.i(61296);
        setFloatUniform("u_resolution", width, height);
        AppMethodBeat.o(61296);
    }

    public void setGradientColor(float[] gradientColor) {
        AppMethodBeat.i(61308);
        // A null array, or one shorter than three, leaves the uniform unchanged. From a longer
        // array only indices 0 to 2 are sent, so a four-entry array loses its last value.
        if (gradientColor == null || gradientColor.length < 3) {
            AppMethodBeat.o(61308);
        } else {
            setFloatUniform("u_gradientColor", gradientColor[0], gradientColor[1], gradientColor[2]);
            AppMethodBeat.o(61308);
        }
    }

    public void setGradientAlpha(float sAlpha, float eAlpha) {
        AppMethodBeat.i(61314);
        setFloatUniform("u_gradientAlpha", sAlpha, eAlpha);
        AppMethodBeat.o(61314);
    }
}
