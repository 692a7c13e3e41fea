package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputTypeProvider implements ImeHost.InputTypeSource {
    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(147508);
        boolean isSimejiFontEnabled = ImeState2.isSimejiFontEnabled();
        AppMethodBeat.o(147508);
        return isSimejiFontEnabled;
    }

    @Override
    public byte getCurrentInputType() {
        // Requires ImeState2.imeService to be set when called.
        return ImeState2.imeService.inputState.inputType;
    }
}
