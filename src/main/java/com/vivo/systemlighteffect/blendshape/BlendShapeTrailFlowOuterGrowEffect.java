/*
 * Builds the trail-flow outer-grow effect and marks it as a blend shape with setBlendShape(true)
 * straight after the parent constructor.
 */
package com.vivo.systemlighteffect.blendshape;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.edgelight.outergrow.TrailFlowOuterGrowEffect;

public class BlendShapeTrailFlowOuterGrowEffect extends TrailFlowOuterGrowEffect {
    public BlendShapeTrailFlowOuterGrowEffect(Context context) {
        super(context);
        AppMethodBeat.i(66916);
        setBlendShape(true);
        AppMethodBeat.o(66916);
    }
}
