/*
 * Finds Chinese mobile, landline and 400/800 hotline numbers at level 3. The search pattern wraps
 * the number body in boundary groups. isMatch tests a whole string against that same body with no
 * boundaries, and createSymbol trims the boundary characters off each found range before the base
 * class builds the symbol.
 */
package com.baidu.input.ime.front.recognition;

import android.content.Context;

import com.baidu.PatternRecognition;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.regex.Pattern;

public class PhoneRecognition extends PatternRecognition {

    /**
     * 判断条件：
     *      手机号码：以13、15、17、18开头的11位号码，可带“+86”前缀。
     *      固定电话：“区号”＋“-”＋“号码”。
     *      全国服务热线：以“400”、“800”开头。
     */
    public static final Pattern phonePattern;

    static {
        AppMethodBeat.i(138855);
        // Traces: "13812345678" gives 1, 3, 8, then \d{4} "1234", then \d{4} "5678", which is 11
        // digits. "010-12345678" is area code 10 with an optional leading 0, then '-', then [1-9]
        // followed by 7 more digits.
        phonePattern = Pattern.compile("(?:\\b|^|\\D)(?:\\+86)?"
                + "(?:0?1[3578]\\d(?:\\d{4}|[-\\s]\\d{4}[-\\s]|\\(\\d{4}\\))\\d{4}"
                + "|(?:0?(?:10|2\\d|[3-9]\\d{2}))[-\\s]?[1-9]\\d{6,7}(?:[-\\s]\\d{2,6})?"
                + "|[48]00(?:[-\\s]?\\d{4}[-\\s]?|[-\\s]\\d{3}[-\\s]\\d|\\d[-\\s]\\d{3}[-\\s])\\d{3}(?:[-\\s]\\d{2,6})?)"
                + "(?:\\b|$|\\D)");
        AppMethodBeat.o(138855);
    }

    public PhoneRecognition(Context context) {
        super(phonePattern, SymbolData.SymbolType.TELPHONE, 3, context);
    }

    @Override
    public boolean isMatch(String reviewText) {
        AppMethodBeat.i(138853);
        if (shouldIgnore(reviewText)) {
            AppMethodBeat.o(138853);
            return false;
        }
        // This body must stay identical to the middle of phonePattern. matches() requires the
        // whole string, so "tel 13812345678" returns false.
        boolean matches = reviewText.matches("(?:\\+86)?"
                + "(?:0?1[3578]\\d(?:\\d{4}|[-\\s]\\d{4}[-\\s]|\\(\\d{4}\\))\\d{4}"
                + "|(?:0?(?:10|2\\d|[3-9]\\d{2}))[-\\s]?[1-9]\\d{6,7}(?:[-\\s]\\d{2,6})?"
                + "|[48]00(?:[-\\s]?\\d{4}[-\\s]?|[-\\s]\\d{3}[-\\s]\\d|\\d[-\\s]\\d{3}[-\\s])\\d{3}(?:[-\\s]\\d{2,6})?)");
        AppMethodBeat.o(138853);
        return matches;
    }

    @Override
    public SymbolData createSymbol(String text, int start, int end) {
        AppMethodBeat.i(138854);
        // '+' also stops the scan, so a "+86" prefix stays in the range. For " +8613812345678,",
        // start skips the space and stops at '+'.
        for (char c = text.charAt(start); (c < '0' || c > '9') && c != '+'; c = text.charAt(start)) {
            start++;
            if (start >= text.length()) {
                break;
            }
        }
        // Trailing characters are trimmed back to the last digit, so a trailing ',' or ')' is
        // dropped.
        for (char c = text.charAt(end - 1); c < '0' || c > '9'; c = text.charAt(end - 1)) {
            end--;
            if (end < 1) {
                break;
            }
        }
        SymbolData data = super.createSymbol(text, start, end);
        AppMethodBeat.o(138854);
        return data;
    }
}
