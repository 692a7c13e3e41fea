package com.baidu;

import android.content.Context;
import android.util.Patterns;

import com.baidu.input.ime.front.recognition.SymbolData;

/**
 * Finds web addresses in text (the platform's {@link Patterns#WEB_URL}) and tags them as WEB_URL
 * symbols, with priority 2.
 */
public class TextSymbolRecognizer extends RegexSymbolMatcher {
    public TextSymbolRecognizer(Context context) {
        super(Patterns.WEB_URL, SymbolData.SymbolType.WEB_URL, 2, context);
    }
}
