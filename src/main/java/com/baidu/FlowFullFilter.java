package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Shader from ShaderIds.flow_full; setAlpha sets its uAlpha float uniform.
 */
public class FlowFullFilter extends AssetShader {
    public FlowFullFilter(Context context) {
        super(context, ShaderIds.flow_full);
    }

    public void setAlpha(float f) {
        AppMethodBeat.i(65881);
        setFloatUniform("uAlpha", f);
        AppMethodBeat.o(65881);
    }
}
