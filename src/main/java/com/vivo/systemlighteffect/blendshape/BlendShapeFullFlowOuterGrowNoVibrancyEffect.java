/*
 * Builds the non-vibrancy full-flow outer-grow effect and switches it into blend-shape mode with
 * setBlendShape(true) once the parent constructor has finished.
 */
package com.vivo.systemlighteffect.blendshape;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.edgelight.outergrow.FullFlowOuterGrowEffect;

public class BlendShapeFullFlowOuterGrowNoVibrancyEffect extends FullFlowOuterGrowEffect {
    public BlendShapeFullFlowOuterGrowNoVibrancyEffect(Context context) {
        super(context);
        AppMethodBeat.i(66135);
        setBlendShape(true);
        AppMethodBeat.o(66135);
    }
}
