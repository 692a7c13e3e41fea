/*
 * Converts StickerDetailRecommendModel to and from a JSON object with the keys "recommand_type"
 * and "items", using Moshi delegate adapters. The constructor builds the key options and asks the
 * Moshi instance for one delegate per property. fromJson and toJson only cast and forward to
 * readFromReader and writeValue, which do the work. Reading accepts the two keys in any order and
 * skips unknown ones. It fails with a JsonDataException when either value is null or absent, while
 * writing emits both keys in a fixed order and refuses a null model.
 */
package com.baidu.input.shop.repository.emotion.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.baidu.Preconditions4;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

public final class StickerDetailRecommendModelJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> recommendTypeAdapter;
    public final JsonAdapter<StickerListItem> stickerListItemAdapter;

    public StickerDetailRecommendModelJsonAdapter(Moshi moshi) {
        Preconditions4.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(16299);
        // selectName reports each key's position in this list, 0 for "recommand_type" and 1 for
        // "items", so this order must match the index branches in readFromReader.
        JsonReader.Options options = JsonReader.Options.of("recommand_type", "items");
        Preconditions4.checkNotNullExpressionValue(options, "of(\"recommand_type\", \"items\")");
        this.options = options;
        // The delegate is requested for the primitive int type, matching the int the model
        // constructor takes; the last argument only names the property in error messages.
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "recommendType");
        Preconditions4.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class…),\n      \"recommendType\")");
        this.recommendTypeAdapter = adapter;
        adapter = moshi.adapter(StickerListItem.class, SetsKt.emptySet(), "stickerListItem");
        Preconditions4.checkNotNullExpressionValue(adapter, "moshi.adapter(StickerLis…Set(), \"stickerListItem\")");
        this.stickerListItemAdapter = adapter;
        AppMethodBeat.o(16299);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(16367);
        StickerDetailRecommendModel model = readFromReader(reader);
        AppMethodBeat.o(16367);
        return model;
    }

    public String toString() {
        AppMethodBeat.i(16311);
        // Capacity 49 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 27 of
        // the class name and 1 for the closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder(49);
        stringBuilder.append("GeneratedJsonAdapter(").append("StickerDetailRecommendModel").append(')');
        String sb = stringBuilder.toString();
        Preconditions4.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(16311);
        return sb;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(16373);
        writeValue(writer, (StickerDetailRecommendModel) value);
        AppMethodBeat.o(16373);
    }

    public StickerDetailRecommendModel readFromReader(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(16348);
            Preconditions4.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Both locals start null, so after the loop a null means that key never appeared in
            // the object.
            Integer num = null;
            StickerListItem stickerListItem = null;
            while (jsonReader.hasNext()) {
                // Returns the key's index in options, or -1 for any key not listed there.
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            // A repeated "items" key is read again and overwrites the earlier
                            // value, so the last occurrence wins.
                            stickerListItem = this.stickerListItemAdapter.fromJson(jsonReader);
                            if (stickerListItem == null) {
                                JsonDataException exception = Util.unexpectedNull("stickerListItem", "items", jsonReader);
                                Preconditions4.checkNotNullExpressionValue(exception, "unexpectedNull(\"stickerListItem\", \"items\", reader)");
                                AppMethodBeat.o(16348);
                                throw exception;
                            }
                        } else {
                            // options has two entries, so selectName yields only -1, 0 or 1 here
                            // and this branch just resumes the loop.
                            continue;
                        }
                    } else {
                        // A JSON null here fails at once with both the property name and the JSON
                        // key, instead of later surfacing as a missing property.
                        num = this.recommendTypeAdapter.fromJson(jsonReader);
                        if (num == null) {
                            JsonDataException exception = Util.unexpectedNull("recommendType", "recommand_type", jsonReader);
                            Preconditions4.checkNotNullExpressionValue(exception, "unexpectedNull(\"recommen…\"recommand_type\", reader)");
                            AppMethodBeat.o(16348);
                            throw exception;
                        }
                    }
                } else {
                    // Name and value must both be skipped to keep the reader on the next key;
                    // skipping only the name would make the next selectName land on a value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Missing keys are checked in property order, so when both are absent the error names
            // recommendType rather than stickerListItem.
            if (num == null) {
                JsonDataException exception = Util.missingProperty("recommendType", "recommand_type", jsonReader);
                Preconditions4.checkNotNullExpressionValue(exception, "missingProperty(\"recomme…\"recommand_type\", reader)");
                AppMethodBeat.o(16348);
                throw exception;
            }
            int intValue = num.intValue();
            if (stickerListItem != null) {
                // Reaching here means both keys held non-null values, e.g.
                // {"recommand_type":2,"items":{...}} yields type 2 with the parsed item.
                StickerDetailRecommendModel stickerDetailRecommendModel = new StickerDetailRecommendModel(intValue, stickerListItem);
                AppMethodBeat.o(16348);
                return stickerDetailRecommendModel;
            }
            JsonDataException exception = Util.missingProperty("stickerListItem", "items", jsonReader);
            Preconditions4.checkNotNullExpressionValue(exception, "missingProperty(\"sticker…ems\",\n            reader)");
            AppMethodBeat.o(16348);
            throw exception;
        } catch (Throwable throwable) {
            // JsonReader methods throw the checked IOException, which this fromJson does not
            // declare; rethrow lets it and any JsonDataException escape unchanged, and the throw
            // form tells the compiler the method ends here.
            throw rethrow(throwable);
        }
    }

    public void writeValue(JsonWriter jsonWriter, StickerDetailRecommendModel stickerDetailRecommendModel) {
        try {
            AppMethodBeat.i(16359);
            Preconditions4.checkNotNullParameter(jsonWriter, "writer");
            // A null model is not written as JSON null; callers that need that must wrap the
            // adapter with nullSafe(), as the exception message says.
            if (stickerDetailRecommendModel != null) {
                jsonWriter.beginObject();
                // Keys are written with the same spelling readFromReader expects, so this adapter
                // can read its own output back.
                jsonWriter.name("recommand_type");
                this.recommendTypeAdapter.toJson(jsonWriter, Integer.valueOf(stickerDetailRecommendModel.getRecommandType()));
                jsonWriter.name("items");
                this.stickerListItemAdapter.toJson(jsonWriter, stickerDetailRecommendModel.getStickerListItem());
                jsonWriter.endObject();
                AppMethodBeat.o(16359);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(16359);
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // declared RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
