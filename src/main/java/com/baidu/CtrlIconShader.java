/*
 * An Android RuntimeShader whose program text is read from a raw resource when it is constructed.
 * The four setters push canvas size, texture size, alpha and scale into float uniforms. Each
 * uniform name must be declared in that shader text, because setFloatUniform rejects unknown names
 * with an IllegalArgumentException.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CtrlIconShader extends RuntimeShader {
    public CtrlIconShader(Context context) {
        super(FileUtils6.readRawText(context, ShaderIds.generating_ctrl_icon));
        AppMethodBeat.i(44605);
        AppMethodBeat.o(44605);
    }

    public void setCanvasSize(float width, float height) {
        AppMethodBeat.i(44611);
        setFloatUniform("uCanvasSize", width, height);
        AppMethodBeat.o(44611);
    }

    public void setTexSize(float width, float height) {
        AppMethodBeat.i(44617);
        setFloatUniform("uTexSize", width, height);
        AppMethodBeat.o(44617);
    }

    public void setAlpha(float alpha) {
        AppMethodBeat.i(44620);
        setFloatUniform("uAlpha", alpha);
        AppMethodBeat.o(44620);
    }

    public void setScale(float scale) {
        AppMethodBeat.i(44624);
        setFloatUniform("uScale", scale);
        AppMethodBeat.o(44624);
    }
}
