/*
 * Finds tracking numbers (runs of 10 to 18 digits) and shorter hyphen-joined digit groups in a
 * message, but only when the message names an express company or holds an express keyword, both
 * read from string-array resources. recognize picks a label: the company name when exactly one
 * company appears, otherwise the first keyword. It then scans with both patterns and trims each
 * hit to its digits through createMatch. Every returned SymbolDataWithText carries that label as
 * its text.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.recognition.SymbolData;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 识别快递数字
 */
public class ExpressNumberRecognizer extends RegexSymbolMatcher {

    public final static Pattern TRACKING_NUMBER_PATTERN;

    public final static Pattern SHORT_CODE_PATTERN;

    public final String[] expressCompanies;
    public final String[] expressKeywords;

    static {
        AppMethodBeat.i(93329);
        // A side may match a non-digit character, which then becomes part of the hit (for example
        // the 'x' in "x1234567890"), so createMatch trims it off. Digit runs longer than 18 never
        // match, because no boundary, start or non-digit can be found inside or right after them.
        TRACKING_NUMBER_PATTERN = Pattern.compile("(?:\\b|^|\\D)[0-9]{10,18}(?:\\b|$|\\D)");
        // Matches one to six digits, optionally followed by hyphen groups such as "12-3456". A run
        // of 7 to 9 plain digits matches neither this pattern nor the tracking pattern.
        SHORT_CODE_PATTERN = Pattern.compile("(?:\\b|^|\\D)[0-9]{1,6}(?:-[0-9]{1,6})*(?:\\b|$|\\D)");
        AppMethodBeat.o(93329);
    }


    public ExpressNumberRecognizer(Context context) {
        super(TRACKING_NUMBER_PATTERN, SymbolData.SymbolType.EXPRESS,
                5, context);
        AppMethodBeat.i(93263);

        // Both arrays are read once here, so later resource changes need a new instance.
        expressCompanies = this.context.getResources().getStringArray(R.array.front_express_companies);
        expressKeywords = this.context.getResources().getStringArray(R.array.front_express_keywords);
        AppMethodBeat.o(93263);
    }

    @Override
    public boolean matches2(String line) {
        return false;
    }

    /**
     * Goes through createMatch, so the bounds are trimmed to digits, and null comes back when the
     * range holds no digit.
     */
    @Override
    public SymbolData createSymbol(String sentence, int start, int end) {
        AppMethodBeat.i(93324);
        SymbolData symbol = createMatch(sentence, start, end);
        AppMethodBeat.o(93324);
        return symbol;
    }

    @Override
    public SymbolData[] recognize(String message) {
        AppMethodBeat.i(93318);
        if (isEmpty(message)) {
            AppMethodBeat.o(93318);
            return null;
        }

        String brand = null;
        // Example: if the message contains companies A and B, the second hit sets the label to
        // expressKeywords[0] and stops; if only A appears, the label stays "A".
        for (String brandName : expressCompanies) {
            if (message.contains(brandName)) {
                if (!TextUtils.isEmpty(brand)) {
                    brand = expressKeywords[0];
                    break;
                } else {
                    brand = brandName;
                }
            }
        }

        if (TextUtils.isEmpty(brand)) {
            // Keywords are consulted only when no company was found, and any keyword hit labels
            // the message with the first keyword rather than the one found.
            for (String brandName : expressKeywords) {
                if (message.contains(brandName)) {
                    brand = expressKeywords[0];
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(brand)) {
            AppMethodBeat.o(93318);
            return null;
        }

        // All tracking hits are added before all short-code hits, so the result is grouped by
        // pattern rather than sorted by position in the message.
        List list = new ArrayList();
        Matcher matcher = TRACKING_NUMBER_PATTERN.matcher(message);
        while (matcher.find()) {
            SymbolDataWithText match = createMatch(message, matcher.start(), matcher.end());
            if (match != null) {
                match.setText(brand);
                list.add(match);
            }
        }

        matcher = SHORT_CODE_PATTERN.matcher(message);
        while (matcher.find()) {
            SymbolDataWithText match2 = createMatch(message, matcher.start(), matcher.end());
            if (match2 != null) {
                match2.setText(brand);
                list.add(match2);
            }
        }

        if (list.size() > 0) {
            SymbolData[] result = new SymbolData[list.size()];
            list.toArray(result);
            if (result.length != 0) {
                AppMethodBeat.o(93318);
                return result;
            }
        }

        AppMethodBeat.o(93318);
        return null;
    }

    /**
     * Trims non-digit characters off both ends of the range, e.g. a hit "a1234567890 " becomes
     * just its ten digits. With null text it returns the bounds untrimmed and a null string. The
     * first reads require start < text.length() and end >= 1, which non-empty regex hits satisfy.
     */
    public SymbolDataWithText createMatch(String text, int start, int end) {
        char last;

        AppMethodBeat.i(93293);
        if (text == null) {
            SymbolDataWithText symbolDataWithText = new SymbolDataWithText(start, end, null, this.symbolType, this.priority);
            AppMethodBeat.o(93293);
            return symbolDataWithText;
        }

        // 去掉匹配两端的非数字字符
        for (char first = text.charAt(start); first < '0' || first > '9'; first = text.charAt(start)) {
            // If start runs off the end of the text, the loop stops before reading past it, and
            // the range check below then rejects the result.
            start++;
            if (start >= text.length()) {
                break;
            }
        }
        // Steps end back while the character before it is not a digit, stopping when end would
        // fall below 1.
        for (last = text.charAt(end - 1); (last < '0' || last > '9') && (end = end - 1) >= 1; last = text.charAt(end - 1)) {
        }
        // A range left with no digit has start at or past end and yields null.
        if (start >= end || start < 0 || end > text.length()) {
            AppMethodBeat.o(93293);
            return null;
        }
        SymbolDataWithText symbolDataWithText2 = new SymbolDataWithText(start, end, text.substring(start, end), this.symbolType, this.priority);
        AppMethodBeat.o(93293);
        return symbolDataWithText2;
    }
}
