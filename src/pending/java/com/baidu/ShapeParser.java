/*
 * Reads one JSON object field by field into a CircleShape, parsing position and size through the
 * composition and skipping any key it does not know.
 */
package com.baidu;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class ShapeParser {
  public static JsonReader.Options shapeOptions;

  static {
    AppMethodBeat.i(45941);
    shapeOptions = JsonReader.Options.of(new String[] { "nm", "p", "s", "hd", "d" });
    AppMethodBeat.o(45941);
  }

  public static CircleShape parse(JsonReader jsonReader, LottieComposition lottieComposition, int i) throws IOException {
      AppMethodBeat.i(45934);
      // reversed starts from whether the caller's value is 3, and a d entry later in the object
      // replaces it.
      boolean reversed = i == 3;
      boolean hd = false;
      String name = null;
      KeyframesSource<PointF, PointF> position = null;
      PointKeyframeAnimator shapeSize = null;
      
      while (jsonReader.k()) {
          // The case numbers follow the order of keys in shapeOptions: nm, p, s, hd, d.
          switch (jsonReader.a(shapeOptions)) {
          case 0:
              name = jsonReader.p();
              break;
          case 1:
              position = KeyframeParser.parsePosition(jsonReader, lottieComposition);
              break;
          case 2:
              shapeSize = AnimatableValueParser.parsePoint(jsonReader, lottieComposition);
              break;
          case 3:
              hd = jsonReader.l();
              break;
          case 4:
              reversed = jsonReader.n() == 3;
              break;
          // Keys outside shapeOptions land here, and the loop continues with the next field.
          default:
              jsonReader.q();
              jsonReader.t();
              break;
          }
      }
      // Fields the JSON leaves out stay null or false in the shape.
      CircleShape shape = new CircleShape(name, position, shapeSize, reversed, hd);
      AppMethodBeat.o(45934);
      return shape;
  }
}
