/*
 * Reads the fields of one JSON object from Lottie's JsonReader into a SearchItem. KEY_NAMES fixes
 * the key order, so selectName gives 0 for "nm", 1 for "c", 2 for "o", 3 for "tr" and 4 for "hd";
 * any other key goes to the default branch. The loop runs only while hasNext is true, so the
 * caller must open the object before calling and close it afterwards. Keys that never appear leave
 * name, copies, offset and transform null and hidden false, and a repeated key keeps its last
 * value.
 */
package com.baidu;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class ShapeGroupParser {
    public static JsonReader.Options KEY_NAMES;

    static {
        AppMethodBeat.i(46157);
        KEY_NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
        AppMethodBeat.o(46157);
    }

    public static SearchItem parseShapeGroup(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        AppMethodBeat.i(46149);
        boolean hidden = false;
        String name = null;
        FloatAnimation copies = null;
        FloatAnimation offset = null;
        AnimatableTransform transform = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(KEY_NAMES)) {
                case 0:
                    name = jsonReader.nextString();
                    break;
                case 1:
                    copies = AnimatableValueParser.parseFloat(jsonReader, lottieComposition, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseFloat(jsonReader, lottieComposition, false);
                    break;
                case 3:
                    transform = TransformParser.parse(jsonReader, lottieComposition);
                    break;
                case 4:
                    hidden = jsonReader.nextBoolean();
                    break;
                default:
                    jsonReader.t();
                    break;
            }
        }
        SearchItem item = new SearchItem(name, copies, offset, transform, hidden);
        AppMethodBeat.o(46149);
        return item;
    }
}
