/*
 * Reads one merge-paths object from a Lottie JSON stream. The static option table maps the name,
 * mode and hidden keys to indexes 0 to 2, and each recognized key fills one local before a
 * MergePaths is built.
 */
package com.baidu;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class MergePathsParser {
  public static final JsonReader.Options NAMES;

  static {
    AppMethodBeat.i(49405);
    NAMES = JsonReader.Options.of("nm", "mm", "hd");
    AppMethodBeat.o(49405);
  }

  public static MergePaths parseMergePaths(JsonReader reader) throws IOException {
    AppMethodBeat.i(49400);
    String name = null;
    MergePaths.MergePathsMode mode = null;
    boolean hidden = false;

    // Reading continues until the current object has no more entries. Keys that never appear leave
    // name and mode null and hidden false.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          mode = MergePaths.MergePathsMode.forId(reader.nextInt());
          break;
        case 2:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unknown keys are skipped, both name and value, so extra fields do not stop parsing.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    MergePaths mergePaths = new MergePaths(name, mode, hidden);
    AppMethodBeat.o(49400);
    return mergePaths;
  }

}
