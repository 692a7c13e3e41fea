/*
 * Shader for the flow_trial_color asset. Its setters convert their arguments and write them
 * straight into named float uniforms: a color, a length, a position, an alpha and three pairs of
 * two-dimensional control points.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FlowTrialShader extends AssetShader {
    public FlowTrialShader(Context context) {
        super(context, ShaderIds.flow_trial_color);
    }

    public void setColor(int r, int g, int b, int alpha) {
        AppMethodBeat.i(46783);
        // Channels arrive as 0 to 255 and are scaled to 0 to 1, so 255 becomes 1.0 and 128 about
        // 0.502.
        setFloatUniform("uColor", r / 255f, g / 255f, b / 255f, alpha / 255f);
        AppMethodBeat.o(46783);
    }

    public void setLength(float length) {
        AppMethodBeat.i(46797);
        setFloatUniform("uLength", length);
        AppMethodBeat.o(46797);
    }

    public void setPosition(float position) {
        AppMethodBeat.i(46803);
        setFloatUniform("uPos", position);
        AppMethodBeat.o(46803);
    }

    public void setColor(int color) {
        AppMethodBeat.i(46793);
        // Unpacks an ARGB int. The & 0xff masks drop the sign bits that >> copies in, so
        // 0x80FF0000 gives r 255, g 0, b 0 and alpha 128.
        setColor(color >> 16 & 0xff, color >> 8 & 0xff,
                color & 0xff, color >> 24 & 0xff);
        AppMethodBeat.o(46793);
    }

    public void setVerticalControlPoints(float[] cp) {
        AppMethodBeat.i(46817);
        // cp needs at least four values: cp[0] and cp[1] form the first point, and cp[2] and cp[3]
        // the second. The other two control-point setters use the same layout.
        setFloatUniform("uVerCP1", cp[0], cp[1]);
        setFloatUniform("uVerCP2", cp[2], cp[3]);
        AppMethodBeat.o(46817);
    }

    public void setVerticalIndentControlPoints(float[] cp) {
        AppMethodBeat.i(46811);
        setFloatUniform("uVerIndentCP1", cp[0], cp[1]);
        setFloatUniform("uVerIndentCP2", cp[2], cp[3]);
        AppMethodBeat.o(46811);
    }

    public void setAlpha(float alpha) {
        AppMethodBeat.i(46807);
        setFloatUniform("uAlpha", alpha);
        AppMethodBeat.o(46807);
    }

    public void setHorizontalControlPoints(float[] cp) {
        AppMethodBeat.i(46821);
        setFloatUniform("uHorCP1", cp[0], cp[1]);
        setFloatUniform("uHorCP2", cp[2], cp[3]);
        AppMethodBeat.o(46821);
    }
}
