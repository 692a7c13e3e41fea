/*
 * Applies a stored key code to a keyboard panel as a two-value payload. The constructor copies the
 * codes, so later changes to the caller's array are not seen, and a null array throws.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;

import java.util.Arrays;

/**
 * key code action
 */
public class KeyCodeAction implements ActionProvider2 {

    public int[] keyCodes;
    public boolean isAlternate;

    public KeyCodeAction(int[] keyCodes, boolean isAlternate) {
        AppMethodBeat.i(148303);
        this.keyCodes = Arrays.copyOf(keyCodes, keyCodes.length);
        this.isAlternate = isAlternate;
        AppMethodBeat.o(148303);
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public void bind(KeyboardPanel panel, DiySkinApplyManager manager) {
        AppMethodBeat.i(148304);
        if (manager != null) {
            manager.stopPresenter();
        }
        int[] codes = buildPayload();
        // A null payload, which comes from an empty code array, leaves the panel unchanged.
        if (codes != null) {
            if (isAlternate) {
                panel.applyAlternateCodes(codes);
            } else {
                panel.applyCodes(codes);
            }
        }
        AppMethodBeat.o(148304);
    }

    @Override
    public void fillResult(SkinDiyConfigResultInfo resultInfo) {

    }

    @Override
    public void load() {

    }

    @Override
    public void attach(DiySkinApplyManager manager) {

    }

    /**
     * Only the first code is used: the payload is that code followed by FloatColorPicker.withAlpha
     * of it with 166.
     */
    public final int[] buildPayload() {
        AppMethodBeat.i(148305);
        if (keyCodes.length < 1) {
            AppMethodBeat.o(148305);
            return null;
        }
        int[] fill = new int[2];
        fill[0] = keyCodes[0];
        fill[1] = FloatColorPicker.withAlpha(fill[0], 166);
        AppMethodBeat.o(148305);
        return fill;
    }
}
