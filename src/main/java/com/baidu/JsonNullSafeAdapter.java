/*
 * Wraps a Moshi adapter so that JSON null reads as Java null and a Java null writes JSON null. The
 * delegate only ever sees non-null values in both directions.
 */
package com.baidu;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class JsonNullSafeAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public JsonNullSafeAdapter(JsonAdapter<T> jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override
    public T fromJson(JsonReader jsonReader) throws IOException {
        // peek does not consume the token, and nextNull consumes the null and returns null,
        // leaving the reader at the next value.
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            return jsonReader.nextNull();
        }
        return this.delegate.fromJson(jsonReader);
    }

    @Override
    public String toString() {
        return this.delegate + ".nullSafe()";
    }

    @Override
    public void toJson(JsonWriter jsonWriter, T t) throws IOException {
        // A null value never reaches the delegate, so the delegate needs no null handling of its
        // own.
        if (t == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.toJson(jsonWriter, t);
        }
    }
}
