/*
 * Parses Lottie position data from a JsonReader into animatable values. parseKeyframes reads
 * either an array of keyframes, which it then validates, or a single static point wrapped in one
 * keyframe. parsePosition walks an object whose three NAMES entries select a combined path value
 * or separate x and y float animations. A string value for x or y is skipped and reported as an
 * unsupported-expression warning on the composition, and a combined value wins over the split one.
 */
package com.baidu;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {


  public static AnimatablePathValue parseKeyframes(JsonReader reader, LottieComposition composition)
      throws IOException {
    AppMethodBeat.i(49977);
    List<Keyframe<PointF>> keyframes = new ArrayList<>();
    // An array holds one keyframe per element. Any other token is read as a single point at the
    // default scale.
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      while (reader.hasNext()) {
        keyframes.add(LottieParserHelper.parseAnimatable(reader, composition));

      }
      reader.endArray();
      // Only the array form is validated; the single static keyframe skips this step.
      KeyframeUtils.validateKeyframes(keyframes);
    } else {
      keyframes
          .add(new Keyframe<PointF>(ArrayPointParser.parsePoints(reader, PathUtils2
              .getDefaultScale())));
    }
    AnimatablePathValue result = new AnimatablePathValue(keyframes);
    AppMethodBeat.o(49977);
    return result;
  }

  public static JsonReader.Options NAMES;

  static {
    AppMethodBeat.i(50011);
    NAMES = JsonReader.Options.of("", "", "");
    AppMethodBeat.o(50011);
  }

  /**
   * Reads either a combined position value or separate x/y values.
   */
  public static KeyframesSource<PointF, PointF> parsePosition(JsonReader reader,
      LottieComposition composition) throws IOException {
    AppMethodBeat.i(50006);
    boolean hasExpression = false;
    AnimatablePathValue pointAnimation = null;
    FloatAnimation xAnimation = null;
    FloatAnimation yAnimation = null;

    reader.beginObject();
    // The loop reads name and value pairs until the object ends, dispatching on the NAMES index.
    while (reader.peek() != JsonReader.Token.END_OBJECT) {
      int index = reader.selectName(NAMES);
      switch (index) {
        case 0:
          pointAnimation = KeyframeParser.parseKeyframes(reader, composition);
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpression = true;
          } else {
            xAnimation = FloatParser.parseFloatAnimation(reader, composition);
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpression = true;
          } else {
            yAnimation = FloatParser.parseFloatAnimation(reader, composition);
          }
          break;
        default:
          // Unknown names are skipped together with their values, so the reader stays aligned on
          // the next name.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // The warning is added once, even when both x and y held expressions.
    if (hasExpression) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    // When index 0 was present, any parsed x and y animations are discarded.
    if (pointAnimation != null) {
      AppMethodBeat.o(50006);
      return pointAnimation;
    }

    // Either x or y may still be null here, when it was missing or given as an expression.
    AnimatableSplitPathValue result = new
        AnimatableSplitPathValue(xAnimation,
        yAnimation);
    AppMethodBeat.o(50006);
    return result;
  }
}
