/*
 * Reads one JSON object from a Lottie JsonReader into a ShapeContent2. Each property is matched
 * against five names, and its value is parsed with the helper for that name.
 */
package com.baidu;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class RectangleShapeParser {
    public static JsonReader.Options propertyNames;

    static {
        AppMethodBeat.i(37058);
        // The position of each name in this list is the index selectName returns, so reordering it
        // changes which branch handles which key.
        propertyNames = JsonReader.Options.of("nm", "p", "s", "r", "hd");
        AppMethodBeat.o(37058);
    }

    public static ShapeContent2 parse(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        AppMethodBeat.i(37051);
        String str = null;
        KeyframesSource<PointF, PointF> keyframesSource = null;
        PointKeyframeAnimator pointKeyframeAnimator = null;
        FloatAnimation floatAnimation = null;
        boolean hidden = false;
        // Properties absent from the JSON leave their values null, or false for hidden, and a
        // repeated key overwrites the earlier value.
        while (jsonReader.k()) {
            int selected = jsonReader.selectName(propertyNames);
            if (selected == 0) {
                str = jsonReader.p();
            } else if (selected == 1) {
                keyframesSource = PositionParser.parsePosition(jsonReader, lottieComposition);
            } else if (selected == 2) {
                pointKeyframeAnimator = AnimatableParser.parsePoint(jsonReader, lottieComposition);
            } else if (selected == 3) {
                floatAnimation = AnimatableParser.parseFloat(jsonReader, lottieComposition);
            } else if (selected != 4) {
                jsonReader.t();
            } else {
                hidden = jsonReader.l();
            }
        }
        ShapeContent2 shapeContent2 = new ShapeContent2(str, keyframesSource, pointKeyframeAnimator, floatAnimation, hidden);
        AppMethodBeat.o(37051);
        return shapeContent2;
    }
}
