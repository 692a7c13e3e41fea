/*
 * Converts JSON objects with the string members key_9, key_26 and en_key_26 to and from UserGif
 * values through Moshi. The constructor builds the name table and one String adapter that both
 * directions reuse. Reading walks the object once and records in a bitmask which names appeared.
 * It then calls either the plain three-argument constructor or a reflective defaults constructor
 * that receives that mask. Writing emits all three names in a fixed order, and any failure is
 * rethrown unchanged through sneakyThrow.
 */
package com.baidu.input.shop.mycenter.goods.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel.PurchaseSkinOrFontInfo.UserGif;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;

/**
 * JSON adapter for {@code PurchaseGoodsModel.PurchaseSkinOrFontInfo.UserGif}.
 */
public final class PurchaseGoodsModel_PurchaseSkinOrFontInfo_UserGifJsonAdapter extends JsonAdapter {
    /**
     * Filled by the first read that lacks a name and reused afterwards, so later partial objects
     * skip the reflective lookup; volatile makes the stored reference visible across threads.
     */
    public volatile Constructor<UserGif> cachedConstructor;
    /**
     * The order fixes what selectName returns: key_9 is 0, key_26 is 1, en_key_26 is 2, and any
     * other name gives -1.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public PurchaseGoodsModel_PurchaseSkinOrFontInfo_UserGifJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(27693);
        JsonReader.Options selectOptions = JsonReader.Options.of("key_9", "key_26", "en_key_26");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(\"key_9\", \"key_26\", \"en_key_26\")");
        this.options = selectOptions;
        // All three fields are Strings, so one adapter serves them all; "key_9" is only the
        // property name passed with the request.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "key_9");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…     emptySet(), \"key_9\")");
        this.stringAdapter = adapter;
        AppMethodBeat.o(27693);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(27699);
        // The capacity fits the result exactly: 21 prefix characters, 49 for the type name and 1
        // for the closing parenthesis make 71.
        StringBuilder stringBuilder = new StringBuilder(71);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("PurchaseGoodsModel.PurchaseSkinOrFontInfo.UserGif");
        stringBuilder.append(')');
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(27699);
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(27757);
        UserGif userGif = readUserGif(reader);
        AppMethodBeat.o(27757);
        return userGif;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(27762);
        // The cast runs before anything is written, so a value of another type fails with
        // ClassCastException and leaves the writer untouched.
        writeUserGif(writer, (UserGif) value);
        AppMethodBeat.o(27762);
    }

    public UserGif readUserGif(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(27735);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Bitmask of names not yet seen, with all bits set at the start: bit 0 is key_9, bit 1
            // is key_26 and bit 2 is en_key_26.
            int i = -1;
            String primaryKey = null;
            String secondaryKey = null;
            String encryptedKey = null;
            while (jsonReader.hasNext()) {
                // On a match the name is consumed; on -1 it is still pending, which is why the
                // unknown branch calls skipName before skipValue.
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                encryptedKey = this.stringAdapter.fromJson(jsonReader);
                                // -5 is ~4, so only bit 2 is cleared; a repeated en_key_26
                                // overwrites the earlier value and leaves the mask as it was.
                                i &= -5;
                            }
                        } else {
                            secondaryKey = this.stringAdapter.fromJson(jsonReader);
                            i &= -3;
                        }
                    } else {
                        primaryKey = this.stringAdapter.fromJson(jsonReader);
                        i &= -2;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // All fields present: use the primary constructor, otherwise the defaults constructor with the mask
            if (i == -8) {
                UserGif userGif = new UserGif(primaryKey, secondaryKey, encryptedKey);
                AppMethodBeat.o(27735);
                return userGif;
            }
            Constructor constructor;
            Constructor existing = this.cachedConstructor;
            if (existing == null) {
                // In the Kotlin default-argument convention, a set mask bit makes this constructor
                // use the declared default for that parameter instead of the null passed in.
                constructor = UserGif.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.cachedConstructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "PurchaseGoodsModel.Purch…his.constructorRef = it }");
            } else {
                constructor = existing;
            }
            // Missing fields go in as null alongside the mask, and the trailing null fills the
            // marker slot.
            Object newInstance = constructor.newInstance(new Object[]{primaryKey, secondaryKey, encryptedKey, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            UserGif created = (UserGif) newInstance;
            AppMethodBeat.o(27735);
            return created;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeUserGif(JsonWriter jsonWriter, UserGif userGif) {
        try {
            AppMethodBeat.i(27750);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            if (userGif != null) {
                jsonWriter.beginObject();
                jsonWriter.name("key_9");
                this.stringAdapter.toJson(jsonWriter, userGif.getKey_9());
                jsonWriter.name("key_26");
                this.stringAdapter.toJson(jsonWriter, userGif.getKey_26());
                jsonWriter.name("en_key_26");
                this.stringAdapter.toJson(jsonWriter, userGif.getEn_key_26());
                jsonWriter.endObject();
                AppMethodBeat.o(27750);
                return;
            }
            // nullSafe() wraps this adapter so that null values are written as JSON null before
            // this method is reached.
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(27750);
            throw nullPointerException;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the original throwable leaves as is; the RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
