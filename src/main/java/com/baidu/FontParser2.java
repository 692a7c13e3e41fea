/*
 * Reads one Lottie font JSON object into a Font. FONT_NAMES fixes the key order, so selectName
 * returns 0 for fFamily, 1 for fName, 2 for fStyle and 3 for ascent, and the nested checks store
 * each value in its matching local. Any other key is consumed along with its value.
 */
package com.baidu;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class FontParser2 {
    public static final JsonReader.Options FONT_NAMES;

    static {
        AppMethodBeat.i(39797);
        FONT_NAMES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
        AppMethodBeat.o(39797);
    }

    public static Font parse(JsonReader jsonReader) throws IOException {
        AppMethodBeat.i(39792);
        String str = null;
        String str2 = null;
        // Keys that are absent leave their defaults: null for the three strings and 0 for ascent.
        float f = 0.0f;
        String str3 = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int nameIndex = jsonReader.selectName(FONT_NAMES);
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        if (nameIndex != 3) {
                            // The name did not match, so both the key and its value are consumed
                            // to keep the reader aligned on the next pair.
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            f = (float) jsonReader.nextDouble();
                        }
                    } else {
                        str3 = jsonReader.nextString();
                    }
                } else {
                    str2 = jsonReader.nextString();
                }
            } else {
                str = jsonReader.nextString();
            }
        }
        jsonReader.endObject();
        // Argument order is family, name, style, ascent, which matches indexes 0, 1, 2 and 3 of
        // FONT_NAMES.
        Font fontData = new Font(str, str2, str3, f);
        AppMethodBeat.o(39792);
        return fontData;
    }
}
