/*
 * Recognizes runs of five or more digits as NUMBER symbols by handing a fixed pattern to
 * RegexSymbolMatcher.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.recognition.SymbolData;

import java.util.regex.Pattern;

public class NumberSymbolRecognizer extends RegexSymbolMatcher {
    public static final Pattern NUMBER_PATTERN;

    static {
        AppMethodBeat.i(147827);
        // Matches "12345" and longer digit runs; "1234" does not match.
        NUMBER_PATTERN = Pattern.compile("\\d{5,}");
        AppMethodBeat.o(147827);
    }

    public NumberSymbolRecognizer(Context context) {
        super(NUMBER_PATTERN, SymbolData.SymbolType.NUMBER, 6, context);
    }
}
