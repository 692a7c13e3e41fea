/*
 * Reads one Lottie text document JSON object into a DocumentData. Keys are matched through NAMES
 * in any order and unknown ones are skipped. Keys that never appear keep their defaults: null
 * strings, zero numbers and colours, CENTER justification and true for "of". parse only forwards
 * to parseDocumentData.
 */
package com.baidu;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class KeyframeDocumentDataParser implements ValueParser2 {
    public static final KeyframeDocumentDataParser INSTANCE;
    public static final JsonReader.Options NAMES;

    static {
        AppMethodBeat.i(46682);
        INSTANCE = new KeyframeDocumentDataParser();
        // Each name's position is the case number used in the switch, so a new key must be
        // appended here and given a matching case.
        NAMES = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");
        AppMethodBeat.o(46682);
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        AppMethodBeat.i(46667);
        DocumentData parse = parseDocumentData(reader, scale);
        AppMethodBeat.o(46667);
        return parse;
    }

    public DocumentData parseDocumentData(JsonReader reader, float scale) throws IOException {
        AppMethodBeat.i(46664);
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        reader.beginObject();
        int i = 0;
        int fillColor = 0;
        int strokeColor = 0;
        String str = null;
        String str2 = null;
        float f = 0.0f;
        float f2 = 0.0f;
        float f4 = 0.0f;
        float f5 = 0.0f;
        boolean z = true;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    str = reader.nextString();
                    break;
                case 1:
                    str2 = reader.nextString();
                    break;
                case 2:
                    f = (float) reader.nextDouble();
                    break;
                case 3:
                    int n = reader.nextInt();
                    // Any index above CENTER's ordinal or below zero becomes CENTER. If CENTER's
                    // ordinal is 2, a value of 5 or -1 selects CENTER, while 0 to 2 index values()
                    // directly.
                    if (n > DocumentData.Justification.CENTER.ordinal() || n < 0) {
                        n = DocumentData.Justification.CENTER.ordinal();
                    }
                    justification = DocumentData.Justification.values()[n];
                    break;
                case 4:
                    i = reader.nextInt();
                    break;
                case 5:
                    f4 = (float) reader.nextDouble();
                    break;
                case 6:
                    f5 = (float) reader.nextDouble();
                    break;
                case 7:
                    fillColor = ArrayPointParser.jsonToColor(reader);
                    break;
                case 8:
                    strokeColor = ArrayPointParser.jsonToColor(reader);
                    break;
                case 9:
                    f2 = (float) reader.nextDouble();
                    break;
                case 10:
                    z = reader.nextBoolean();
                    break;
                default:
                    // selectName gives -1 for a name not in NAMES, so both the name and its whole
                    // value are skipped to keep the reader in step.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Arguments follow the key order t, f, s, j, tr, lh, ls, fc, sc, sw, of.
        DocumentData documentData = new DocumentData(str, str2, f, justification, i, f4, f5, fillColor, strokeColor, f2, z);
        AppMethodBeat.o(46664);
        return documentData;
    }
}
