/*
 * Reads and writes Date values as JSON strings for Gson, producing the subtype T through a
 * DateTypeFactory. The constructors fill an ordered list of DateFormat objects, either from one
 * pattern or from date and time styles. Reading tries those formats in order and then ISO 8601,
 * while writing and toString use only the first. The nested factory class builds the adapter and
 * wraps it in a TypeAdapterFactory registered for its date class.
 */
package com.baidu;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Type adapter for {@link Date} and its subtypes based on configurable date formats; reading
 * falls back to ISO 8601.
 */
public final class DefaultDateTypeAdapter<T extends Date> extends TypeAdapter<T> {
  public final DateTypeFactory<T> factory;

  /**
   * Index 0 is always the US-locale format. Access is synchronized on this list because DateFormat
   * instances keep mutable parsing state.
   */
  public final List<DateFormat> formats = new ArrayList<>();

  public DefaultDateTypeAdapter(DateTypeFactory<T> factory, String datePattern) {
    $Gson$Preconditions.checkNotNull(factory);
    this.factory = factory;
    formats.add(new SimpleDateFormat(datePattern, Locale.US));
    // A default-locale copy is added only when the default locale differs from US, so the same
    // format is not tried twice.
    if (!Locale.getDefault().equals(Locale.US)) {
      formats.add(new SimpleDateFormat(datePattern));
    }
  }

  public DefaultDateTypeAdapter(
      DateTypeFactory<T> factory,
      int dateStyle,
      int timeStyle) {
    $Gson$Preconditions.checkNotNull(factory);
    this.factory = factory;

    formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
    if (!Locale.getDefault().equals(Locale.US)) {
      formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }
    // On Java 9 and later, the US format from PreJava9DateFormatProvider is appended as one more
    // parse fallback after the JDK's own style formats.
    if (JavaVersion.isJava9OrLater()) {
      formats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(dateStyle, timeStyle));
    }
  }

  @Override
  public T read(JsonReader in) throws IOException {
    // JSON null is consumed and returned as null without calling the factory.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    Date date = readDate(in);
    return factory.adapt(date);
  }

  /**
   * The first format whose parse succeeds wins. With a pattern and a non-US default locale, a
   * string the US format rejects is retried in the default locale and then as ISO 8601. Only if
   * all of these fail is a JsonSyntaxException thrown, naming the JSON path.
   */
  public final Date readDate(JsonReader in) throws IOException {
    String s = in.nextString();

    synchronized (formats) {
      for (DateFormat format : formats) {
        try {
          return format.parse(s);
        } catch (ParseException ignored) {
        }
      }
    }
    try {
      return ISO8601Utils.parse(s, new ParsePosition(0));
    } catch (ParseException e) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as Date; at path "
          + in.getPath(), e);
    }
  }

  @Override
  public void write(JsonWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    // Output always uses the US-locale format, so the written text does not vary with the device
    // locale.
    DateFormat dateFormat = formats.get(0);
    String dateFormatAsString;
    synchronized (formats) {
      dateFormatAsString = dateFormat.format(value);
    }
    out.value(dateFormatAsString);
  }

  @Override
  public String toString() {
    DateFormat defaultFormat = formats.get(0);
    if (defaultFormat instanceof SimpleDateFormat) {
      return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) defaultFormat).toPattern() + ")";
    } else {
      return "DefaultDateTypeAdapter(" + defaultFormat.getClass().getSimpleName() + ")";
    }
  }

  /**
   * Turns a parsed Date into T through adapt. IDENTITY returns the Date unchanged, and
   * createFactory binds an adapter to dateClass through Gson's TypeAdapters.newFactory.
   */
  public abstract static class DateTypeFactory<T extends Date> {
    public static final DateTypeFactory<Date> IDENTITY = new DateTypeFactory<Date>(Date.class) {
      @Override
      public Date adapt(Date date) {
        return date;
      }
    };

    public final Class<T> dateClass;

    public DateTypeFactory(Class<T> dateClass) {
      this.dateClass = dateClass;
    }

    public abstract T adapt(Date date);

    public final TypeAdapterFactory createFactoryWithPattern(String formatString) {
      return createFactory(new DefaultDateTypeAdapter<>(this, formatString));
    }

    public final TypeAdapterFactory createFactoryWithStyle(int dateStyle, int timeStyle) {
      return createFactory(new DefaultDateTypeAdapter<>(this, dateStyle, timeStyle));
    }

    public final TypeAdapterFactory createFactory(DefaultDateTypeAdapter<T> dateTypeAdapter) {
      return TypeAdapters.newFactory(dateClass, dateTypeAdapter);
    }
  }
}
