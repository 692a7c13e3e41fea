package com.baidu.input.shopbase.repository.font.model;

import com.baidu.e5c;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.font.model.FontRequestModel.PriceTag;
import com.baidu.kya;
import com.baidu.q7c;
import com.baidu.sya;
import com.baidu.uya;
import com.baidu.zya;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;

/**
 * JSON adapter for {@link FontRequestModel.PriceTag}.
 */
public final class FontRequestModel_PriceTagJsonAdapter extends kya {
    public final JsonReader.b options;
    public final kya<Double> doubleAdapter;
    public volatile Constructor<PriceTag> constructorRef;

    public FontRequestModel_PriceTagJsonAdapter(uya moshi) {
        q7c.c(moshi, "moshi");
        AppMethodBeat.i(111262);
        // Index 0 is current_price and 1 is original_price. This order fixes which mask bit each
        // name clears.
        JsonReader.b options = JsonReader.b.a("current_price", "original_price");
        q7c.b(options, "of(\"current_price\", \"original_price\")");
        this.options = options;
        kya<Double> adapter = moshi.a(Double.TYPE, e5c.a(), "currentPrice");
        q7c.b(adapter, "moshi.adapter(Double::cl…(),\n      \"currentPrice\")");
        this.doubleAdapter = adapter;
        AppMethodBeat.o(111262);
    }

    @Override
    public Object a(JsonReader jsonReader) {
        AppMethodBeat.i(111313);
        PriceTag readPriceTag = readPriceTag(jsonReader);
        AppMethodBeat.o(111313);
        return readPriceTag;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(111268);
        // 47 = 21 for the prefix + 25 for the type name + 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(").append("FontRequestModel.PriceTag").append(')');
        String result = sb.toString();
        q7c.b(result, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(111268);
        return result;
    }

    @Override
    public void a(sya jsonWriter, Object value) {
        AppMethodBeat.i(111317);
        writePriceTag(jsonWriter, (PriceTag) value);
        AppMethodBeat.o(111317);
    }

    public PriceTag readPriceTag(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(111300);
            q7c.c(jsonReader, "reader");
            jsonReader.h();
            // These zeros reach the reflective constructor only together with a set mask bit, so
            // an absent price is not taken as this 0.0.
            double currentPrice = 0.0d;
            double originalPrice = 0.0d;
            // current_price clears bit 0 and original_price clears bit 1. A bit left set marks an
            // absent price.
            int mask = -1;
            while (jsonReader.l()) {
                int index = jsonReader.a(this.options);
                // Unknown names change neither price nor the mask.
                if (index == -1) {
                    jsonReader.y();
                    jsonReader.z();
                } else {
                    JsonDataException exception;
                    if (index == 0) {
                        Double value = this.doubleAdapter.a(jsonReader);
                        // A JSON null for a price throws instead of becoming zero, because the
                        // field is a primitive double.
                        if (value == null) {
                            exception = zya.b("currentPrice", "current_price", jsonReader);
                            q7c.b(exception, "unexpectedNull(\"currentP… \"current_price\", reader)");
                            AppMethodBeat.o(111300);
                            throw exception;
                        }
                        currentPrice = value.doubleValue();
                        mask &= -2;
                    } else if (index == 1) {
                        Double value = this.doubleAdapter.a(jsonReader);
                        if (value == null) {
                            exception = zya.b("originalPrice", "original_price", jsonReader);
                            q7c.b(exception, "unexpectedNull(\"original…\"original_price\", reader)");
                            AppMethodBeat.o(111300);
                            throw exception;
                        }
                        originalPrice = value.doubleValue();
                        mask &= -3;
                    } else {
                        // Any other index is passed over without touching the mask.
                        continue;
                    }
                }
            }
            jsonReader.j();
            PriceTag priceTag;
            // -1 & -2 & -3 is -4, so both prices were seen. With only original_price the mask is
            // -3 and the reflective path runs.
            if (mask == -4) {
                priceTag = new PriceTag(currentPrice, originalPrice);
                AppMethodBeat.o(111300);
                return priceTag;
            }
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            Constructor<PriceTag> constructor = this.constructorRef;
            // Looked up once and kept in the volatile field. Concurrent first reads may each look
            // it up and store it.
            if (constructor == null) {
                constructor = PriceTag.class.getDeclaredConstructor(new Class[]{Double.TYPE, Double.TYPE, Integer.TYPE, zya.c});
                this.constructorRef = constructor;
                q7c.b(constructor, "FontRequestModel.PriceTa…his.constructorRef = it }");
            }
            PriceTag newInstance = constructor.newInstance(new Object[]{Double.valueOf(currentPrice), Double.valueOf(originalPrice), Integer.valueOf(mask), null});
            q7c.b(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            priceTag = newInstance;
            AppMethodBeat.o(111300);
            return priceTag;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void writePriceTag(sya jsonWriter, PriceTag priceTag) {
        try {
            NullPointerException nullPointerException;
            AppMethodBeat.i(111309);
            q7c.c(jsonWriter, "writer");
            // A null value is rejected rather than written as a JSON null.
            if (priceTag == null) {
                nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(111309);
                throw nullPointerException;
            }
            jsonWriter.h();
            jsonWriter.e("current_price");
            this.doubleAdapter.a(jsonWriter, Double.valueOf(priceTag.getCurrentPrice()));
            jsonWriter.e("original_price");
            this.doubleAdapter.a(jsonWriter, Double.valueOf(priceTag.getOriginalPrice()));
            jsonWriter.k();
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
        throw (T) thrown;
    }
}
