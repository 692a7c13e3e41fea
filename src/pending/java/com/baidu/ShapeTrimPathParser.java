/*
 * Reads one trim-path object from a Lottie JsonReader into a ShapeTrimPath. Three values go
 * through FloatAnimationParser together with the composition, and a name, a type and a boolean are
 * read directly. Values that do not match a listed key go to the default branch. Any field whose
 * key is absent stays null or false when the result is built.
 */
package com.baidu;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class ShapeTrimPathParser {

    /**
     * The switch cases 0 to 5 follow the order of these six keys.
     */
    public static JsonReader.Options NAMES;

    static {
        AppMethodBeat.i(38711);
        NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
        AppMethodBeat.o(38711);
    }

    public static ShapeTrimPath parse(JsonReader reader, LottieComposition composition) throws IOException {
        AppMethodBeat.i(38702);
        String name = null;
        ShapeTrimPath.Type type = null;
        FloatAnimation start = null;
        FloatAnimation endValue = null;
        FloatAnimation offset = null;
        boolean hasText = false;

        // Keys may arrive in any order; each case overwrites its local, so a repeated key keeps
        // its last value.
        while (reader.k()) {
            switch (reader.a(NAMES)) {
                case 0:
                    start = FloatAnimationParser.parse(reader, composition, false);
                    break;
                case 1:
                    endValue = FloatAnimationParser.parse(reader, composition, false);
                    break;
                case 2:
                    offset = FloatAnimationParser.parse(reader, composition, false);
                    break;
                case 3:
                    name = reader.p();
                    break;
                case 4:
                    type = ShapeTrimPath.Type.a(reader.n());
                    break;
                case 5:
                    hasText = reader.l();
                    break;
                default:
                    reader.t();
            }
        }
        // The values are passed positionally, so the order here must match the ShapeTrimPath
        // constructor.
        ShapeTrimPath shapeTrimPath = new ShapeTrimPath(name, type, start, endValue, offset, hasText);
        AppMethodBeat.o(38702);
        return shapeTrimPath;
    }
}
