/*
 * A runtime shader whose source is read as text from a raw resource. The setters push values into
 * named float uniforms of that shader. Each uniform name must exist in the source with a matching
 * float size, or setFloatUniform throws. Each method wraps its body in AppMethodBeat.i and
 * AppMethodBeat.o calls that carry the same id.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FlowShader extends RuntimeShader {
    public FlowShader(Context context) {
        // The shader source has to exist before the superclass is built, so it is read inline as
        // the constructor argument.
        super(FileUtils6.readRawText(context, ShaderIds.flow_effect));
        AppMethodBeat.i(54190);
        AppMethodBeat.o(54190);
    }

    public void setLength(float yLen, float interval) {
        AppMethodBeat.i(54195);
        // Both values go into the single two-component uniform uLength.
        setFloatUniform("uLength", yLen, interval);
        AppMethodBeat.o(54195);
    }

    public void setPosition(float centerX, float centerY) {
        AppMethodBeat.i(54202);
        setFloatUniform("uPos", centerX, centerY);
        AppMethodBeat.o(54202);
    }

    public void setOffset(float offsetY) {
        AppMethodBeat.i(54206);
        setFloatUniform("uOffset", offsetY);
        AppMethodBeat.o(54206);
    }

    public void setAlpha(float alpha) {
        AppMethodBeat.i(54211);
        setFloatUniform("uAlpha", alpha);
        AppMethodBeat.o(54211);
    }

    /**
     * Needs at least four entries, read as two (x, y) pairs, one for each of the two control-point
     * uniforms.
     */
    public void setVerIndentControlPoints(float[] uVerIndentCPs) {
        AppMethodBeat.i(54219);
        setFloatUniform("uVerIndentCP1", uVerIndentCPs[0], uVerIndentCPs[1]);
        setFloatUniform("uVerIndentCP2", uVerIndentCPs[2], uVerIndentCPs[3]);
        AppMethodBeat.o(54219);
    }

    /**
     * Same layout as the indent control points: entries 0 to 1 go to the first point and 2 to 3 to
     * the second.
     */
    public void setVerControlPoints(float[] uVerCPs) {
        AppMethodBeat.i(54226);
        setFloatUniform("uVerCP1", uVerCPs[0], uVerCPs[1]);
        setFloatUniform("uVerCP2", uVerCPs[2], uVerCPs[3]);
        AppMethodBeat.o(54226);
    }

    /**
     * The array must have four or more entries. Extra entries are ignored.
     */
    public void setHorControlPoints(float[] uHorCPs) {
        AppMethodBeat.i(54234);
        setFloatUniform("uHorCP1", uHorCPs[0], uHorCPs[1]);
        setFloatUniform("uHorCP2", uHorCPs[2], uHorCPs[3]);
        AppMethodBeat.o(54234);
    }

    public void setColor(float[] color) {
        AppMethodBeat.i(54244);
        // A null or short array leaves the previous colour in place instead of throwing. Only the
        // first three entries are sent, so a fourth (alpha) value is dropped.
        if (color == null || color.length < 3) {
            AppMethodBeat.o(54244);
        } else {
            setFloatUniform("uColor", color[0], color[1], color[2]);
            AppMethodBeat.o(54244);
        }
    }
}
