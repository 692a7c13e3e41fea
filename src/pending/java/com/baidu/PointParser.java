/*
 * Lottie value parser that yields a PointF by handing the reader and the float argument unchanged
 * to ArrayPointParser.parse; parse returns it as Object for the ValueParser interface, while
 * parsePoint gives the typed result.
 */
package com.baidu;

import com.airbnb.lottie.parser.ValueParser;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class PointParser implements ValueParser {

    /**
     * Shared instance with no state, created once in the static block.
     */
    public static final PointParser INSTANCE;

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        AppMethodBeat.i(50229);
        PointF parse = parsePoint(jsonReader, f);
        AppMethodBeat.o(50229);
        return parse;
    }

    static {
        AppMethodBeat.i(50234);
        INSTANCE = new PointParser();
        AppMethodBeat.o(50234);
    }

    public PointF parsePoint(JsonReader jsonReader, float f) throws IOException {
        AppMethodBeat.i(50224);
        PointF parse = ArrayPointParser.parse(jsonReader, f);
        AppMethodBeat.o(50224);
        return parse;
    }
}
