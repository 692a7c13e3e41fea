/*
 * Serializes a value into a JSON request body for Retrofit. The Gson TypeAdapter writes into an
 * in-memory Okio buffer through a UTF-8 writer. The resulting bytes become a RequestBody with the
 * application/json UTF-8 media type.
 */
package com.baidu;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class JsonRequestBodyConverter<T> implements Converter<Object, Object> {
    public static final MediaType JSON_MEDIA_TYPE;
    public static final Charset UTF_8;
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    static {
        AppMethodBeat.i(87266);
        JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
        AppMethodBeat.o(87266);
    }

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        AppMethodBeat.i(87264);
        // The cast is unchecked, so the value must be of a type the adapter can write.
        RequestBody body = toRequestBody((T) value);
        AppMethodBeat.o(87264);
        return body;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        AppMethodBeat.i(87261);
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing flushes the writer's buffered characters into the Okio buffer; reading the bytes
        // before this could give a short or empty body.
        jsonWriter.close();
        RequestBody create = RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
        AppMethodBeat.o(87261);
        return create;
    }
}
