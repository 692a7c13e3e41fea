/*
 * Parses a Lottie JSON number into an Integer, scaling it first and then rounding to the nearest
 * value; INSTANCE is a shared instance.
 */
package com.baidu;

import com.airbnb.lottie.parser.ValueParser;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class IntegerParser implements ValueParser {
    public static final IntegerParser INSTANCE;

    static {
        AppMethodBeat.i(43493);
        INSTANCE = new IntegerParser();
        AppMethodBeat.o(43493);
    }

    @Override
    public Object parseValue(JsonReader reader, float scale) throws IOException {
        AppMethodBeat.i(43490);
        Integer parse = parse(reader, scale);
        AppMethodBeat.o(43490);
        return parse;
    }

    public Integer parse(JsonReader reader, float scale) throws IOException {
        AppMethodBeat.i(43487);
        // Reading 2.4 with scale 1.5 gives round(3.6) = 4; halves round up, so 2.5 becomes 3.
        Integer valueOf = Integer.valueOf(Math.round(JsonNumberUtils.readFloat(reader) * scale));
        AppMethodBeat.o(43487);
        return valueOf;
    }
}
