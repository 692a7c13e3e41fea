package com.baidu;

import android.graphics.Typeface;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SystemTypefaceProvider implements TypefaceProvider {
    @Override
    public Typeface getTypeface() {
        Typeface typeface;
        AppMethodBeat.i(151102);
        // When DeviceRomInfo.isAtLeastApi29() holds, this uses the system "sans-serif-medium" family
        // with style 0 (NORMAL). Otherwise DialogHelper supplies the typeface.
        if (DeviceRomInfo.isAtLeastApi29()) {
            typeface = Typeface.create("sans-serif-medium", 0);
        } else {
            typeface = DialogHelper.getKeymapTypeface(ImeGlobal.imeService);
        }
        AppMethodBeat.o(151102);
        return typeface;
    }
}
