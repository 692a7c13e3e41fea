/*
 * Reads one character entry from a Lottie JSON stream into a TokenEntry. It collects the character
 * from "ch", size, width "w", style and family "fFamily", plus the shapes under data.shapes.
 * ContentParser parses each shape against the composition. Keys are matched by their index in
 * precomputed options, and unknown keys are skipped.
 */
package com.baidu;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.ArrayList;

public class FontParser {
    /**
     * parseFont branches on indexes 0 to 5 in exactly this order, so inserting a name shifts every
     * branch.
     */
    public static final JsonReader.Options FONT_NAMES;
    public static final JsonReader.Options SHAPE_NAMES;

    static {
        AppMethodBeat.i(37005);
        FONT_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
        SHAPE_NAMES = JsonReader.Options.of("shapes");
        AppMethodBeat.o(37005);
    }

    public static TokenEntry parseFont(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        AppMethodBeat.i(37000);
        ArrayList arrayList = new ArrayList();
        jsonReader.beginObject();
        // Fields missing from the JSON keep these defaults: null strings, 0.0 sizes, character 0
        // and an empty shape list.
        String style = null;
        double size = 0.0d;
        char character = 0;
        double width = 0.0d;
        String fontFamily = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(FONT_NAMES);
            if (index == 0) {
                // Only the first char of "ch" is kept; an empty string makes charAt throw
                // StringIndexOutOfBoundsException.
                character = jsonReader.nextString().charAt(0);
            } else if (index == 1) {
                size = jsonReader.nextDouble();
            } else if (index == 2) {
                width = jsonReader.nextDouble();
            } else if (index == 3) {
                style = jsonReader.nextString();
            } else if (index != 4) {
                if (index != 5) {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // is skipped before its value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        if (jsonReader.selectName(SHAPE_NAMES) != 0) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                // The cast expects every entry under shapes to parse to a
                                // ShapeGroup; any other non-null content type throws
                                // ClassCastException.
                                arrayList.add((ShapeGroup) ContentParser.parse(jsonReader, lottieComposition));
                            }
                            jsonReader.endArray();
                        }
                    }
                    jsonReader.endObject();
                }
            } else {
                fontFamily = jsonReader.nextString();
            }
        }
        jsonReader.endObject();
        TokenEntry tokenEntry = new TokenEntry(arrayList, character, size, width, style, fontFamily);
        AppMethodBeat.o(37000);
        return tokenEntry;
    }
}
