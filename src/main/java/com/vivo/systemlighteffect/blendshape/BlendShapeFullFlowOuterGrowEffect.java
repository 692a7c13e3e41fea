/*
 * Turns on blend-shape mode for the inherited full-flow outer-grow vibrancy effect by calling
 * setBlendShape(true) right after the parent constructor has built it.
 */
package com.vivo.systemlighteffect.blendshape;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.edgelight.outergrow.FullFlowOuterGrowVibrancyEffect;

public class BlendShapeFullFlowOuterGrowEffect extends FullFlowOuterGrowVibrancyEffect {
    public BlendShapeFullFlowOuterGrowEffect(Context context) {
        super(context);
        AppMethodBeat.i(51975);
        setBlendShape(true);
        AppMethodBeat.o(51975);
    }
}
