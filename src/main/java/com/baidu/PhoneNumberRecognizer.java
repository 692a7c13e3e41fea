/*
 * Recognizes phone numbers in text as TELPHONE symbols. PHONE_PATTERN finds candidates and may
 * take in one neighbouring non-digit on each side. matches2 tests a whole string against the same
 * core expression without those edges. createSymbol trims a found range so that it starts at a
 * digit or '+' and ends at a digit, then passes it to the superclass.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.recognition.SymbolData;

import java.util.regex.Pattern;

public class PhoneNumberRecognizer extends RegexSymbolMatcher {
  public static final Pattern PHONE_PATTERN;

  public PhoneNumberRecognizer(final Context context) {
    super(PhoneNumberRecognizer.PHONE_PATTERN, SymbolData.SymbolType.TELPHONE, 3, context);
  }

  @Override
  public boolean matches2(final String s) {
    AppMethodBeat.i(149251);
    boolean matches = false;
    // Null or empty input gives false without running the regex.
    if (!isEmpty(s))
      matches =
          s.matches(
              "(?:\\+86)?(?:0?1[3578]\\d(?:\\d{4}|[-\\s]\\d{4}[-\\s]|\\(\\d{4}\\))\\d{4}|(?:0?(?:10|2\\d|[3-9]\\d{2}))[-\\s]?[1-9]\\d{6,7}(?:[-\\s]\\d{2,6})?|[48]00(?:[-\\s]?\\d{4}[-\\s]?|[-\\s]\\d{3}[-\\s]\\d|\\d[-\\s]\\d{3}[-\\s])\\d{3}(?:[-\\s]\\d{2,6})?)");
    AppMethodBeat.o(149251);
    return matches;
  }

  @Override
  public SymbolData createSymbol(final String str, int start, int end) {
    AppMethodBeat.i(149252);
    // Move the start forward to the first digit or '+'
    for (char c = str.charAt(start); (c < '0' || c > '9') && c != '+'; c = str.charAt(start)) {
      start++;
      if (start >= str.length()) {
        break;
      }
    }
    // Move the end back so that the range ends with a digit
    for (char c2 = str.charAt(end - 1); (c2 < '0' || c2 > '9') && --end >= 1; c2 = str.charAt(end - 1)) {
    }
    final SymbolData symbol = super.createSymbol(str, start, end);
    AppMethodBeat.o(149252);
    return symbol;
  }

  static {
    AppMethodBeat.i(149253);
    // The outer (?:\b|^|\D) groups keep a number from matching inside a longer run of digits, at
    // the cost of including one extra character that createSymbol removes.
    PHONE_PATTERN =
        Pattern.compile(
            "(?:\\b|^|\\D)(?:\\+86)?(?:0?1[3578]\\d(?:\\d{4}|[-\\s]\\d{4}[-\\s]|\\(\\d{4}\\))\\d{4}|(?:0?(?:10|2\\d|[3-9]\\d{2}))[-\\s]?[1-9]\\d{6,7}(?:[-\\s]\\d{2,6})?|[48]00(?:[-\\s]?\\d{4}[-\\s]?|[-\\s]\\d{3}[-\\s]\\d|\\d[-\\s]\\d{3}[-\\s])\\d{3}(?:[-\\s]\\d{2,6})?)(?:\\b|$|\\D)");
    AppMethodBeat.o(149253);
  }
}
