/*
 * Serializes FontRequestModel.PriceTag to and from a JSON object holding current_price and
 * original_price as doubles, using Moshi. fromJson and toJson hand off to readPriceTag and
 * writePriceTag. The read loop fills two locals and clears one mask bit for each name found. It
 * then picks the direct constructor when both names were found, or else a mask-taking constructor
 * looked up by reflection once and then cached in constructorRef. Reads with JSON null for a price
 * fail with a JsonDataException.
 */
package com.baidu.input.shopbase.repository.font.model;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.font.model.FontRequestModel.PriceTag;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;

/**
 * JSON adapter for {@link FontRequestModel.PriceTag}.
 */
public final class FontRequestModel_PriceTagJsonAdapter extends JsonAdapter {
    /**
     * selectName maps current_price to 0 and original_price to 1 by position in this list, and any
     * other name to -1.
     */
    public final JsonReader.Options options;
    /**
     * Adapter for primitive double, shared by both price fields; "currentPrice" is the property
     * name Moshi attaches to it.
     */
    public final JsonAdapter<Double> doubleAdapter;
    /**
     * Volatile field for the lazily found constructor; a race between threads only repeats the
     * lookup.
     */
    public volatile Constructor<PriceTag> constructorRef;

    public FontRequestModel_PriceTagJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(111262);
        JsonReader.Options options = JsonReader.Options.of("current_price", "original_price");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"current_price\", \"original_price\")");
        this.options = options;
        JsonAdapter<Double> adapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "currentPrice");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Double::cl…(),\n      \"currentPrice\")");
        this.doubleAdapter = adapter;
        AppMethodBeat.o(111262);
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        AppMethodBeat.i(111313);
        PriceTag readPriceTag = readPriceTag(jsonReader);
        AppMethodBeat.o(111313);
        return readPriceTag;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(111268);
        // The capacity of 47 covers exactly 21 + 25 + 1 characters: the prefix,
        // "FontRequestModel.PriceTag" and ')'.
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(").append("FontRequestModel.PriceTag").append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(111268);
        return result;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) {
        AppMethodBeat.i(111317);
        writePriceTag(jsonWriter, (PriceTag) value);
        AppMethodBeat.o(111317);
    }

    public PriceTag readPriceTag(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(111300);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // These zeros are never used as defaults for missing keys; that choice is left to the
            // mask-taking constructor.
            double currentPrice = 0.0d;
            double originalPrice = 0.0d;
            // All bits start at 1; bit 0 is cleared for current_price and bit 1 for original_price
            // once their values have been read.
            int mask = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    // Unknown keys are dropped entirely, with both name and value consumed, so the
                    // object may carry extra fields without error.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else {
                    JsonDataException exception;
                    if (index == 0) {
                        Double value = this.doubleAdapter.fromJson(jsonReader);
                        // JSON null is rejected with a JsonDataException that names the property
                        // and the key, before doubleValue could fail with a less helpful error.
                        if (value == null) {
                            exception = Util.unexpectedNull("currentPrice", "current_price", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"currentP… \"current_price\", reader)");
                            AppMethodBeat.o(111300);
                            throw exception;
                        }
                        currentPrice = value.doubleValue();
                        // Clearing bit 0 with -2; a duplicate key simply replaces currentPrice.
                        mask &= -2;
                    } else if (index == 1) {
                        Double value = this.doubleAdapter.fromJson(jsonReader);
                        if (value == null) {
                            exception = Util.unexpectedNull("originalPrice", "original_price", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"original…\"original_price\", reader)");
                            AppMethodBeat.o(111300);
                            throw exception;
                        }
                        originalPrice = value.doubleValue();
                        // Clearing bit 1 with -3.
                        mask &= -3;
                    } else {
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            PriceTag priceTag;
            // Both keys present gives -1 & -2 & -3 = -4. An empty object leaves the mask at -1,
            // and original_price alone leaves -3; both take the reflective path.
            if (mask == -4) {
                priceTag = new PriceTag(currentPrice, originalPrice);
                AppMethodBeat.o(111300);
                return priceTag;
            }
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            Constructor<PriceTag> constructor = this.constructorRef;
            if (constructor == null) {
                // Looks up the (double, double, int, marker) constructor once and stores it for
                // later partial reads.
                constructor = PriceTag.class.getDeclaredConstructor(new Class[]{Double.TYPE, Double.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "FontRequestModel.PriceTa…his.constructorRef = it }");
            }
            // The mask, such as -3 when current_price is missing, marks the arguments to default;
            // null goes in the marker position.
            PriceTag newInstance = constructor.newInstance(new Object[]{Double.valueOf(currentPrice), Double.valueOf(originalPrice), Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            priceTag = newInstance;
            AppMethodBeat.o(111300);
            return priceTag;
        } catch (Throwable throwable) {
            // Any failure, including checked reflection exceptions, leaves through sneakyThrow
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    public void writePriceTag(JsonWriter jsonWriter, PriceTag priceTag) {
        try {
            NullPointerException nullPointerException;
            AppMethodBeat.i(111309);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            // Rejects a null PriceTag up front; nullable values need a nullSafe() wrapper around
            // this adapter.
            if (priceTag == null) {
                nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(111309);
                throw nullPointerException;
            }
            jsonWriter.beginObject();
            jsonWriter.name("current_price");
            // Output always has exactly these two keys in this order, with the prices boxed for
            // the shared double adapter.
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(priceTag.getCurrentPrice()));
            jsonWriter.name("original_price");
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(priceTag.getOriginalPrice()));
            jsonWriter.endObject();
            AppMethodBeat.o(111309);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape a method that declares none.
        throw (T) thrown;
    }
}
