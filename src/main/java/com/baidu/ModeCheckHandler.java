/*
 * Keyboard container view whose background is drawn unless ImeGlobal reports a transparent
 * background, in which case shouldDrawBackground returns false.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ModeCheckHandler extends KeyboardContainerView {
    public ModeCheckHandler(Context context) {
        super(context);
    }

    @Override // com.baidu.KeyboardContainerView
    public boolean shouldDrawBackground() {
        AppMethodBeat.i(136094);
        if (ImeGlobal.isTransparentBackground()) {
            AppMethodBeat.o(136094);
            return false;
        }
        AppMethodBeat.o(136094);
        return true;
    }
}
