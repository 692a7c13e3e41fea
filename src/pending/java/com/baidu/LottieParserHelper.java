/*
 * Parses one path keyframe from a Lottie JSON reader. It notes whether the next token opens an
 * object, parses a keyframe with the default scale and the shared value parser, and wraps the
 * result with the composition in a PathKeyframe.
 */
package com.baidu;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class LottieParserHelper {
    public static PathKeyframe parseAnimatable(JsonReader jsonReader,
                                               LottieComposition lottieComposition) throws IOException {
        AppMethodBeat.i(44998);
        boolean isObject = jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT;
        Keyframe keyframe = KeyframeParser.parse(jsonReader, lottieComposition, PathUtils2.defaultScale(), KeyframeValueParser.INSTANCE, isObject);
        PathKeyframe pathKeyframe = new PathKeyframe(lottieComposition, keyframe);
        AppMethodBeat.o(44998);
        return pathKeyframe;
    }
}
