/*
 * Reads one shape-group object from a Lottie JsonReader: a name string, a boolean and a list of
 * content entries, which it passes together to the nx constructor. When a key is absent, the name
 * stays null and the flag stays false.
 */
package com.baidu;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.ArrayList;

public class ShapeGroupParser2 {
    public static JsonReader.Options NAMES;

    static {
        AppMethodBeat.i(50212);
        // The branches below treat index 0 as nm, 1 as hd and 2 as it, so reordering these strings
        // changes which branch handles each key.
        NAMES = JsonReader.Options.of("nm", "hd", "it");
        AppMethodBeat.o(50212);
    }

    public static nx parse(JsonReader jsonReader, fu lottieComposition) throws IOException {
        AppMethodBeat.i(50208);
        ArrayList arrayList = new ArrayList();
        String str = null;
        boolean z = false;
        while (jsonReader.k()) {
            int nameIndex = jsonReader.a(NAMES);
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        jsonReader.t();
                    } else {
                        // Entries for which ContentParser returns null are left out, so the list
                        // keeps the other entries in input order.
                        jsonReader.g();
                        while (jsonReader.k()) {
                            fx content = ContentParser.parse(jsonReader, lottieComposition);
                            if (content != null) {
                                arrayList.add(content);
                            }
                        }
                        jsonReader.i();
                    }
                } else {
                    z = jsonReader.l();
                }
            } else {
                str = jsonReader.p();
            }
        }
        nx shapeGroup = new nx(str, arrayList, z);
        AppMethodBeat.o(50208);
        return shapeGroup;
    }
}
