/*
 * Converts StickerPackDetailRequest to and from a JSON object holding the single property id.
 * fromJson and toJson forward to readRequest and writeRequest, which share the options table and
 * String adapter prepared in the constructor. A missing id and a null id are both rejected with
 * JsonDataException. A null request cannot be written. Throwables from either path pass through
 * rethrow unchanged, so checked reader and writer exceptions escape undeclared.
 */
package com.baidu.input.shopbase.repository.emotion.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.baidu.Preconditions4;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

public final class StickerPackDetailRequestJsonAdapter extends JsonAdapter {

    /**
     * Lets selectName return 0 for "id" and -1 for any other key.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public StickerPackDetailRequestJsonAdapter(Moshi moshi) {
        super();
        Preconditions4.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(105485);
        JsonReader.Options readerOptions = JsonReader.Options.of("id");
        Preconditions4.checkNotNullExpressionValue(readerOptions, "of(\"id\")");
        this.options = readerOptions;
        // One String adapter, with no qualifiers, serves both reading and writing of id.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Preconditions4.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;
        AppMethodBeat.o(105485);
    }

    @Override public Object fromJson(JsonReader jsonReader) {
        AppMethodBeat.i(105505);
        StickerPackDetailRequest readRequest = readRequest(jsonReader);
        AppMethodBeat.o(105505);
        return readRequest;
    }

    public String toString() {
        AppMethodBeat.i(105489);
        // Capacity 46 matches the result: 21 for "GeneratedJsonAdapter(", 24 for the class name
        // and 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(46);
        sb.append("GeneratedJsonAdapter(");
        sb.append("StickerPackDetailRequest");
        sb.append(')');
        String result = sb.toString();
        Preconditions4.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(105489);
        return result;
    }

    @Override
    public void toJson(
            JsonWriter jsonWriter, Object value) {
        AppMethodBeat.i(105512);
        writeRequest(jsonWriter, (StickerPackDetailRequest) value);
        AppMethodBeat.o(105512);
    }

    public StickerPackDetailRequest readRequest(
            JsonReader jsonReader) {
        try {
            AppMethodBeat.i(105498);
            Preconditions4.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Null until an id key is read; a duplicate key overwrites the earlier value.
            String id = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                // Unknown keys are skipped along with their values so parsing continues at the
                // next property.
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0 && (id = this.stringAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException exception = Util.unexpectedNull("id", "id", jsonReader);
                    Preconditions4.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                    AppMethodBeat.o(105498);
                    throw exception;
                }
            }
            // The object is closed before the check below, so an absent id is reported only once
            // every key has been consumed; for example, {} ends in missingProperty.
            jsonReader.endObject();
            if (id != null) {
                StickerPackDetailRequest stickerPackDetailRequest =
                        new StickerPackDetailRequest(id);
                AppMethodBeat.o(105498);
                return stickerPackDetailRequest;
            }
            JsonDataException exception = Util.missingProperty("id", "id", jsonReader);
            Preconditions4.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
            AppMethodBeat.o(105498);
            throw exception;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void writeRequest(JsonWriter jsonWriter,
            StickerPackDetailRequest stickerPackDetailRequest) {
        try {
            AppMethodBeat.i(105503);
            Preconditions4.checkNotNullParameter(jsonWriter, "writer");
            // A null request raises NullPointerException instead of producing JSON null; wrapping
            // the adapter with nullSafe() is the way to write nulls.
            if (stickerPackDetailRequest != null) {
                jsonWriter.beginObject();
                jsonWriter.name("id");
                this.stringAdapter.toJson(jsonWriter, stickerPackDetailRequest.getId());
                jsonWriter.endObject();
                AppMethodBeat.o(105503);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(105503);
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T resolves to an unchecked type at the call site, so checked exceptions are rethrown
        // without being declared; the method never returns normally.
        throw (T) thrown;
    }
}
