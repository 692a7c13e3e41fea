/*
 * Lets host code read the IME's global layout values and mode support through the
 * ImeHost.ModeController interface. Several getters return a short or int field directly. Others
 * call ImeGlobal helpers, the input controller or the ToolbarLogo singleton.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Maps each ModeController query straight to a field or getter of ImeGlobal or CleanState. Nothing
 * is cached, so each call reads the current value.
 */
public class ImeSettingsAdapter implements ImeHost.ModeController {
    @Override
    public boolean isSupported(int mode) {
        AppMethodBeat.i(132382);
        boolean e = ImeGlobal.imeService.inputController.isModeSupported(mode);
        AppMethodBeat.o(132382);
        return e;
    }

    @Override
    public short getCode() {
        return ImeGlobal.candidateMarginEnd;
    }

    @Override
    public boolean isVisible() {
        return CleanState.enabled;
    }

    @Override
    public int getIndex() {
        return ImeGlobal.keyboardPaddingTop;
    }

    @Override
    public int[] getValues() {
        AppMethodBeat.i(132386);
        int[] candidateLocation = ImeGlobal.getCandidateLocation();
        AppMethodBeat.o(132386);
        return candidateLocation;
    }

    @Override
    public boolean isPressed() {
        AppMethodBeat.i(132383);
        // Despite its query-like name, this runs the input controller's primary action as a side
        // effect, then always reports true.
        ImeGlobal.imeService.inputController.runPrimaryAction();
        AppMethodBeat.o(132383);
        return true;
    }

    @Override
    public int getCountOrDefault() {
        AppMethodBeat.i(132408);
        // The short from getKeyboardWidth is widened to int unchanged; getLengthOrDefault does the
        // same with the keyboard height.
        short keyboardWidth = ImeGlobal.getKeyboardWidth();
        AppMethodBeat.o(132408);
        return keyboardWidth;
    }

    @Override
    public Boolean getFlag() {
        AppMethodBeat.i(132421);
        // Always returns a boxed false, never null.
        AppMethodBeat.o(132421);
        return false;
    }

    @Override
    public void setKeyListener(ChangeListener keyListener) {
        AppMethodBeat.i(132411);
        // Registers the listener with the ToolbarLogo singleton instead of storing it here.
        ToolbarLogo.getInstance().addRule(keyListener);
        AppMethodBeat.o(132411);
    }

    @Override
    public short getWidth() {
        return ImeGlobal.candidateWidthLandscape;
    }

    @Override
    public short getHeight() {
        return ImeGlobal.candidateMarginStart;
    }

    @Override
    public int getLengthOrDefault() {
        AppMethodBeat.i(132409);
        short keyboardHeightWithMargin = ImeGlobal.getKeyboardHeightWithMargin();
        AppMethodBeat.o(132409);
        return keyboardHeightWithMargin;
    }

    @Override
    public boolean isLocked() {
        // Fixed answers: isLocked is always false and getOrder is always 0.
        return false;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public short getPriority() {
        return ImeGlobal.keyboardPaddingBottom;
    }

    @Override
    public int getSize() {
        return ImeGlobal.statusBarHeight;
    }
}
