/*
 * Converts a JSON object with the keys "current_price" and "original_price" into a
 * SkinDetailModel.PriceTag, and back, with one float adapter serving both values. When reading,
 * either key may be absent; an int mask records which keys were read. When all keys are present,
 * the plain two-float constructor is called. Otherwise a four-argument constructor is found by
 * reflection and kept in constructorRef so later reads reuse it. Writing always emits both keys.
 * fromJson and toJson only cast and delegate to readPriceTag and writePriceTag.
 */
package com.baidu.input.shop.repository.skin.model;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;

public final class SkinDetailModel_PriceTagJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is "current_price" and 1 is "original_price", matching the branches in readPriceTag.
     */
    public final JsonReader.Options options;

    /**
     * Shared by both price properties, for reading and writing.
     */
    public final JsonAdapter<Float> floatAdapter;

    /**
     * Starts null and is filled on the first read that lacks a key. Being volatile, the stored
     * reference is visible to other threads. Two threads racing on that first read may each do the
     * lookup, which only repeats work.
     */
    public volatile Constructor<SkinDetailModel.PriceTag> constructorRef;

    public SkinDetailModel_PriceTagJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(90649);
        JsonReader.Options options = JsonReader.Options.of("current_price", "original_price");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"current_price\", \"original_price\")");
        this.options = options;
        JsonAdapter<Float> floatAdapter = moshi.adapter(float.class, SetsKt.emptySet(), "currentPrice");
        Intrinsics.checkNotNullExpressionValue(floatAdapter, "moshi.adapter(Float::cla…(),\n      \"currentPrice\")");
        this.floatAdapter = floatAdapter;
        AppMethodBeat.o(90649);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(90697);
        SkinDetailModel.PriceTag priceTag = readPriceTag(reader);
        AppMethodBeat.o(90697);
        return priceTag;
    }

    public String toString() {
        AppMethodBeat.i(90657);
        // 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for
        // "SkinDetailModel.PriceTag" and 1 for ")".
        StringBuilder sb = new StringBuilder(46);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SkinDetailModel.PriceTag");
        sb.append(')');
        String description = sb.toString();
        Intrinsics.checkNotNullExpressionValue(description, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(90657);
        return description;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(90698);
        writePriceTag(writer, (SkinDetailModel.PriceTag) value);
        AppMethodBeat.o(90698);
    }

    public SkinDetailModel.PriceTag readPriceTag(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(90684);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // 0.0f is a placeholder that is passed along when a key is absent; its mask bit stays
            // set in that case.
            Float currentPrice = Float.valueOf(0.0f);
            jsonReader.beginObject();
            // Both locals start as the same boxed 0.0f, and the branches below reassign each one
            // independently.
            Float originalPrice = currentPrice;
            // A bit is cleared once its property has been read; set bits fall back to the defaults.
            int mask = -1;
            // If a key repeats, its later value overwrites the earlier one; clearing the same bit
            // again changes nothing.
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    currentPrice = this.floatAdapter.fromJson(jsonReader);
                    if (currentPrice == null) {
                        JsonDataException e = Util.unexpectedNull("currentPrice", "current_price", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"currentP… \"current_price\", reader)");
                        AppMethodBeat.o(90684);
                        throw e;
                    }
                    // -2 is the complement of 1, so this clears bit 0 for current_price.
                    mask &= -2;
                } else if (index == 1) {
                    originalPrice = this.floatAdapter.fromJson(jsonReader);
                    if (originalPrice == null) {
                        JsonDataException e = Util.unexpectedNull("originalPrice", "original_price", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"original…\"original_price\", reader)");
                        AppMethodBeat.o(90684);
                        throw e;
                    }
                    // -3 is the complement of 2, so this clears bit 1 for original_price.
                    mask &= -3;
                }
            }
            jsonReader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, so both keys were read and no defaults are
            // needed. Example: an object with only current_price leaves the mask at -2, skips this
            // branch and takes the reflective path below.
            if (mask == -4) {
                SkinDetailModel.PriceTag priceTag = new SkinDetailModel.PriceTag(currentPrice.floatValue(), originalPrice.floatValue());
                AppMethodBeat.o(90684);
                return priceTag;
            }
            Constructor<SkinDetailModel.PriceTag> constructor = this.constructorRef;
            if (constructor == null) {
                // The lookup asks for float, float, the int mask and the default-constructor
                // marker type, in that order.
                Constructor<SkinDetailModel.PriceTag> declaredConstructor = SkinDetailModel.PriceTag.class.getDeclaredConstructor(Float.TYPE, Float.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "SkinDetailModel.PriceTag…his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            // Passes the two values, whether read or placeholders, then the mask, then null for
            // the marker. Reflection failures such as InvocationTargetException leave through the
            // catch unchanged.
            SkinDetailModel.PriceTag instance = constructor.newInstance(currentPrice, originalPrice, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            SkinDetailModel.PriceTag priceTag = instance;
            AppMethodBeat.o(90684);
            return priceTag;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes current_price and then original_price as floats. A null PriceTag raises a
     * NullPointerException instead of producing JSON null.
     */
    public void writePriceTag(JsonWriter jsonWriter, SkinDetailModel.PriceTag priceTag) {
        try {
            AppMethodBeat.i(90694);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            if (priceTag != null) {
                jsonWriter.beginObject();
                jsonWriter.name("current_price");
                this.floatAdapter.toJson(jsonWriter, Float.valueOf(priceTag.getCurrentPrice()));
                jsonWriter.name("original_price");
                this.floatAdapter.toJson(jsonWriter, Float.valueOf(priceTag.getOriginalPrice()));
                jsonWriter.endObject();
                AppMethodBeat.o(90694);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(90694);
            throw nullPointerException;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, unchanged and without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
