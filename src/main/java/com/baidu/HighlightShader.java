/*
 * Wraps a RuntimeShader built from raw shader text. Each setter writes one float uniform by name:
 * uPos, uOffset, uLength, uAlpha, and the three-component uColor.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HighlightShader extends RuntimeShader {
    public HighlightShader(Context context) {
        // The shader source is read before the i trace call because super must be the first
        // statement of a constructor.
        super(FileUtils6.readRawText(context, ShaderIds.high_light_inner));
        AppMethodBeat.i(59198);
        AppMethodBeat.o(59198);
    }

    public void setPosition(float position) {
        AppMethodBeat.i(59200);
        setFloatUniform("uPos", position);
        AppMethodBeat.o(59200);
    }

    public void setOffset(float offset) {
        AppMethodBeat.i(59202);
        setFloatUniform("uOffset", offset);
        AppMethodBeat.o(59202);
    }

    public void setLength(float length) {
        AppMethodBeat.i(59205);
        setFloatUniform("uLength", length);
        AppMethodBeat.o(59205);
    }

    public void setAlpha(float alpha) {
        AppMethodBeat.i(59207);
        setFloatUniform("uAlpha", alpha);
        AppMethodBeat.o(59207);
    }

    public void setColor(float[] col) {
        AppMethodBeat.i(59211);
        // A null array or one with fewer than three entries leaves uColor unchanged; entries past
        // the third are ignored.
        if (col == null || col.length < 3) {
            AppMethodBeat.o(59211);
            return;
        }
        setFloatUniform("uColor", col[0], col[1], col[2]);
        AppMethodBeat.o(59211);
    }
}
