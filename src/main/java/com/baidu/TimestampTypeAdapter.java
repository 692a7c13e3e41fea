/*
 * A Gson adapter that maps java.sql.Timestamp through the Gson instance's Date adapter. FACTORY
 * offers it only for the exact Timestamp type. Reading turns the parsed Date into a Timestamp by
 * its millisecond time, and writing passes the Timestamp to the Date adapter unchanged.
 */
package com.baidu;

import com.google.gson.stream.JsonWriter;

import com.google.gson.stream.JsonReader;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The raw types must match exactly, so subclasses of Timestamp are not handled;
            // returning null lets Gson try other factories.
            if (typeToken.getRawType() == Timestamp.class) {
                TypeAdapter dateAdapter = gson.getAdapter(Date.class);
                return (TypeAdapter<T>) new TimestampTypeAdapter(dateAdapter);
            }
            return null;
        }
    };
    public final TypeAdapter<Date> dateAdapter;

    public TimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = this.dateAdapter.read(in);
        // A null Date, as read from a JSON null, gives null. Only getTime is copied, so
        // sub-millisecond nanos are not restored.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp is a Date subclass, so the Date adapter writes it, or a null, without
        // conversion.
        this.dateAdapter.write(out, value);
    }
}
