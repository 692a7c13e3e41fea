/*
 * Reads one Lottie polystar object from a JsonReader into a PolystarShape. Each key in the loop is
 * matched against NAMES, and the index that comes back picks the case that fills a local. Values
 * that never appear stay null, and hidden stays false. Once the loop ends, the locals go to the
 * PolystarShape constructor.
 */
package com.baidu;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class PolystarShapeParser {
    /**
     * Index order is the contract with the switch below: position i in this list is case i, so
     * reordering or inserting a name shifts every later case.
     */
    public static final JsonReader.Options NAMES;

    static {
        AppMethodBeat.i(48643);
        NAMES = JsonReader.Options.of(
                "nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");
        AppMethodBeat.o(48643);
    }

    public static PolystarShape parse(
            JsonReader jsonReader, LottieComposition composition)
            throws IOException {
        AppMethodBeat.i(48633);
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;
        boolean hidden = false;

        while (jsonReader.k()) {
            switch (jsonReader.a(NAMES)) {
                case 0:
                    name = jsonReader.p();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(jsonReader.n());
                    break;
                case 2:
                    // points, rotation and both roundedness values use AnimatableValueParser.a
                    // with false, while both radii use AnimatableValueParser.c.
                    points = AnimatableValueParser.a(jsonReader, composition, false);
                    break;
                case 3:
                    position = AnimatablePathValueParser.b(jsonReader, composition);
                    break;
                case 4:
                    rotation = AnimatableValueParser.a(jsonReader, composition, false);
                    break;
                case 5:
                    // Case 5 fills outerRadius and case 7 fills innerRadius, yet the constructor
                    // takes innerRadius first, so the argument order below decides where each
                    // value lands, not the case order.
                    outerRadius = AnimatableValueParser.c(jsonReader, composition);
                    break;
                case 6:
                    outerRoundedness = AnimatableValueParser.a(jsonReader, composition, false);
                    break;
                case 7:
                    innerRadius = AnimatableValueParser.c(jsonReader, composition);
                    break;
                case 8:
                    innerRoundedness = AnimatableValueParser.a(jsonReader, composition, false);
                    break;
                case 9:
                    hidden = jsonReader.l();
                    break;
                // Any index outside 0 to 9 comes here and calls q and then t on the reader before
                // the loop goes on.
                default:
                    jsonReader.q();
                    jsonReader.t();
            }
        }

        // The arguments run name, type, points, position, rotation, inner then outer radius, inner
        // then outer roundedness, then hidden; swapping two values of the same type would still
        // compile but would build the wrong shape.
        PolystarShape polystarShape = new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness,
                outerRoundedness, hidden);
        AppMethodBeat.o(48633);
        return polystarShape;
    }
}
