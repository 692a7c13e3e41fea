/*
 * A RuntimeShader whose source text is read through FileUtils6, with setters that write named
 * float uniforms. uLength, uPos and uAlpha each take one float. Each control-point setter splits a
 * four-float array into two uniforms of two floats each.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FlowTrialShader2 extends RuntimeShader {
    public FlowTrialShader2(Context context) {
        // RuntimeShader exists only from Android API 33, and it compiles the text passed to super,
        // so faulty shader text fails here.
        super(FileUtils6.readRawText(context, ShaderIds.flow_trial2));
        AppMethodBeat.i(47588);
        AppMethodBeat.o(47588);
    }

    public void setLength(float length) {
        AppMethodBeat.i(47591);
        // setFloatUniform throws IllegalArgumentException if the shader doesn't declare a uniform
        // with this name.
        setFloatUniform("uLength", length);
        AppMethodBeat.o(47591);
    }

    public void setPosition(float position) {
        AppMethodBeat.i(47597);
        setFloatUniform("uPos", position);
        AppMethodBeat.o(47597);
    }

    public void setAlpha(float alpha) {
        AppMethodBeat.i(47601);
        setFloatUniform("uAlpha", alpha);
        AppMethodBeat.o(47601);
    }

    public void setVerticalIndentControlPoints(float[] points) {
        AppMethodBeat.i(47606);
        // points needs at least four entries: 0 and 1 go to the first point, 2 and 3 to the
        // second. A shorter array throws ArrayIndexOutOfBoundsException after the first uniform
        // may already have been set.
        setFloatUniform("uVerIndentCP1", points[0], points[1]);
        setFloatUniform("uVerIndentCP2", points[2], points[3]);
        AppMethodBeat.o(47606);
    }

    public void setVerticalControlPoints(float[] points) {
        AppMethodBeat.i(47612);
        setFloatUniform("uVerCP1", points[0], points[1]);
        setFloatUniform("uVerCP2", points[2], points[3]);
        AppMethodBeat.o(47612);
    }

    public void setHorizontalControlPoints(float[] points) {
        AppMethodBeat.i(47619);
        setFloatUniform("uHorCP1", points[0], points[1]);
        setFloatUniform("uHorCP2", points[2], points[3]);
        AppMethodBeat.o(47619);
    }
}
