/*
 * Static input-method helpers: one builds a StateListDrawable from a pressed and an unpressed
 * image, and one reports whether the global ImeService's input mode controller has
 * getEffectiveHwMode() equal to 2.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public final class ImeUtils {

    public static final StateListDrawable createPressedStateDrawable(Drawable unpressed, Drawable pressed) {
        AppMethodBeat.i(72980);
        // Pressed is added first because StateListDrawable uses the first state set that matches.
        // The empty set matches every state, so adding it first would hide the pressed image. A
        // null drawable is skipped.
        StateListDrawable drawable = new StateListDrawable();
        if (pressed != null) drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        if (unpressed != null) drawable.addState(new int[]{}, unpressed);
        AppMethodBeat.o(72980);
        return drawable;
    }

    /**
     * Gives the same result as hasActiveImeState.
     */
    public static final boolean isImeReady() {
        AppMethodBeat.i(72985);
        boolean res = hasActiveImeState();
        AppMethodBeat.o(72985);
        return res;
    }

    public static final boolean hasActiveImeState() {
        AppMethodBeat.i(72983);
        // ImeGlobal.imeService and its inputModeController may each be null; either gives false.
        ImeService imeService = ImeGlobal.imeService;
        boolean res = false;
        if (imeService != null) {
            InputModeController inputModeController = imeService.inputModeController;
            if (inputModeController != null) {
                res = inputModeController.getEffectiveHwMode() == 2;
            }
        }
        AppMethodBeat.o(72983);
        return res;
    }

}
