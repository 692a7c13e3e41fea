/*
 * A Paint whose setAlpha and setColor scale the incoming alpha by the paint's current alpha, while
 * setAlphaRaw and setColorRaw store values unscaled. The applyAlpha flag decides whether setColor
 * scales, and it stays off after setColorRaw until enableAlpha is called.
 */
package com.baidu;

import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AlphaPaint extends Paint {
    public boolean applyAlpha = true;

    public void setAlphaRaw(int i) {
        AppMethodBeat.i(101981);
        super.setAlpha(i);
        AppMethodBeat.o(101981);
    }

    public void setColorRaw(int i) {
        AppMethodBeat.i(101995);
        super.setColor(i);
        // Turns scaling off until enableAlpha. Until then setColor sets the color as given.
        this.applyAlpha = false;
        AppMethodBeat.o(101995);
    }

    @Override
    public void setAlpha(int i) {
        AppMethodBeat.i(101978);
        // Scaling uses the current alpha, so repeated calls compound: at 255, setAlpha(128) gives
        // 128, and a second setAlpha(128) gives 128*128/255 = 64.
        super.setAlpha((i * getAlpha()) / 255);
        AppMethodBeat.o(101978);
    }

    @Override
    public void setColor(int i) {
        AppMethodBeat.i(101991);
        if (this.applyAlpha) {
            super.setColor(Color.argb((getAlpha() * Color.alpha(i)) / 255, Color.red(i), Color.green(i), Color.blue(i)));
        } else {
            super.setColor(i);
        }
        AppMethodBeat.o(101991);
    }

    public void enableAlpha() {
        this.applyAlpha = true;
    }
}
