/*
 * When the IME layout is right-to-left, wraps text in BidiFormatter's directional marks so it
 * keeps its direction beside other text. Otherwise the text is returned unchanged.
 */
package com.baidu;

import androidx.core.text.BidiFormatter;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TextConverter {
    public static String convert(String text) {
        AppMethodBeat.i(130236);
        if (ImeGlobal.isRtlLayout()) {
            text = BidiFormatter.getInstance().unicodeWrap(text);
        }
        AppMethodBeat.o(130236);
        return text;
    }
}
