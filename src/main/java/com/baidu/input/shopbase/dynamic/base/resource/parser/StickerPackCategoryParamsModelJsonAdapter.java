/*
 * Reads and writes StickerPackCategoryParamsModel as a JSON object with the single int key
 * "sticker_pack_tab_select". The overridden fromJson and toJson hand off to decodeModel and
 * writeModel inside paired AppMethodBeat markers. While reading, a bitmask tracks whether the key
 * turned up, and that decides between the direct one-argument constructor and a reflective
 * default-mask constructor. The reflective constructor is looked up once and then reused. The
 * options table and int adapter are built once in the constructor and reused by every call.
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

public final class StickerPackCategoryParamsModelJsonAdapter extends JsonAdapter {
    /**
     * selectName against this table yields 0 for "sticker_pack_tab_select" and -1 for everything
     * else.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * Lazily cached reflective constructor, used only for input without the key; volatile
     * publishes it across threads.
     */
    public volatile Constructor<StickerPackCategoryParamsModel> constructorRef;

    public StickerPackCategoryParamsModelJsonAdapter(Moshi moshi) {
        int i = 94332;
        // Checked before the entry marker, so a null Moshi throws with no marker left open.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(i);
        JsonReader.Options names = JsonReader.Options.of("sticker_pack_tab_select");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"sticker_pack_tab_select\")");
        options = names;
        JsonAdapter<Integer> adapter = moshi.adapter(int.class, SetsKt.emptySet(), "tabId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class…ava, emptySet(), \"tabId\")");
        intAdapter = adapter;
        AppMethodBeat.o(i);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(94371);
        StickerPackCategoryParamsModel model = decodeModel(reader);
        AppMethodBeat.o(94371);
        return model;
    }

    public String toString() {
        int i = 94339;
        AppMethodBeat.i(i);
        // 52 = 21 characters of "GeneratedJsonAdapter(" + 30 of the model name + 1 for ')', the
        // exact final length.
        String str = new StringBuilder(52).append("GeneratedJsonAdapter(").append("StickerPackCategoryParamsModel").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(i);
        return str;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(94378);
        writeModel(writer, (StickerPackCategoryParamsModel) value);
        AppMethodBeat.o(94378);
    }

    public StickerPackCategoryParamsModel decodeModel(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(94362);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            Integer valueOf = 0;
            // Bit 0 of i stands for the tabId parameter and stays set until the key is read; -1
            // starts every bit set.
            int i = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(options)) {
                    case -1:
                        // Keys other than the known one are skipped along with their values rather
                        // than causing an error.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        valueOf = intAdapter.fromJson(jsonReader);
                        if (valueOf != null) {
                            // -1 & -2 gives -2: bit 0 cleared means the value arrived. If the key
                            // repeats, the later value replaces the earlier one.
                            i &= -2;
                            break;
                        }
                        // A JSON null cannot fill the int parameter, so it fails the decode
                        // instead of being replaced by a default.
                        JsonDataException e = Util.unexpectedNull("tabId", "sticker_pack_tab_select", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"tabId\",\n…pack_tab_select\", reader)");
                        AppMethodBeat.o(94362);
                        throw e;
                }
            }
            jsonReader.endObject();
            // With the bit cleared every argument is known and the ordinary constructor suffices.
            if (i == -2) {
                StickerPackCategoryParamsModel stickerPackCategoryParamsModel = new StickerPackCategoryParamsModel(valueOf.intValue());
                AppMethodBeat.o(94362);
                return stickerPackCategoryParamsModel;
            }
            // Only input lacking the key reaches here. Copying the volatile field to a local keeps
            // the check and the use consistent.
            Constructor constructorRef = this.constructorRef;
            if (constructorRef == null) {
                constructorRef = StickerPackCategoryParamsModel.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructorRef;
                Intrinsics.checkNotNullExpressionValue(constructorRef, "StickerPackCategoryParam…his.constructorRef = it }");
            }
            // Passing mask -1 makes the synthetic constructor take the class's default for tabId;
            // the 0 in valueOf is ignored.
            Object newInstance = constructorRef.newInstance(valueOf, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            StickerPackCategoryParamsModel stickerPackCategoryParamsModel2 = (StickerPackCategoryParamsModel) newInstance;
            AppMethodBeat.o(94362);
            return stickerPackCategoryParamsModel2;
        } catch (Throwable thrown) {
            // Errors, including checked reflection exceptions, leave through sneakyThrow without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public void writeModel(JsonWriter jsonWriter, StickerPackCategoryParamsModel stickerPackCategoryParamsModel) {
        try {
            AppMethodBeat.i(94367);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            // Writing null is refused; the message points to nullSafe() for callers that need it.
            if (stickerPackCategoryParamsModel == null) {
                NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(94367);
                throw nullPointerException;
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("sticker_pack_tab_select");
                // Written from getSelectedTab, the accessor on this model that pairs with the
                // constructor argument read above.
                intAdapter.toJson(jsonWriter, Integer.valueOf(stickerPackCategoryParamsModel.getSelectedTab()));
                jsonWriter.endObject();
                AppMethodBeat.o(94367);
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
