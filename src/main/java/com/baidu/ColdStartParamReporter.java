/*
 * Turns a comma-separated string of name-plus-number tokens into stats events.
 * reportColdStartAsync hands the string to the stats executor, and reportColdStartParams splits it
 * into tokens. parseParam splits each token at its first digit into a name and an int. The value
 * is then bucketed, the name capitalized, and logColdStart sends one event per token under a
 * prefix that depends on app-key membership. A summary line of every reported pair goes to the
 * debug log at the end.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

import java.util.Locale;

import kotlin.Pair;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class ColdStartParamReporter {
    public static final ColdStartParamReporter INSTANCE;

    static {
        AppMethodBeat.i(149240);
        INSTANCE = new ColdStartParamReporter();
        AppMethodBeat.o(149240);
    }

    /**
     * Any exception from the service lookup or the log call is swallowed, so one failed event does
     * not stop the loop in reportColdStartParams.
     */
    public final void logColdStart(String str, int value) {
        AppMethodBeat.i(149238);
        try {
            ServiceLocator5.get(StreamStats.class).logWithValue("BISPageColdStart", "BISEventStatus", "BICElementStatus", str, Integer.valueOf(value));
        } catch (Exception unused) {
        }
        AppMethodBeat.o(149238);
    }

    /**
     * Examples: "launch120" gives ("launch", 120), or a mapped name from MethodCostTracker if it
     * knows "launch". "a1b" gives ("a", -1) because "1b" is not an integer. "12ab" gives null
     * because the first digit is at index 0, and "abc" gives null because it has no digit.
     */
    public final Pair<String, Integer> parseParam(String str) {
        AppMethodBeat.i(149237);
        if (str.length() == 0) {
            AppMethodBeat.o(149237);
            return null;
        }
        int defaultValue = -1;
        int length = str.length();
        int digitIndex = 0;
        while (true) {
            if (digitIndex >= length) {
                digitIndex = -1;
                break;
            } else if (Character.isDigit(str.charAt(digitIndex))) {
                break;
            } else {
                digitIndex++;
            }
        }
        // True only when there is a non-empty prefix before a digit; both the "no digit" case (-1)
        // and the "starts with a digit" case (0) fall through to null.
        if (digitIndex > 0) {
            String prefix = str.substring(0, digitIndex);
            Preconditions4.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String suffix = str.substring(digitIndex);
            Preconditions4.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
            Integer parsed = StringsKt.toIntOrNull(suffix);
            int value = parsed != null ? parsed.intValue() : defaultValue;
            String originalName = MethodCostTracker.INSTANCE.findOriginalName(prefix);
            String name = originalName == null ? prefix : originalName;
            Pair<String, Integer> pair = new Pair<>(name, Integer.valueOf(value));
            AppMethodBeat.o(149237);
            return pair;
        }
        AppMethodBeat.o(149237);
        return null;
    }

    public static final void reportColdStartAsync(String str) {
        AppMethodBeat.i(149236);
        Preconditions4.checkNotNullParameter(str, "str");
        ThreadPool2.statsExecutor().execute(() -> reportColdStartParams(str));
        AppMethodBeat.o(149236);
    }

    public static final void reportColdStartParams(String str) {
        AppMethodBeat.i(149239);
        Preconditions4.checkNotNullParameter(str, "$str");
        // No limit on the split. Empty tokens, for example from a trailing comma, make parseParam
        // return null and are skipped.
        Iterable parts = StringsKt.split(str, new String[]{","}, false, 0);
        StringBuilder logBuilder = new StringBuilder();
        int appParamCount = 0;
        for (String part : (Iterable<String>) parts) {
            Pair<String, Integer> pair = INSTANCE.parseParam(part);
            if (pair == null) {
                continue;
            }
            // Values above 10 are rounded down to a multiple of ten; anything above 10000 is capped.
            int rawValue = ((Number) pair.getSecond()).intValue();
            int reportValue = 10000;
            // Worked values: 1234 becomes 1230, 15 becomes 10, 7 stays 7, 15000 becomes 10000, and
            // the parse default -1 stays -1 since it is not above 10.
            if (rawValue <= 10000) {
                if (((Number) pair.getSecond()).intValue() > 10) {
                    reportValue = ((Number) pair.getSecond()).intValue() - ((Number) pair.getSecond()).intValue() % 10;
                } else {
                    reportValue = ((Number) pair.getSecond()).intValue();
                }
            }
            String name = pair.getFirst();
            // Title-cases a lowercase first letter in the default locale, so "launch" becomes
            // "Launch". The capitalized form goes into both the summary and the event key.
            if (name.length() > 0) {
                StringBuilder capitalized = new StringBuilder();
                char first = name.charAt(0);
                String firstText;
                if (Character.isLowerCase(first)) {
                    Locale locale = Locale.getDefault();
                    Preconditions4.checkNotNullExpressionValue(locale, "getDefault()");
                    firstText = CharsKt.titlecase(first, locale);
                } else {
                    firstText = String.valueOf(first);
                }
                StringBuilder withFirst = capitalized.append(firstText);
                String rest = name.substring(1);
                Preconditions4.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                name = withFirst.append(rest).toString();
            }
            logBuilder.append(name).append('=').append(reportValue).append(',');
            // Membership is tested with the raw name from the pair, not the capitalized one. Once
            // more tokens have matched than getAppKeys holds, later matches log under the Service
            // prefix. With three app keys, for example, the fourth match does.
            if (ColdStartKeys.getAppKeys().contains(pair.getFirst())) {
                appParamCount++;
                if (appParamCount > ColdStartKeys.getAppKeys().size()) {
                    INSTANCE.logColdStart(Preconditions4.stringPlus("BISParamColdStartService", name), reportValue);
                    continue;
                }
                INSTANCE.logColdStart(Preconditions4.stringPlus("BISParamColdStartApp", name), reportValue);
                continue;
            }
            INSTANCE.logColdStart(Preconditions4.stringPlus("BISParamColdStart", name), reportValue);
        }
        // The summary keeps a trailing comma after the last pair.
        DebugLogger.log("jdoe", Preconditions4.stringPlus("oem-8.5.204.1928-cold-start: ", logBuilder));
        AppMethodBeat.o(149239);
    }
}
