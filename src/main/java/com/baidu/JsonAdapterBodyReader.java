/*
 * Turns a Retrofit response body into a value of type T with a Moshi JsonAdapter. convert
 * delegates to fromSource, which skips a leading byte order mark, parses one JSON value and
 * rejects trailing content. It closes the body whether parsing succeeds or throws.
 */
package com.baidu;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Converter;

import com.squareup.moshi.JsonAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okio.ByteString;

public final class JsonAdapterBodyReader<T> implements Converter<ResponseBody, T> {
    public static final ByteString utf8Bom;
    public final JsonAdapter<T> adapter;

    static {
        AppMethodBeat.i(39948);
        utf8Bom = ByteString.decodeHex("EFBBBF");
        AppMethodBeat.o(39948);
    }

    public JsonAdapterBodyReader(JsonAdapter<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        AppMethodBeat.i(39944);
        T fromSource = fromSource(responseBody);
        AppMethodBeat.o(39944);
        return fromSource;
    }

    public T fromSource(ResponseBody responseBody) throws IOException {
        Object obj;
        AppMethodBeat.i(39940);
        BufferedSource source = responseBody.source();
        try {
            // Skip a leading UTF-8 byte order mark
            if (source.rangeEquals(0L, utf8Bom)) {
                source.skip(utf8Bom.size());
            }
            JsonReader reader = JsonReader.of(source);
            // The adapter reads exactly one top-level value; anything left after it, such as a
            // second object, fails the END_DOCUMENT check below.
            obj = this.adapter.fromJson(reader);
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                JsonDataException jsonDataException = new JsonDataException("JSON document was not fully consumed.");
                AppMethodBeat.o(39940);
                throw jsonDataException;
            }
            return (T) obj;
        } finally {
            // Runs on success and on every exception, so the response body is closed once
            // fromSource returns or throws.
            responseBody.close();
            AppMethodBeat.o(39940);
        }
    }
}
