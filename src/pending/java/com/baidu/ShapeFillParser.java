/*
 * Reads a Lottie shape-fill object from JSON into a ShapeFill. It collects the name, the animated
 * colour and opacity, the enabled and hidden flags and the fill rule, and skips any other keys.
 */
package com.baidu;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.Collections;

public class ShapeFillParser {
    public static final JsonReader.Options OPTIONS;

    static {
        AppMethodBeat.i(37028);
        // The order of these names sets the case indexes 0–5 in parse, so reordering them changes
        // which field each key fills.
        OPTIONS = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
        AppMethodBeat.o(37028);
    }

    public static ShapeFill parse(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        AppMethodBeat.i(37026);
        String name = null;
        AnimatableColorValue color = null;
        AnimatableIntegerValue opacity = null;
        boolean fillEnabled = false;
        boolean hidden = false;
        int fillTypeInt = 1;
        // Reads names until the current object has none left. The caller must have begun the
        // object and must end it afterwards.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(OPTIONS)) {
                case 0:
                    name = jsonReader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(jsonReader, lottieComposition);
                    break;
                case 2:
                    opacity = AnimatableValueParser.parseInteger(jsonReader, lottieComposition);
                    break;
                case 3:
                    fillEnabled = jsonReader.nextBoolean();
                    break;
                case 4:
                    fillTypeInt = jsonReader.nextInt();
                    break;
                case 5:
                    hidden = jsonReader.nextBoolean();
                    break;
                default:
                    // Unknown keys are skipped as a name and then a value, keeping the reader
                    // lined up on the next key.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        // Without an "o" key, opacity is a single keyframe fixed at 100.
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe(Integer.valueOf(100))));
        }
        // Only r = 1, which is also the default, gives WINDING; any other value, e.g. 2, gives
        // EVEN_ODD. color stays null if "c" was missing.
        ShapeFill shapeFill = new ShapeFill(name, fillEnabled, fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD, color, opacity, hidden);
        AppMethodBeat.o(37026);
        return shapeFill;
    }
}
