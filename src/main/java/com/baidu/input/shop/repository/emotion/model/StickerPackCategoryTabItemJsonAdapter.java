/*
 * Reads and writes StickerPackCategoryTabItem as a JSON object with one "sticker_pack" array of
 * DynamicItemModel entries. The constructor builds the key options and asks Moshi for a
 * List<DynamicItemModel> adapter, which handles each element. fromJson and toJson cast and forward
 * to readFromReader and writeValue. Reading requires the key with a non-null value and ignores any
 * other keys, while writing requires a non-null item.
 */
package com.baidu.input.shop.repository.emotion.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.baidu.Preconditions4;
import kotlin.collections.SetsKt;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.util.List;

public final class StickerPackCategoryTabItemJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<List<DynamicItemModel>> stickerPacksAdapter;

    public StickerPackCategoryTabItemJsonAdapter(Moshi moshi) {
        Preconditions4.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(29403);
        JsonReader.Options options = JsonReader.Options.of("sticker_pack");
        Preconditions4.checkNotNullExpressionValue(options, "of(\"sticker_pack\")");
        this.options = options;
        // newParameterizedType keeps the element type, so the delegate parses each array entry as
        // a DynamicItemModel.
        JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, DynamicItemModel.class), SetsKt.emptySet(), "stickerPacks");
        Preconditions4.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…ptySet(), \"stickerPacks\")");
        this.stickerPacksAdapter = adapter;
        AppMethodBeat.o(29403);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(29438);
        StickerPackCategoryTabItem item = readFromReader(reader);
        AppMethodBeat.o(29438);
        return item;
    }

    public String toString() {
        AppMethodBeat.i(29410);
        // 48 is the exact length: 21 for "GeneratedJsonAdapter(", 26 for the class name and 1 for
        // ')'.
        StringBuilder stringBuilder = new StringBuilder(48);
        stringBuilder.append("GeneratedJsonAdapter(").append("StickerPackCategoryTabItem").append(')');
        String sb = stringBuilder.toString();
        Preconditions4.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(29410);
        return sb;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(29441);
        writeValue(writer, (StickerPackCategoryTabItem) value);
        AppMethodBeat.o(29441);
    }

    public StickerPackCategoryTabItem readFromReader(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(29427);
            Preconditions4.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Stays null until "sticker_pack" is read, so null after the loop means the key was
            // absent.
            List list = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // A repeated key replaces the earlier list; an empty array passes the
                        // check below because only a null result is rejected.
                        list = (List) this.stickerPacksAdapter.fromJson(jsonReader);
                        if (list == null) {
                            JsonDataException exception = Util.unexpectedNull("stickerPacks", "sticker_pack", jsonReader);
                            Preconditions4.checkNotNullExpressionValue(exception, "unexpectedNull(\"stickerP…, \"sticker_pack\", reader)");
                            AppMethodBeat.o(29427);
                            throw exception;
                        }
                    } else {
                        // options has one entry, so selectName gives only -1 or 0 and this branch
                        // just resumes the loop.
                        continue;
                    }
                } else {
                    // Unknown keys, e.g. a "title" next to "sticker_pack", are skipped name and
                    // value together so the reader stays aligned on the next key.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // e.g. {"sticker_pack":[]} builds an item with an empty list, while {} falls through
            // to missingProperty.
            if (list != null) {
                StickerPackCategoryTabItem stickerPackCategoryTabItem = new StickerPackCategoryTabItem(list);
                AppMethodBeat.o(29427);
                return stickerPackCategoryTabItem;
            }
            JsonDataException exception = Util.missingProperty("stickerPacks", "sticker_pack", jsonReader);
            Preconditions4.checkNotNullExpressionValue(exception, "missingProperty(\"sticker…ack\",\n            reader)");
            AppMethodBeat.o(29427);
            throw exception;
        } catch (Throwable throwable) {
            // The checked IOException from the reader and the JsonDataException thrown above both
            // leave unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    public void writeValue(JsonWriter jsonWriter, StickerPackCategoryTabItem stickerPackCategoryTabItem) {
        try {
            AppMethodBeat.i(29436);
            Preconditions4.checkNotNullParameter(jsonWriter, "writer");
            // A null item is refused rather than written as JSON null; wrapping the adapter with
            // nullSafe() allows it.
            if (stickerPackCategoryTabItem != null) {
                jsonWriter.beginObject();
                jsonWriter.name("sticker_pack");
                this.stickerPacksAdapter.toJson(jsonWriter, stickerPackCategoryTabItem.getStickerPacks());
                jsonWriter.endObject();
                AppMethodBeat.o(29436);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(29436);
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the throwable unchanged; the RuntimeException return type exists
        // only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
