/*
 * A frame renderer whose constructor only calls the base constructor between a traced enter/exit
 * pair, adding no children or drawing.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.content.Context;
import android.graphics.Paint;

import com.baidu.FrameRenderer;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AmbientLightEffectTest extends FrameRenderer{
    public AmbientLightEffectTest(Context context) {
        super(context);
        AppMethodBeat.i(50033);
        Paint paint = new Paint();

        AppMethodBeat.o(50033);
    }
}
