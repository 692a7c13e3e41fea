package com.baidu;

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
public final class DateTypeAdapter<T extends Date> extends TypeAdapter2<T> {
  public final DateTypeFactory<T> factory;

  /**
   * Tried in order when reading. The first entry is the only one used for writing and for
   * toString.
   */
  public final List<DateFormat> formats = new ArrayList<>();

  public DateTypeAdapter(DateTypeFactory<T> factory, String datePattern) {
    GsonPreconditions.checkNotNull(factory);
    this.factory = factory;
    formats.add(new SimpleDateFormat(datePattern, Locale.US));
    // The default-locale variant is added only when it differs from US, so the same format is not
    // tried twice.
    if (!Locale.getDefault().equals(Locale.US)) {
      formats.add(new SimpleDateFormat(datePattern));
    }
  }

  public DateTypeAdapter(
      DateTypeFactory<T> factory,
      int dateStyle,
      int timeStyle) {
    GsonPreconditions.checkNotNull(factory);
    this.factory = factory;

    formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
    if (!Locale.getDefault().equals(Locale.US)) {
      formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }
    // On Java 9 and later, a further US format from PreJava9DateFormatProvider is the last one
    // tried before ISO 8601.
    if (JavaVersion.isJava9OrLater()) {
      formats.add(PreJava9DateFormatProvider.getUsDateTimeFormat(dateStyle, timeStyle));
    }
  }

  @Override
  public T read(JsonReader2 in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    Date date = readDate(in);
    return factory.adapt(date);
  }

  public final Date readDate(JsonReader2 in) throws IOException {
    String s = in.nextString();

    // DateFormat instances are not thread-safe, so parsing and formatting share one lock on the
    // list.
    synchronized (formats) {
      for (DateFormat format : formats) {
        try {
          return format.parse(s);
        } catch (ParseException ignored) {
        }
      }
    }
    // Reached only when every configured format fails. Parsing starts at index 0 of the string.
    try {
      return ISO8601Utils.parse(s, new ParsePosition(0));
    } catch (ParseException e) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as Date; at path "
          + in.getPath(), e);
    }
  }

  @Override
  public void write(JsonWriter2 out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    // Always writes with the US-locale format, so output does not depend on the default locale.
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
   * Maps a parsed Date to the subtype T and builds factories that register the adapter for
   * dateClass.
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

    public final TypeAdapterFactory2 createFactoryWithPattern(String formatString) {
      return createFactory(new DateTypeAdapter<>(this, formatString));
    }

    public final TypeAdapterFactory2 createFactoryWithStyle(int dateStyle, int timeStyle) {
      return createFactory(new DateTypeAdapter<>(this, dateStyle, timeStyle));
    }

    public final TypeAdapterFactory2 createFactory(DateTypeAdapter<T> dateTypeAdapter) {
      return TypeAdapters.newFactory(dateClass, dateTypeAdapter);
    }
  }
}
