/*
 * Converts between StickerCategoryParamsModel objects and a JSON object whose only recognised key
 * is "sticker_tab_select", which holds an int. fromJson and toJson just pass the work to
 * decodeModel and writeModel, wrapped in AppMethodBeat entry and exit markers. Decoding records in
 * a bitmask whether the key was seen. If it was, the model's one-int constructor is called
 * directly; if not, a reflective constructor that takes a default mask is looked up, cached and
 * called. The key table, the int adapter and the cached constructor are shared by every call on
 * one adapter instance.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser;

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

public final class StickerCategoryParamsModelJsonAdapter extends JsonAdapter {
    /**
     * Pre-encoded key table: selectName returns 0 for "sticker_tab_select" and -1 for any other
     * name.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * Filled lazily by the first decode that lacks the key; volatile so a constructor stored by
     * one thread is visible to others.
     */
    public volatile Constructor<StickerCategoryParamsModel> constructorRef;

    public StickerCategoryParamsModelJsonAdapter(Moshi moshi) {
        int i = 93213;
        // The null check comes before the entry marker, so a rejected argument throws without
        // leaving an unmatched AppMethodBeat.i.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(i);
        JsonReader.Options names = JsonReader.Options.of("sticker_tab_select");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"sticker_tab_select\")");
        options = names;
        JsonAdapter<Integer> adapter = moshi.adapter(int.class, SetsKt.emptySet(), "tabId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class…ava, emptySet(), \"tabId\")");
        intAdapter = adapter;
        AppMethodBeat.o(i);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(93249);
        StickerCategoryParamsModel model = decodeModel(reader);
        AppMethodBeat.o(93249);
        return model;
    }

    public String toString() {
        int i = 93219;
        AppMethodBeat.i(i);
        // Capacity 48 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 26 of
        // the class name and 1 for ')'.
        String str = new StringBuilder(48).append("GeneratedJsonAdapter(").append("StickerCategoryParamsModel").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(i);
        return str;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(93253);
        writeModel(writer, (StickerCategoryParamsModel) value);
        AppMethodBeat.o(93253);
    }

    public StickerCategoryParamsModel decodeModel(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(93239);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // i is a presence mask. Bit 0 stays set while tabId is missing, and starting at -1
            // (all bits set) treats every parameter as absent until it is read.
            Integer valueOf = 0;
            int i = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(options)) {
                    case -1:
                        // Unknown names are skipped together with their values, so extra keys in
                        // the input do not fail the decode.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        valueOf = intAdapter.fromJson(jsonReader);
                        if (valueOf != null) {
                            // Clears bit 0 (-1 & -2 == -2) to mark tabId as present. A repeated
                            // key overwrites valueOf and clears the same bit again, so the last
                            // value wins.
                            i &= -2;
                            break;
                        }
                        // A JSON null for the key is rejected with an error naming both the
                        // property and the JSON key, instead of falling back to a default.
                        JsonDataException e = Util.unexpectedNull("tabId", "sticker_tab_select", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"tabId\",\n…cker_tab_select\", reader)");
                        AppMethodBeat.o(93239);
                        throw e;
                }
            }
            jsonReader.endObject();
            // -2 means the only parameter was supplied, so the plain constructor is used and no
            // reflection happens.
            if (i == -2) {
                StickerCategoryParamsModel stickerCategoryParamsModel = new StickerCategoryParamsModel(valueOf.intValue());
                AppMethodBeat.o(93239);
                return stickerCategoryParamsModel;
            }
            // Reached only when the key never appeared. The field is read once into a local so
            // that the null check and the call see the same value.
            Constructor constructorRef = this.constructorRef;
            if (constructorRef == null) {
                constructorRef = StickerCategoryParamsModel.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructorRef;
                Intrinsics.checkNotNullExpressionValue(constructorRef, "StickerCategoryParamsMod…his.constructorRef = it }");
            }
            // Mask -1 has bit 0 set, so the synthetic constructor uses the model's own default for
            // tabId and ignores the 0 still held in valueOf.
            Object newInstance = constructorRef.newInstance(valueOf, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            StickerCategoryParamsModel stickerCategoryParamsModel2 = (StickerCategoryParamsModel) newInstance;
            AppMethodBeat.o(93239);
            return stickerCategoryParamsModel2;
        } catch (Throwable thrown) {
            // The JsonDataException above and reflective failures such as NoSuchMethodException
            // are rethrown unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public void writeModel(JsonWriter jsonWriter, StickerCategoryParamsModel stickerCategoryParamsModel) {
        try {
            AppMethodBeat.i(93245);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            // A null model is refused; callers that may hold null must go through the nullSafe()
            // wrapper the message names.
            if (stickerCategoryParamsModel == null) {
                NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(93245);
                throw nullPointerException;
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("sticker_tab_select");
                // Output always has exactly one key, written through the same int adapter that
                // reads it.
                intAdapter.toJson(jsonWriter, Integer.valueOf(stickerCategoryParamsModel.getTabId()));
                jsonWriter.endObject();
                AppMethodBeat.o(93245);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
