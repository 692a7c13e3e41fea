/*
 * Wraps the ambient edge highlight shader asset and gives one setter per uniform. Each setter
 * forwards its arguments to setFloatUniform under a fixed uniform name, so these names must match
 * the ones declared in the shader source.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AmbientEdgeShader extends AssetShader {
    public AmbientEdgeShader(Context context) {
        super(context, ShaderIds.ambient_edge_high_light);
    }

    public void setCenter(float x, float y) {
        AppMethodBeat.i(73951);
        // Passes x and y together as the two components of the uCenter uniform.
        setFloatUniform("uCenter", x, y);
        AppMethodBeat.o(73951);
    }

    public void setStartAngle(float startAngle) {
        AppMethodBeat.i(73954);
        setFloatUniform("uStartAngle", startAngle);
        AppMethodBeat.o(73954);
    }

    public void setSweepAngle(float sweepAngle) {
        AppMethodBeat.i(73957);
        setFloatUniform("uSweepAngle", sweepAngle);
        AppMethodBeat.o(73957);
    }

    public void setStrokeWidth(float strokeWidth) {
        AppMethodBeat.i(73960);
        setFloatUniform("uStrokeWidth", strokeWidth);
        AppMethodBeat.o(73960);
    }

    public void setOpacity(float opacity) {
        AppMethodBeat.i(73963);
        setFloatUniform("uOpacity", opacity);
        AppMethodBeat.o(73963);
    }

    public void setRadius(float radius) {
        AppMethodBeat.i(73970);
        setFloatUniform("uRadius", radius);
        AppMethodBeat.o(73970);
    }
}
