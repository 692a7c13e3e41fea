/*
 * Converts between a JSON object with the keys font_suglist, skin_suglist and sticker_suglist and
 * a SearchSuggestionModel holding three string lists. The constructor builds one key table and one
 * List<String> adapter from the Moshi instance. The reader and the writer share both of them for
 * all three properties. fromJson and toJson only delegate to readSearchSuggestionModel and
 * writeSearchSuggestionModel. Those two methods walk the object key by key or write it in a fixed
 * order, and every error in either direction leaves through rethrow, so checked exceptions
 * propagate unwrapped.
 */
package com.baidu.input.shopbase.repository.model;

import com.squareup.moshi.JsonAdapter;
import com.baidu.Preconditions4;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Type;
import java.util.List;

public final class SearchSuggestionModelJsonAdapter extends JsonAdapter {
  /**
   * The key table is built once. selectName matches a JSON name against it and returns the name's
   * index: 0 for font_suglist, 1 for skin_suglist, 2 for sticker_suglist, or -1 for any other
   * name.
   */
  public final JsonReader.Options options;

  /**
   * One adapter serves all three properties because all three have the type List<String>.
   */
  public final JsonAdapter<List<String>> listOfStringAdapter;

  public SearchSuggestionModelJsonAdapter(Moshi moshi) {
    Preconditions4.checkNotNullParameter(moshi, "moshi");
    AppMethodBeat.i(118083);
    // of is a static method, so calling it through a null-typed reference never dereferences null.
    // The order of the names fixes the indices that readSearchSuggestionModel branches on.
    JsonReader.Options options = ((JsonReader.Options)null).of("font_suglist", "skin_suglist", "sticker_suglist");
    Preconditions4.checkNotNullExpressionValue(options, "of(\"font_suglist\", \"skin\u2026\n      \"sticker_suglist\")");
    this.options = options;
    JsonAdapter<List<String>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[] { String.class }),
            SetsKt.emptySet(), "fontSugList");
    Preconditions4.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(Types.newP\u2026t(),\n      \"fontSugList\")");
    this.listOfStringAdapter = jsonAdapter;
    AppMethodBeat.o(118083);
  }

  @Override
  public Object fromJson(JsonReader jsonReader) {
    AppMethodBeat.i(118120);
    SearchSuggestionModel searchSuggestionModel = readSearchSuggestionModel(jsonReader);
    AppMethodBeat.o(118120);
    return searchSuggestionModel;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(118086);
    // A capacity of 43 is the exact result length: 21 characters for GeneratedJsonAdapter(, 21 for
    // SearchSuggestionModel and 1 for the closing parenthesis.
    StringBuilder stringBuilder = new StringBuilder(43);
    stringBuilder.append("GeneratedJsonAdapter(").append("SearchSuggestionModel").append(')');
    String string = stringBuilder.toString();
    Preconditions4.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
    AppMethodBeat.o(118086);
    return string;
  }

  /**
   * Reads one JSON object and keeps the last value seen when a known key repeats. The model is
   * built only after the closing brace, once all three lists are present.
   */
  public SearchSuggestionModel readSearchSuggestionModel(JsonReader reader) {
    try {
      AppMethodBeat.i(118108);
      Preconditions4.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // list1 holds font_suglist, list3 holds skin_suglist and list2 holds sticker_suglist. Null
      // here means the key has not been seen yet, which the checks after endObject rely on.
      List<String> list1 = (List)null;
      List<String> list3 = (List)null;
      List<String> list2 = (List)null;
      while (reader.hasNext()) {
        int i = reader.selectName(this.options);
        // Index -1, an unknown name, falls through to skipping both the name and its value, so
        // extra keys are ignored without error.
        if (i != -1) {
          if (i != 0) {
            if (i != 1) {
              if (i != 2)
                continue;
              // An explicit JSON null for any of the lists is rejected at once with
              // unexpectedNull, rather than being reported later as a missing property.
              list2 = this.listOfStringAdapter.fromJson(reader);
              if (list2 != null)
                continue;
              JsonDataException jsonDataException = Util.unexpectedNull("stickerSugList", "sticker_suglist", reader);
              Preconditions4.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"stickerS\u2026sticker_suglist\", reader)");
              AppMethodBeat.o(118108);
              throw jsonDataException;
            }
            list3 = this.listOfStringAdapter.fromJson(reader);
            if (list3 != null)
              continue;
            JsonDataException jsonDataException = Util.unexpectedNull("skinSugList", "skin_suglist", reader);
            Preconditions4.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"skinSugL\u2026, \"skin_suglist\", reader)");
            AppMethodBeat.o(118108);
            throw jsonDataException;
          }
          list1 = this.listOfStringAdapter.fromJson(reader);
          if (list1 != null)
            continue;
          JsonDataException jsonDataException = Util.unexpectedNull("fontSugList", "font_suglist", reader);
          Preconditions4.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"fontSugL\u2026, \"font_suglist\", reader)");
          AppMethodBeat.o(118108);
          throw jsonDataException;
        }
        reader.skipName();
        reader.skipValue();
      }
      // The missing-key checks run only after endObject, in the order font, skin, sticker. An
      // object lacking several lists reports only the first of them; for example,
      // {"sticker_suglist": []} fails on fontSugList.
      reader.endObject();
      if (list1 == null) {
        JsonDataException jsonDataException = Util.missingProperty("fontSugList", "font_suglist", reader);
        Preconditions4.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"fontSug\u2026ist\",\n            reader)");
        AppMethodBeat.o(118108);
        throw jsonDataException;
      }
      if (list3 == null) {
        JsonDataException jsonDataException = Util.missingProperty("skinSugList", "skin_suglist", reader);
        Preconditions4.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"skinSug\u2026ist\",\n            reader)");
        AppMethodBeat.o(118108);
        throw jsonDataException;
      }
      if (list2 == null) {
        JsonDataException jsonDataException = Util.missingProperty("stickerSugList", "sticker_suglist", reader);
        Preconditions4.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"sticker\u2026sticker_suglist\", reader)");
        AppMethodBeat.o(118108);
        throw jsonDataException;
      }
      // The constructor order is font, skin, sticker, which is why list3 goes second and list2
      // third.
      SearchSuggestionModel searchSuggestionModel = new SearchSuggestionModel(list1, list3, list2);
      AppMethodBeat.o(118108);
      return searchSuggestionModel;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    AppMethodBeat.i(118126);
    writeSearchSuggestionModel(writer, (SearchSuggestionModel)value);
    AppMethodBeat.o(118126);
  }

  /**
   * Writes all three keys every time, in the order font_suglist, skin_suglist, sticker_suglist. A
   * null model is refused with a NullPointerException; wrapping the adapter with nullSafe is the
   * way to write JSON null.
   */
  public void writeSearchSuggestionModel(JsonWriter writer, SearchSuggestionModel value_) {
    try {
      AppMethodBeat.i(118116);
      Preconditions4.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
        NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        AppMethodBeat.o(118116);
        throw nullPointerException;
      }
      writer.beginObject();
      writer.name("font_suglist");
      this.listOfStringAdapter.toJson(writer, value_.getFontSugList());
      writer.name("skin_suglist");
      this.listOfStringAdapter.toJson(writer, value_.getSkinSugList());
      writer.name("sticker_suglist");
      this.listOfStringAdapter.toJson(writer, value_.getStickerSugList());
      writer.endObject();
      AppMethodBeat.o(118116);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so this cast does nothing at run time and the original throwable leaves
    // unchanged, including a JsonDataException or an IOException from the reader. The
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
