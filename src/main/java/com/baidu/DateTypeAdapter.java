/*
 * Gson adapter that converts Date values to and from JSON strings. Reading tries each stored
 * DateFormat in order and then falls back to ISO 8601. Writing always uses the first format, a
 * US-locale date-time pattern. The formats list is shared by both directions and is locked while a
 * format runs, because a DateFormat holds mutable parse state. The FACTORY field registers the
 * adapter with a Gson instance.
 */
package com.baidu;

import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date> {
    /**
     * Matches only the exact raw type Date, not subclasses. Returning null lets Gson try its other
     * factories for every other type.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Date.class) {
                return (TypeAdapter<T>) new DateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * List order sets parse priority, and the first entry also fixes the output format.
     */
    public final List<DateFormat> formats = new ArrayList<>();

    public DateTypeAdapter() {
        // Style 2 is DateFormat.MEDIUM for both the date and the time. The US format comes first
        // so that written text does not change with the device locale.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        // On newer runtimes the default US pattern can differ from the older one, so the legacy
        // pattern is added to keep reading strings written in that style.
        if (JavaVersion.isJava9OrLater()) {
            this.formats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(2, 2));
        }
    }

    public final Date parseDate(JsonReader jsonReader2) throws IOException {
        String text = jsonReader2.nextString();
        // The loop returns from the first format that parses the string. A ParseException just
        // moves on to the next format.
        synchronized (this.formats) {
            Iterator<DateFormat> it = this.formats.iterator();
            while (it.hasNext()) {
                try {
                    return it.next().parse(text);
                } catch (ParseException unused) {
                    // try the next format
                }
            }
        }
        // If the ISO 8601 parse also fails, the error carries both the text and the reader's JSON
        // path.
        try {
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonSyntaxException("Failed parsing '" + text + "' as Date; at path " + jsonReader2.getPath(), e);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public Date read(JsonReader jsonReader2) throws IOException {
        // A JSON null is consumed and becomes a null Date, so parseDate only ever sees a string
        // token.
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.nextNull();
            return null;
        }
        return parseDate(jsonReader2);
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Date date) throws IOException {
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        // Always index 0, the US format, whatever the default locale is.
        DateFormat dateFormat = this.formats.get(0);
        String text;
        synchronized (this.formats) {
            text = dateFormat.format(date);
        }
        jsonWriter.value(text);
    }
}
