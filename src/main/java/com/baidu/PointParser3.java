/*
 * Parses a point from Lottie JSON, as a bare pair of numbers or as an array whose first two
 * numbers are used. Both coordinates are percentages, scaled by the factor passed in.
 */
package com.baidu;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class PointParser3 implements ValueParser2 {
    /**
     * One shared stateless instance, built when the class loads.
     */
    public static final PointParser3 INSTANCE;

    static {
        AppMethodBeat.i(49285);
        INSTANCE = new PointParser3();
        AppMethodBeat.o(49285);
    }

    @Override // com.baidu.ValueParser2
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        AppMethodBeat.i(49283);
        FloatPoint point = parsePoint(jsonReader, f);
        AppMethodBeat.o(49283);
        return point;
    }

    public FloatPoint parsePoint(JsonReader jsonReader, float f) throws IOException {
        AppMethodBeat.i(49258);
        boolean z = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (z) {
            jsonReader.beginArray();
        }
        float m = (float) jsonReader.nextDouble();
        float m2 = (float) jsonReader.nextDouble();
        // Values after the first two are skipped, so the reader ends at the array's close.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (z) {
            jsonReader.endArray();
        }
        // Worked example: [50, 20] with f 2 gives (50 / 100 × 2, 20 / 100 × 2) = (1.0, 0.4).
        FloatPoint floatPoint = new FloatPoint((m / 100.0f) * f, (m2 / 100.0f) * f);
        AppMethodBeat.o(49258);
        return floatPoint;
    }
}
