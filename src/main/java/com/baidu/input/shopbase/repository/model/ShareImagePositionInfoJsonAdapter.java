/*
 * Converts between a JSON object of sixteen layout numbers (template, background, preview, qrcode
 * and title sizes and offsets) and a ShareImagePositionInfo. The first four properties are
 * nullable Integers handled by integerAdapter. The other twelve are ints handled by intAdapter,
 * and a null result from it is rejected. readShareImagePositionInfo records in a 16-bit mask which
 * keys it saw. When every key was present it calls the plain sixteen-argument constructor;
 * otherwise it looks up, caches in constructorRef and invokes the Kotlin default-argument
 * constructor, which takes the mask and a marker so that absent properties get their declared
 * defaults. writeShareImagePositionInfo always emits all sixteen keys.
 */
package com.baidu.input.shopbase.repository.model;

import com.baidu.UnitValue;
import kotlin.collections.SetsKt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonAdapter;
import com.baidu.Preconditions4;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;

public final class ShareImagePositionInfoJsonAdapter extends JsonAdapter {
  /**
   * Indices follow the order of the names. Indices 0 to 3 are template_width, background_width,
   * template_height and background_height; 4 to 15 are the preview, qrcode and title values. Bit k
   * of the mask in readShareImagePositionInfo belongs to index k.
   */
  public final JsonReader.Options options;

  /**
   * Adapter for the boxed Integer type, used for the four template and background values. The
   * reader stores whatever it returns without a null check.
   */
  public final JsonAdapter<Integer> integerAdapter;

  /**
   * Adapter for the primitive int type, used for the twelve preview, qrcode and title values. A
   * null result from it makes the reader throw unexpectedNull.
   */
  public final JsonAdapter<Integer> intAdapter;

  /**
   * Filled lazily the first time an object with a missing key is read. It is volatile so other
   * threads see the stored constructor. If two threads race, both look the constructor up and
   * store equivalent results.
   */
  public volatile Constructor<ShareImagePositionInfo> constructorRef;

  public ShareImagePositionInfoJsonAdapter(Moshi moshi) {
    Preconditions4.checkNotNullParameter(moshi, "moshi");
    AppMethodBeat.i(118288);
    JsonReader.Options options = ((JsonReader.Options)null).of("template_width", "background_width", "template_height", "background_height",
            "preview_width", "preview_height", "preview_relative_x", "preview_relative_y", "qrcode_width",
            "qrcode_height", "qrcode_relative_x", "qrcode_relative_y", "title_width", "title_height",
            "title_relative_x", "title_relative_y");
    Preconditions4.checkNotNullExpressionValue(options, "of(\"template_width\",\n   \u2026      \"title_relative_y\")");
    this.options = options;
    JsonAdapter<Integer> jsonAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "_templateWidth");
    Preconditions4.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(Int::class\u2026ySet(), \"_templateWidth\")");
    this.integerAdapter = jsonAdapter;
    JsonAdapter<Integer> jsonAdapter1 = moshi.adapter(int.class, SetsKt.emptySet(), "previewWidth");
    Preconditions4.checkNotNullExpressionValue(jsonAdapter1, "moshi.adapter(Int::class\u2026(),\n      \"previewWidth\")");
    this.intAdapter = jsonAdapter1;
    AppMethodBeat.o(118288);
  }

  @Override
  public Object fromJson(JsonReader jsonReader) {
    AppMethodBeat.i(118534);
    ShareImagePositionInfo shareImagePositionInfo = readShareImagePositionInfo(jsonReader);
    AppMethodBeat.o(118534);
    return shareImagePositionInfo;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(118291);
    // 44 is the exact length: 21 characters for GeneratedJsonAdapter(, 22 for
    // ShareImagePositionInfo and 1 for the parenthesis.
    StringBuilder stringBuilder = new StringBuilder(44);
    stringBuilder.append("GeneratedJsonAdapter(").append("ShareImagePositionInfo").append(')');
    String string = stringBuilder.toString();
    Preconditions4.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
    AppMethodBeat.o(118291);
    return string;
  }

  /**
   * Reads the object in one pass and keeps the last value when a key repeats. It never fails for a
   * missing key; defaults are left to the constructor chosen after endObject.
   */
  public ShareImagePositionInfo readShareImagePositionInfo(JsonReader reader) {
    try {
      int i;
      AppMethodBeat.i(118509);
      Preconditions4.checkNotNullParameter(reader, "reader");
      // Zero seeds the twelve int locals so they hold a non-null placeholder when their key is
      // absent. The default-argument constructor ignores that placeholder for any property whose
      // mask bit is still set.
      Integer integer1 = Integer.valueOf(0);
      reader.beginObject();
      // Locals by index: integer2, integer5, integer4 and integer9 are indices 0 to 3. Then
      // integer1, integer8, integer3, integer7, integer10, integer6, integer11, integer13,
      // integer12, integer14, integer15 and integer16 are indices 4 to 15.
      Integer integer5 = (Integer)null;
      Integer integer4 = (Integer)null;
      Integer integer9 = (Integer)null;
      Integer integer8 = integer1;
      Integer integer3 = integer1;
      Integer integer7 = integer1;
      Integer integer10 = integer1;
      Integer integer6 = integer1;
      Integer integer11 = integer1;
      Integer integer13 = integer1;
      Integer integer12 = integer1;
      Integer integer14 = integer1;
      Integer integer15 = integer1;
      Integer integer2 = (Integer)null;
      Integer integer16 = integer1;
      // One bit per property; a cleared bit means the property was read from the JSON.
      i = -1;
      // Starting from -1 sets all 32 bits. Only bits 0 to 15 are ever cleared, so bits 16 to 31
      // stay set and a fully read object ends at 0xFFFF0000.
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // -1 is an unrecognized name. Both the name and its value are skipped and the mask is
          // left unchanged.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            // This index and the next three have no null check. A JSON null is stored and the bit
            // is still cleared, so null reaches the constructor as an explicit value, not as a
            // default.
            integer2 = this.integerAdapter.fromJson(reader);
            // 0xFFFFFFFE clears bit 0. Each later case clears bit k with the mask whose only zero
            // is at position k; for example, case 4 uses 0xFFFFFFEF to clear bit 4 (value 16).
            i &= 0xFFFFFFFE;
            continue;
          case 1:
            integer5 = this.integerAdapter.fromJson(reader);
            i &= 0xFFFFFFFD;
            continue;
          case 2:
            integer4 = this.integerAdapter.fromJson(reader);
            i &= 0xFFFFFFFB;
            continue;
          case 3:
            integer9 = this.integerAdapter.fromJson(reader);
            i &= 0xFFFFFFF7;
            continue;
          case 4:
            // Unlike the first four, a null here aborts the read with a JsonDataException naming
            // both the property and its JSON key. Cases 5 to 15 follow the same rule.
            integer1 = this.intAdapter.fromJson(reader);
            if (integer1 != null) {
              i &= 0xFFFFFFEF;
              continue;
            }
            JsonDataException jsonDataException9 = Util.unexpectedNull("previewWidth", "preview_width", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException9, "unexpectedNull(\"previewW\u2026 \"preview_width\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException9;
          case 5:
            integer8 = this.intAdapter.fromJson(reader);
            if (integer8 != null) {
              i &= 0xFFFFFFDF;
              continue;
            }
            JsonDataException jsonDataException8 = Util.unexpectedNull("previewHeight", "preview_height", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException8, "unexpectedNull(\"previewH\u2026\"preview_height\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException8;
          case 6:
            integer3 = this.intAdapter.fromJson(reader);
            if (integer3 != null) {
              i &= 0xFFFFFFBF;
              continue;
            }
            JsonDataException jsonDataException7 = Util.unexpectedNull("previewOffsetX", "preview_relative_x", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException7, "unexpectedNull(\"previewO\u2026view_relative_x\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException7;
          case 7:
            integer7 = this.intAdapter.fromJson(reader);
            if (integer7 != null) {
              i &= 0xFFFFFF7F;
              continue;
            }
            JsonDataException jsonDataException6 = Util.unexpectedNull("previewOffsetY", "preview_relative_y", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException6, "unexpectedNull(\"previewO\u2026view_relative_y\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException6;
          case 8:
            integer10 = this.intAdapter.fromJson(reader);
            if (integer10 != null) {
              i &= 0xFFFFFEFF;
              continue;
            }
            JsonDataException jsonDataException5 = Util.unexpectedNull("qrcodeWidth", "qrcode_width", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException5, "unexpectedNull(\"qrcodeWi\u2026  \"qrcode_width\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException5;
          case 9:
            integer6 = this.intAdapter.fromJson(reader);
            if (integer6 != null) {
              i &= 0xFFFFFDFF;
              continue;
            }
            JsonDataException jsonDataException4 = Util.unexpectedNull("qrcodeHeight", "qrcode_height", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException4, "unexpectedNull(\"qrcodeHe\u2026 \"qrcode_height\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException4;
          case 10:
            integer11 = this.intAdapter.fromJson(reader);
            if (integer11 != null) {
              i &= 0xFFFFFBFF;
              continue;
            }
            JsonDataException jsonDataException3 = Util.unexpectedNull("qrcodeOffsetX", "qrcode_relative_x", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException3, "unexpectedNull(\"qrcodeOf\u2026code_relative_x\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException3;
          case 11:
            integer13 = this.intAdapter.fromJson(reader);
            if (integer13 != null) {
              i &= 0xFFFFF7FF;
              continue;
            }
            JsonDataException jsonDataException2 = Util.unexpectedNull("qrcodeOffsetY", "qrcode_relative_y", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException2, "unexpectedNull(\"qrcodeOf\u2026code_relative_y\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException2;
          case 12:
            integer12 = this.intAdapter.fromJson(reader);
            if (integer12 != null) {
              i &= 0xFFFFEFFF;
              continue;
            }
            JsonDataException jsonDataException1 = Util.unexpectedNull("titleWidth", "title_width", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException1, "unexpectedNull(\"titleWid\u2026   \"title_width\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException1;
          case 13:
            integer14 = this.intAdapter.fromJson(reader);
            if (integer14 != null) {
              i &= 0xFFFFDFFF;
              continue;
            }
            JsonDataException jsonDataException10 = Util.unexpectedNull("titleHeight", "title_height", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException10, "unexpectedNull(\"titleHei\u2026  \"title_height\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException10;
          case 14:
            integer15 = this.intAdapter.fromJson(reader);
            if (integer15 != null) {
              i &= 0xFFFFBFFF;
              continue;
            }
            JsonDataException jsonDataException11 = Util.unexpectedNull("titleOffsetX", "title_relative_x", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException11, "unexpectedNull(\"titleOff\u2026itle_relative_x\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException11;
          case 15:
            integer16 = this.intAdapter.fromJson(reader);
            if (integer16 != null) {
              i &= 0xFFFF7FFF;
              continue;
            }
            JsonDataException jsonDataException12 = Util.unexpectedNull("titleOffsetY", "title_relative_y", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException12, "unexpectedNull(\"titleOff\u2026itle_relative_y\", reader)");
            AppMethodBeat.o(118509);
            throw jsonDataException12;
        }
      }
      reader.endObject();
      // -65536 is 0xFFFF0000, with bits 0 to 15 all cleared, so all sixteen keys were present. An
      // object with only preview_width ends at 0xFFFFFFEF instead and takes the reflective path
      // below.
      if (i == -65536) {
        // The four nullable values pass as they are. The twelve ints are unboxed, and none of them
        // can be null here: each was either read non-null or kept its zero seed.
        ShareImagePositionInfo shareImagePositionInfo = new ShareImagePositionInfo(integer2, integer5, integer4, integer9, integer1.intValue(), integer8.intValue(),
                integer3.intValue(), integer7.intValue(), integer10.intValue(), integer6.intValue(), integer11.intValue(), integer13.intValue(),
                integer12.intValue(), integer14.intValue(), integer15.intValue(), integer16.intValue());
        AppMethodBeat.o(118509);
        return shareImagePositionInfo;
      }
      // Reached when at least one key was absent. The first read of that kind does the reflective
      // lookup, and later reads reuse the cached constructor.
      Constructor<ShareImagePositionInfo> constructor1 = this.constructorRef;
      Constructor<ShareImagePositionInfo> constructor2 = constructor1;
      if (constructor1 == null) {
        // The parameter list must match the declared constructor exactly: sixteen property types
        // in order, int for the mask at index 16 and the marker class at index 17. Otherwise
        // getDeclaredConstructor throws NoSuchMethodException, which rethrow passes on.
        Class[] arrayOfClass = new Class[18];
        arrayOfClass[0] = Integer.class;
        arrayOfClass[1] = Integer.class;
        arrayOfClass[2] = Integer.class;
        arrayOfClass[3] = Integer.class;
        arrayOfClass[4] = int.class;
        arrayOfClass[5] = int.class;
        arrayOfClass[6] = int.class;
        arrayOfClass[7] = int.class;
        arrayOfClass[8] = int.class;
        arrayOfClass[9] = int.class;
        arrayOfClass[10] = int.class;
        arrayOfClass[11] = int.class;
        arrayOfClass[12] = int.class;
        arrayOfClass[13] = int.class;
        arrayOfClass[14] = int.class;
        arrayOfClass[15] = int.class;
        arrayOfClass[16] = int.class;
        arrayOfClass[17] = Util.DEFAULT_CONSTRUCTOR_MARKER;
        constructor2 = ShareImagePositionInfo.class.getDeclaredConstructor(arrayOfClass);
        // Cached so that later reads with missing keys skip the lookup.
        this.constructorRef = constructor2;
        UnitValue unit = UnitValue.INSTANCE;
        Preconditions4.checkNotNullExpressionValue(constructor2, "ShareImagePositionInfo::\u2026his.constructorRef = it }");
      }
      Object[] arrayOfObject = new Object[18];
      arrayOfObject[0] = integer2;
      arrayOfObject[1] = integer5;
      arrayOfObject[2] = integer4;
      arrayOfObject[3] = integer9;
      arrayOfObject[4] = integer1;
      arrayOfObject[5] = integer8;
      arrayOfObject[6] = integer3;
      arrayOfObject[7] = integer7;
      arrayOfObject[8] = integer10;
      arrayOfObject[9] = integer6;
      arrayOfObject[10] = integer11;
      arrayOfObject[11] = integer13;
      arrayOfObject[12] = integer12;
      arrayOfObject[13] = integer14;
      arrayOfObject[14] = integer15;
      arrayOfObject[15] = integer16;
      // The mask tells the constructor which values to replace with defaults: a bit still set
      // among bits 0 to 15 means that key was absent.
      arrayOfObject[16] = Integer.valueOf(i);
      // The marker slot only selects this constructor's signature and always carries null.
      arrayOfObject[17] = null;
      // Any exception thrown inside the constructor arrives wrapped in an
      // InvocationTargetException by newInstance, and leaves through rethrow in that wrapped form.
      Object object = constructor2.newInstance(arrayOfObject);
      Preconditions4.checkNotNullExpressionValue(object, "localConstructor.newInst\u2026torMarker */ null\n      )");
      ShareImagePositionInfo shareImagePositionInfo = (ShareImagePositionInfo)object;
      AppMethodBeat.o(118509);
      return shareImagePositionInfo;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    AppMethodBeat.i(118539);
    writeShareImagePositionInfo(writer, (ShareImagePositionInfo)value);
    AppMethodBeat.o(118539);
  }

  /**
   * Always writes the sixteen keys in the same order as options. The four nullable getters go
   * through integerAdapter unchanged, while the int getters are boxed for intAdapter.
   */
  public void writeShareImagePositionInfo(JsonWriter writer, ShareImagePositionInfo value_) {
    try {
      AppMethodBeat.i(118527);
      Preconditions4.checkNotNullParameter(writer, "writer");
      // A null model is refused here; wrapping the adapter with nullSafe is the way to emit JSON
      // null for it.
      if (value_ == null) {
        NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        AppMethodBeat.o(118527);
        throw nullPointerException;
      }
      writer.beginObject();
      writer.name("template_width");
      this.integerAdapter.toJson(writer, value_.get_templateWidth());
      writer.name("background_width");
      this.integerAdapter.toJson(writer, value_.get_backgroundWidth());
      writer.name("template_height");
      this.integerAdapter.toJson(writer, value_.get_templateHeight());
      writer.name("background_height");
      this.integerAdapter.toJson(writer, value_.get_backgroundHeight());
      writer.name("preview_width");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getPreviewWidth()));
      writer.name("preview_height");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getPreviewHeight()));
      writer.name("preview_relative_x");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getPreviewOffsetX()));
      writer.name("preview_relative_y");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getPreviewOffsetY()));
      writer.name("qrcode_width");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getQrcodeWidth()));
      writer.name("qrcode_height");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getQrcodeHeight()));
      writer.name("qrcode_relative_x");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getQrcodeOffsetX()));
      writer.name("qrcode_relative_y");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getQrcodeOffsetY()));
      writer.name("title_width");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getTitleWidth()));
      writer.name("title_height");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getTitleHeight()));
      writer.name("title_relative_x");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getTitleOffsetX()));
      writer.name("title_relative_y");
      this.intAdapter.toJson(writer, Integer.valueOf(value_.getTitleOffsetY()));
      writer.endObject();
      AppMethodBeat.o(118527);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to the erased T lets any throwable, checked or not, leave the caller
    // unchanged while the method still reads as returning a RuntimeException.
    throw (T) thrown;
  }
}
