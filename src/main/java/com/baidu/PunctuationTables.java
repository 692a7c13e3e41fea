/*
 * Provides punctuation lookup data: the two single quote characters, and a map from opening
 * brackets and quotes to their closing partners.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PunctuationTables {
    /**
     * The right single quotation mark and the ASCII apostrophe.
     */
    public static final char[] quoteChars = {'\u2019', '\''};

    static {
        (new char[1])[0] = '\'';
    }

    public PunctuationTables() {
        super();
        AppMethodBeat.i(153177);
        new PunctuationRules();
        AppMethodBeat.o(153177);
    }

    /**
     * Builds a new map on every call, so callers may change it without affecting each other.
     * Fourteen opening characters map to their closers: mostly fullwidth and CJK brackets, plus
     * ASCII square brackets, braces and curly double quotes. The em dash maps to itself, so its
     * opener and closer are the same character.
     */
    public ArrayMap<Character, Character> bracketPairs() {
        AppMethodBeat.i(153190);
        ArrayMap pairs = new ArrayMap();
        pairs.put(Character.valueOf('\uff08'), Character.valueOf('\uff09'));
        pairs.put(Character.valueOf('['), Character.valueOf(']'));
        pairs.put(Character.valueOf('\uff3b'), Character.valueOf('\uff3d'));
        pairs.put(Character.valueOf('{'), Character.valueOf('}'));
        pairs.put(Character.valueOf('\uff5b'), Character.valueOf('\uff5d'));
        pairs.put(Character.valueOf('\u3014'), Character.valueOf('\u3015'));
        pairs.put(Character.valueOf('\u3010'), Character.valueOf('\u3011'));
        pairs.put(Character.valueOf('\u3016'), Character.valueOf('\u3017'));
        pairs.put(Character.valueOf('\u300a'), Character.valueOf('\u300b'));
        pairs.put(Character.valueOf('\u3008'), Character.valueOf('\u3009'));
        pairs.put(Character.valueOf('\u300c'), Character.valueOf('\u300d'));
        pairs.put(Character.valueOf('\u300e'), Character.valueOf('\u300f'));
        pairs.put(Character.valueOf('\u201c'), Character.valueOf('\u201d'));
        pairs.put(Character.valueOf('\u2014'), Character.valueOf('\u2014'));
        AppMethodBeat.o(153190);
        return ((ArrayMap<Character, Character>) pairs);
    }
}
