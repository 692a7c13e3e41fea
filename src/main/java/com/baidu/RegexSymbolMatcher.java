/*
 * Finds text spans that match one compiled pattern and turns each span into a SymbolData tagged
 * with this matcher's type and priority. matches2 tests whether the whole word matches, while
 * recognize collects every non-overlapping match from left to right through createSymbol. Matchers
 * sort by ascending priority, because compareTo subtracts the values returned by getOrder.
 */
package com.baidu;

import android.content.Context;

import com.baidu.input.ime.front.recognition.SymbolData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RegexSymbolMatcher implements SymbolRecognizer {

    public final Pattern pattern;
    public final SymbolData.SymbolType symbolType;
    public final int priority;
    public final Context context;

    public RegexSymbolMatcher(Pattern pattern, SymbolData.SymbolType symbolType, int priority, Context context) {
        this.pattern = pattern;
        this.symbolType = symbolType;
        this.priority = priority;
        this.context = context;
    }

    @Override
    public boolean matches2(String word) {
        // Null and "" both give false without touching the pattern.
        if (isEmpty(word)) {
            return false;
        }

        final Matcher matcher = pattern.matcher(word);
        // matches() needs the entire word to match, unlike find() in recognize, which accepts any
        // substring.
        return matcher.matches();
    }

    @Override
    public SymbolData[] recognize(String text) {
        if (isEmpty(text)) {
            // Empty input and input with no match both return null, never an empty array.
            return null;
        }

        // Regular expression match begin
        final Matcher matcher = pattern.matcher(text);
        final List<SymbolData> symbolList = new ArrayList<SymbolData>();

        // Each find resumes after the previous match; for the pattern \d+ on "a12b3" it yields
        // "12" at 1..3 and "3" at 4..5.
        while (matcher.find()) {
            symbolList.add(createSymbol(text, matcher.start(), matcher.end()));
        }

        // Build and return array
        if (symbolList.size() > 0) {
            return symbolList.toArray(new SymbolData[symbolList.size()]);
        }

        return null;
    }

    public boolean isEmpty(String text) {
        return null == text || "".equals(text);
    }

    public SymbolData createSymbol(String text, int start, int end) {
        // end is exclusive, as substring expects.
        return new SymbolData(start, end, text.substring(start, end), symbolType, priority);
    }

    @Override
    public int compareTo(SymbolRecognizer another) {

        // With priorities 2 and 5 the result is -3, so the lower priority sorts first.
        return getOrder() - another.getOrder();
    }

    @Override
    public int getOrder() {
        return priority;
    }
}
