/*
 * Recognizes web URLs with the shared WEB_URL pattern at level 2. Before each match is handed to
 * the base symbol builder, its leading characters that are not ASCII letters or digits are
 * dropped.
 */
package com.baidu.input.ime.front.recognition;

import android.content.Context;

import com.baidu.RegexSymbolMatcher;
import com.baidu.SymbolPatterns;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class WebUrlRecognition extends RegexSymbolMatcher {

    public WebUrlRecognition(Context context) {
        super(SymbolPatterns.WEB_URL, SymbolData.SymbolType.WEB_URL, 2, context);
    }

    @Override
    public SymbolData createSymbol(String text, int start, int end) {
        AppMethodBeat.i(54389);
        for (char c = text.charAt(start); (c < '0' || c > '9') && (c < 'a' || c > 'z') && (c < 'A' || c > 'Z'); c = text.charAt(start)) {
            start++;
            if (start >= text.length()) {
                break;
            }
        }
        if (end > text.length()) {
            end = text.length();
        }

        // Passing end when start has gone past it keeps the range from ever being inverted.
        SymbolData data = super.createSymbol(text, start > end ? end : start, end);
        AppMethodBeat.o(54389);
        return data;
    }
}
