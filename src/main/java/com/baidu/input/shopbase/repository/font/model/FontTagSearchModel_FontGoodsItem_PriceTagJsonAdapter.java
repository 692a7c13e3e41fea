/*
 * Converts a PriceTag to and from a JSON object holding two doubles, current_price and
 * original_price. The constructor prepares the key table and a double adapter that fromJson and
 * toJson share. fromJson records which of the two keys appeared in a bit mask. It then builds with
 * the two-argument constructor or with a reflectively cached constructor that also receives the
 * mask. toJson always writes both keys.
 */
package com.baidu.input.shopbase.repository.font.model;

import com.baidu.Preconditions4;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.font.model.FontTagSearchModel.FontGoodsItem.PriceTag;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.collections.SetsKt;

public final class FontTagSearchModel_FontGoodsItem_PriceTagJsonAdapter extends JsonAdapter<PriceTag> {
    /**
     * Index 0 is current_price and index 1 is original_price; the branches and mask bits in
     * fromJson follow this order.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Double> doubleAdapter;

    /**
     * Looked up only when a read lacks a key, then reused by later reads. Volatile makes the
     * cached value visible across threads.
     */
    public volatile Constructor<PriceTag> constructorRef;

    public FontTagSearchModel_FontGoodsItem_PriceTagJsonAdapter(Moshi moshi) {
        Preconditions4.checkParamNotNull((Object) moshi, "moshi");
        AppMethodBeat.i(112724);
        JsonReader.Options names = JsonReader.Options.of("current_price", "original_price");
        Preconditions4.checkValueNotNull((Object) names, "of(\"current_price\", \"original_price\")");
        options = names;
        JsonAdapter<Double> adapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "currentPrice");
        Preconditions4.checkValueNotNull((Object) adapter, "moshi.adapter(Double::cl\u2026(),\n      \"currentPrice\")");
        doubleAdapter = adapter;
        AppMethodBeat.o(112724);
    }

    public String toString() {
        AppMethodBeat.i(112727);
        StringBuilder sb = new StringBuilder(63);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FontTagSearchModel.FontGoodsItem.PriceTag");
        sb.append(')');
        String result = sb.toString();
        Preconditions4.checkValueNotNull(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        AppMethodBeat.o(112727);
        return result;
    }

    @Override
    public PriceTag fromJson(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(112737);
            Preconditions4.checkParamNotNull((Object) jsonReader, "reader");
            // Throws unless the next token starts an object.
            jsonReader.beginObject();
            // valueOf also serves as the holder for current_price, and d2 holds original_price.
            // Both start at 0.0, so a missing key still leaves a usable value.
            Double valueOf = Double.valueOf(0.0d);
            Double d2 = valueOf;
            // Bit 0 is cleared when current_price is read (&= -2) and bit 1 when original_price is
            // read (&= -3). A repeated key just overwrites its value.
            int i = -1;
            while (jsonReader.hasNext()) {
                // With a two-name table, selectName returns only -1, 0 or 1. The continue branch
                // merely moves on to the next loop test.
                int index = jsonReader.selectName(options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            d2 = doubleAdapter.fromJson(jsonReader);
                            if (d2 != null) {
                                i &= -3;
                            } else {
                                JsonDataException e = Util.unexpectedNull("originalPrice", "original_price", jsonReader);
                                Preconditions4.checkValueNotNull((Object) e, "unexpectedNull(\"original\u2026\"original_price\", reader)");
                                AppMethodBeat.o(112737);
                                throw e;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        valueOf = doubleAdapter.fromJson(jsonReader);
                        if (valueOf != null) {
                            i &= -2;
                        } else {
                            JsonDataException e2 = Util.unexpectedNull("currentPrice", "current_price", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e2, "unexpectedNull(\"currentP\u2026 \"current_price\", reader)");
                            AppMethodBeat.o(112737);
                            throw e2;
                        }
                    }
                } else {
                    // Unknown keys are skipped together with their whole values.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, which means both keys were read.
            if (i == -4) {
                PriceTag result = new PriceTag(valueOf.doubleValue(), d2.doubleValue());
                AppMethodBeat.o(112737);
                return result;
            }
            // Reached when a key is missing; for example, only current_price present leaves i =
            // -2. The mask goes to the constructor taking two doubles, an int and the marker type,
            // and the absent value is passed as 0.0.
            Constructor<PriceTag> constructor = constructorRef;
            if (constructor == null) {
                constructor = PriceTag.class.getDeclaredConstructor(new Class[]{Double.TYPE, Double.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                constructorRef = constructor;
                Preconditions4.checkValueNotNull((Object) constructor, "FontTagSearchModel.FontG\u2026his.constructorRef = it }");
            }
            PriceTag newInstance = constructor.newInstance(new Object[]{
                    valueOf, d2, Integer.valueOf(i), null
            });
            Preconditions4.checkValueNotNull((Object) newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            PriceTag priceTag = newInstance;
            AppMethodBeat.o(112737);
            return priceTag;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, PriceTag priceTag) {
        try {
            AppMethodBeat.i(112741);
            Preconditions4.checkParamNotNull((Object) jsonWriter, "writer");
            // Null is refused instead of being written as JSON null.
            if (priceTag != null) {
                // Writes current_price first and then original_price, each through the shared
                // double adapter.
                jsonWriter.beginObject();
                jsonWriter.name("current_price");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(priceTag.getCurrentPrice()));
                jsonWriter.name("original_price");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(priceTag.getOriginalPrice()));
                jsonWriter.endObject();
                AppMethodBeat.o(112741);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(112741);
            throw nullPointerException;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
