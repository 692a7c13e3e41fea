/*
 * Converts the next JSON value of a Lottie JsonReader into a PointF scaled by the given factor,
 * through a shared INSTANCE. a simply returns parsePoint's result, and parsePoint dispatches on
 * the type of the next token.
 */
package com.baidu;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class PointParser2 implements mz {
  public static final PointParser2 INSTANCE;
  
  static {
    AppMethodBeat.i(50115);
    INSTANCE = new PointParser2();
    AppMethodBeat.o(50115);
  }
  
  @Override
  public Object a(JsonReader reader, float scale) throws IOException {
    AppMethodBeat.i(50109);
    PointF pointF = parsePoint(reader, scale);
    AppMethodBeat.o(50109);
    return pointF;
  }
  
  public PointF parsePoint(JsonReader reader, float scale) throws IOException {
    AppMethodBeat.i(50105);
    JsonReader.Token token = reader.peek();
    // An array start and an object start both go to ArrayPointParser.readPoint.
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      PointF pointF1 = ArrayPointParser.readPoint(reader, scale);
      AppMethodBeat.o(50105);
      return pointF1;
    } 
    if (token == JsonReader.Token.BEGIN_OBJECT) {
      PointF pointF1 = ArrayPointParser.readPoint(reader, scale);
      AppMethodBeat.o(50105);
      return pointF1;
    } 
    if (token == JsonReader.Token.NUMBER) {
      // x and y come from two successive reader.m() calls, each multiplied by scale; if these give
      // 3 and 4 with scale 2, the point is (6, 8).
      PointF pointF1 = new PointF((float)reader.m() * scale, (float)reader.m() * scale);
      // Skip any values that follow the two coordinates
      while (reader.k()) {
        reader.t();
      } 
      AppMethodBeat.o(50105);
      return pointF1;
    } 
    // Any other token, such as a string or null, raises IllegalArgumentException with the token in
    // the message.
    IllegalArgumentException exception = new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    AppMethodBeat.o(50105);
    throw exception;
  }
}
