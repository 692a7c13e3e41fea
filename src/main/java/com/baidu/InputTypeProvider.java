/*
 * Answers ImeHost.InputTypeSource from global IME state: whether the Simeji font setting is on,
 * and the current type byte held by the input mode controller.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputTypeProvider implements ImeHost.InputTypeSource {
    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(147508);
        boolean isSimejiFontEnabled = ImeGlobal.isSimejiFontEnabled();
        AppMethodBeat.o(147508);
        return isSimejiFontEnabled;
    }

    @Override
    public byte getCurrentInputType() {
        // Requires ImeGlobal.imeService to be set when called.
        return ImeGlobal.imeService.inputModeController.currentType;
    }
}
