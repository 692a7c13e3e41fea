/*
 * Reads one JSON object from a JsonReader into a ShapePath, keeping the name, index, animation and
 * hidden flag found under the keys listed in OPTIONS.
 */
package com.baidu;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class ShapeGroupParser3 {
  private static JsonReader.Options OPTIONS;

  static {
    AppMethodBeat.i(49763);
    OPTIONS = JsonReader.Options.of("nm", "ind", "ks", "hd");
    AppMethodBeat.o(49763);
  }

  public static ShapePath parse(JsonReader reader, LottieComposition composition) throws IOException {
    AppMethodBeat.i(49758);
    String name = null;
    int index = 0;
    PathKeyframeAnimation animation = null;
    boolean hidden = false;

    while (reader.k()) {
      // Cases 0 to 3 follow the order of the names passed to OPTIONS, so the two must change
      // together; any other key goes to the default branch.
      switch (reader.a(OPTIONS)) {
          case 0:
              name = reader.p();
          break;
          case 1:
              index = reader.n();
          break;
          case 2:
              animation = AnimatableValueParser.g(reader, composition);
          break;
          case 3:
              hidden = reader.l();
              break;
          default:
              reader.t();
      }
    }

    // Keys never seen keep their starting values: null name, index 0, null animation and not
    // hidden.
    ShapePath shapePath = new ShapePath(name, index, animation, hidden);
      AppMethodBeat.o(49758);
      return shapePath;
  }
}
