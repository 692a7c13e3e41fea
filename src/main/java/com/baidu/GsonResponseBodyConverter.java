/*
 * Retrofit converter that parses an OkHttp response body as JSON into T using a Gson TypeAdapter;
 * convert casts its argument to ResponseBody and hands it to read.
 */
package com.baidu;

import com.google.gson.TypeAdapter;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import retrofit2.Converter;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        AppMethodBeat.i(87274);
        T read = read((ResponseBody) value);
        AppMethodBeat.o(87274);
        return read;
    }

    public T read(ResponseBody value) throws IOException {
        AppMethodBeat.i(87272);
        // The reader is made by gson, so that Gson instance's reader settings such as leniency
        // apply.
        JsonReader jsonReader = this.gson.newJsonReader(value.charStream());
        try {
            return this.adapter.read(jsonReader);
        } finally {
            // The body is closed in finally, whether parsing succeeds or throws, so its stream is
            // always released.
            value.close();
            AppMethodBeat.o(87272);
        }
    }
}
