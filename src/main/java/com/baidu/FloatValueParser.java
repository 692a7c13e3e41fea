/*
 * Shared stateless parser that reads one float through ArrayPointParser.readFloat and multiplies
 * it by the given scale; parse boxes the result for the ValueParser2 interface.
 */
package com.baidu;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class FloatValueParser implements ValueParser2 {
    public static final FloatValueParser INSTANCE;

    static {
        AppMethodBeat.i(48694);
        INSTANCE = new FloatValueParser();
        AppMethodBeat.o(48694);
    }

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        AppMethodBeat.i(48691);
        Float parseFloat = parseFloat(jsonReader, f);
        AppMethodBeat.o(48691);
        return parseFloat;
    }

    public Float parseFloat(JsonReader jsonReader, float f) throws IOException {
        AppMethodBeat.i(48687);
        // Example: a stored 0.5 with scale 2 gives 2×0.5, which is 1.0.
        Float valueOf = ArrayPointParser.readFloat(jsonReader) * f;
        AppMethodBeat.o(48687);
        return valueOf;
    }
}
