/*
 * Serializes EmoticonPackDetailRequest as an object with a single "id" string and parses it back,
 * delegating the string value to Moshi's String adapter. The constructor prepares the key options
 * and the delegate once. fromJson and toJson cast and forward to readFromReader and writeValue.
 * Parsing demands a non-null "id" and skips any other key, while writing demands a non-null
 * request.
 */
package com.baidu.input.shop.repository.emotion.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.baidu.Preconditions4;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

public final class EmoticonPackDetailRequestJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public EmoticonPackDetailRequestJsonAdapter(Moshi moshi) {
        Preconditions4.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(86299);
        JsonReader.Options options = JsonReader.Options.of("id");
        Preconditions4.checkNotNullExpressionValue(options, "of(\"id\")");
        this.options = options;
        // No qualifier annotations are passed (empty set); the last argument only names the
        // property in error messages.
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Preconditions4.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;
        AppMethodBeat.o(86299);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(86327);
        EmoticonPackDetailRequest request = readFromReader(reader);
        AppMethodBeat.o(86327);
        return request;
    }

    public String toString() {
        AppMethodBeat.i(86304);
        // 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for the class name and 1 for
        // ')'.
        StringBuilder stringBuilder = new StringBuilder(47);
        stringBuilder.append("GeneratedJsonAdapter(").append("EmoticonPackDetailRequest").append(')');
        String sb = stringBuilder.toString();
        Preconditions4.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(86304);
        return sb;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(86332);
        writeValue(writer, (EmoticonPackDetailRequest) value);
        AppMethodBeat.o(86332);
    }

    public EmoticonPackDetailRequest readFromReader(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(86315);
            Preconditions4.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Stays null until an "id" key is read; null after the loop means the key was absent.
            String str = null;
            while (jsonReader.hasNext()) {
                // Returns 0 for "id" and -1 for anything else.
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // If "id" appears twice, the second value replaces the first.
                        str = this.stringAdapter.fromJson(jsonReader);
                        // {"id":null} fails here as an unexpected null, a different error from the
                        // missing-key one below.
                        if (str == null) {
                            JsonDataException exception = Util.unexpectedNull("id", "id", jsonReader);
                            Preconditions4.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                            AppMethodBeat.o(86315);
                            throw exception;
                        }
                    } else {
                        // With one option only -1 and 0 come back, so this just resumes the loop.
                        continue;
                    }
                } else {
                    // Skipping both name and value keeps the reader on the next key, e.g.
                    // {"x":1,"id":"a"} skips "x" and then reads "a".
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            if (str != null) {
                EmoticonPackDetailRequest emoticonPackDetailRequest = new EmoticonPackDetailRequest(str);
                AppMethodBeat.o(86315);
                return emoticonPackDetailRequest;
            }
            // e.g. {} or {"name":"a"} ends here because no "id" was seen.
            JsonDataException exception = Util.missingProperty("id", "id", jsonReader);
            Preconditions4.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
            AppMethodBeat.o(86315);
            throw exception;
        } catch (Throwable throwable) {
            // IOException from the reader is checked but not declared by fromJson; rethrow passes
            // it and the JsonDataException through unchanged.
            throw rethrow(throwable);
        }
    }

    public void writeValue(JsonWriter jsonWriter, EmoticonPackDetailRequest emoticonPackDetailRequest) {
        try {
            AppMethodBeat.i(86324);
            Preconditions4.checkNotNullParameter(jsonWriter, "writer");
            // A null request throws instead of being written as JSON null; nullSafe() is the way
            // to allow it.
            if (emoticonPackDetailRequest != null) {
                jsonWriter.beginObject();
                jsonWriter.name("id");
                this.stringAdapter.toJson(jsonWriter, emoticonPackDetailRequest.getId());
                jsonWriter.endObject();
                AppMethodBeat.o(86324);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(86324);
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the throwable unchanged; the return type only enables throw
        // rethrow(...).
        throw (T) thrown;
    }
}
