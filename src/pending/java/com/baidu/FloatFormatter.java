/*
 * Formats a float as text through DensityScaler.formatDecimal, using the voice config's current
 * format option and 4.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class FloatFormatter {
    public static String formatFloat(float value) {
        AppMethodBeat.i(15704);
        String formatted = DensityScaler.formatDecimal(value, VoiceGlobal.getInstance().getConfig().getFormatOption(), 4);
        AppMethodBeat.o(15704);
        return formatted;
    }
}
