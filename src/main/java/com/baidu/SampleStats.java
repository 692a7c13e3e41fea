/*
 * Holds sample data in public static fields and turns it into strings: the average and maximum of
 * samples, and the words joined with commas. intRecords and stringRecords start as empty lists
 * when the class loads. text, words and samples stay null until other code assigns them. The three
 * computing methods each return "" when their list is null or empty.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SampleStats {
    public static List<Integer> intRecords;
    public static String text;
    public static List<String> words;
    public static List<Integer> samples;
    public static List<String> stringRecords;

    static {
        AppMethodBeat.i(32986);
        intRecords = new ArrayList<>();
        stringRecords = new ArrayList<>();
        AppMethodBeat.o(32986);
    }

    public static String getAverage() {
        AppMethodBeat.i(32974);
        if (samples == null || samples.isEmpty()) {
            AppMethodBeat.o(32974);
            return "";
        }
        Integer num = 0;
        for (int i = 0; i < samples.size(); i++) {
            // The sum is kept in an int, so it wraps on overflow, and a null element throws a
            // NullPointerException when unboxed.
            num = Integer.valueOf(num.intValue() + samples.get(i).intValue());
        }
        // Integer division truncates: samples 3 and 4 sum to 7 and give "3".
        String valueOf = String.valueOf(num.intValue() / samples.size());
        AppMethodBeat.o(32974);
        return valueOf;
    }

    public static String getMax() {
        AppMethodBeat.i(32979);
        if (samples == null || samples.isEmpty()) {
            AppMethodBeat.o(32979);
            return "";
        }
        String valueOf = String.valueOf(Collections.max(samples));
        AppMethodBeat.o(32979);
        return valueOf;
    }

    public static String joinWords() {
        AppMethodBeat.i(32971);
        if (words == null || words.isEmpty()) {
            AppMethodBeat.o(32971);
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : words) {
            sb.append(str);
            // A comma follows every word, the last one included: words a and b give "a,b,". A null
            // word appears as "null".
            sb.append(",");
        }
        String sb2 = sb.toString();
        AppMethodBeat.o(32971);
        return sb2;
    }

    public static List<String> getWords() {
        return words;
    }

    public static String getText() {
        return text;
    }

    public static List<String> getStringRecords() {
        // Like getWords, this returns the live static list, so changes made by callers show up in
        // the field.
        return stringRecords;
    }
}
