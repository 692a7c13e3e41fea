/*
 * Converts SkinDiyDetailModel to and from a JSON object with the keys name, md5, type, author,
 * preview_image and share_info, using Moshi. Three delegate adapters, obtained once in the
 * constructor, do the value work: a String adapter shared by the four text properties, an int
 * adapter for type, and a List adapter for the ShareOptionItem entries. readModel collects values
 * in nullable locals while scanning the object, and only after the object ends does it require all
 * six and call the model constructor. writeModel emits all six keys in a fixed order, and fromJson
 * and toJson delegate to these two.
 */
package com.baidu.input.shop.repository.skin.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.baidu.Preconditions;
import kotlin.collections.SetsKt;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.ShareOptionItem;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Type;
import java.util.List;

public final class SkinDiyDetailModelJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Built for the parameterized type List<ShareOptionItem>, so converting each element is left
     * to whatever adapter Moshi resolves for ShareOptionItem.
     */
    public final JsonAdapter<List<ShareOptionItem>> listAdapter;
    /**
     * Name table for selectName. Each key's index is its case number in readModel, so the two must
     * change together.
     */
    public final JsonReader.Options options;
    /**
     * Shared by name, md5, author and preview_image, for both reading and writing.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * Looks up every delegate adapter up front so reads and writes reuse them; a null moshi fails
     * the parameter check first.
     */
    public SkinDiyDetailModelJsonAdapter(Moshi moshi) {
        Preconditions.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(57827);
        JsonReader.Options options = JsonReader.Options.of("name", "md5", "type", "author", "preview_image", "share_info");
        Preconditions.checkNotNullExpressionValue(options, "of(\"name\", \"md5\", \"type\"\u2026iew_image\", \"share_info\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Preconditions.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"name\")");
        this.stringAdapter = stringAdapter;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "type");
        Preconditions.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"type\")");
        this.intAdapter = intAdapter;
        // Types.newParameterizedType keeps the element type, which a plain List.class lookup would
        // lose to erasure.
        JsonAdapter<List<ShareOptionItem>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{ShareOptionItem.class}), SetsKt.emptySet(), "shareInfo");
        Preconditions.checkNotNullExpressionValue(listAdapter, "moshi.adapter(Types.newP\u2026 emptySet(), \"shareInfo\")");
        this.listAdapter = listAdapter;
        AppMethodBeat.o(57827);
    }

    /**
     * Untyped override required by the raw JsonAdapter superclass; it returns readModel's result.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(57926);
        SkinDiyDetailModel model = readModel(reader);
        AppMethodBeat.o(57926);
        return model;
    }

    /**
     * The capacity of 40 equals the output length: 21 for "GeneratedJsonAdapter(", 18 for the
     * class name and 1 for the closing parenthesis.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(57836);
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SkinDiyDetailModel");
        sb.append(')');
        String result = sb.toString();
        Preconditions.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        AppMethodBeat.o(57836);
        return result;
    }

    /**
     * A value of another type fails the cast with ClassCastException, while null passes the cast
     * and is rejected in writeModel.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(57929);
        writeModel(writer, (SkinDiyDetailModel) value);
        AppMethodBeat.o(57929);
    }

    /**
     * Unknown keys are skipped, a repeated key keeps its last value, and a JSON null for a known
     * key fails at once with unexpectedNull. Absence is detected only after endObject. Every
     * property is required and no defaults exist, so a missing key always ends in missingProperty.
     */
    public SkinDiyDetailModel readModel(JsonReader reader) {
        try {
            AppMethodBeat.i(57896);
            Preconditions.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String name = null;
            // type is boxed so that null can mean not seen yet, which is distinct from a real 0.
            Integer type = null;
            String md5 = null;
            String author = null;
            String previewImage = null;
            List<ShareOptionItem> shareInfo = null;
            while (true) {
                // Snapshot of shareInfo taken at the top of each pass. After the last member it
                // holds the final value, and it is what the constructor receives.
                List<ShareOptionItem> shareInfoValue = shareInfo;
                // Missing properties are reported one at a time, in the order name, md5, type,
                // author, preview_image, share_info, so only the first absent one is named. For
                // example, an object holding only name fails on md5 even if author is also
                // missing.
                if (!reader.hasNext()) {
                    reader.endObject();
                    if (name == null) {
                        JsonDataException e = Util.missingProperty("name", "name", reader);
                        Preconditions.checkNotNullExpressionValue(e, "missingProperty(\"name\", \"name\", reader)");
                        // Matches the AppMethodBeat.i call from entry before throwing, as every
                        // return and every JsonDataException throw in this method does.
                        AppMethodBeat.o(57896);
                        throw e;
                    } else if (md5 == null) {
                        JsonDataException e = Util.missingProperty("md5", "md5", reader);
                        Preconditions.checkNotNullExpressionValue(e, "missingProperty(\"md5\", \"md5\", reader)");
                        AppMethodBeat.o(57896);
                        throw e;
                    } else if (type == null) {
                        JsonDataException e = Util.missingProperty("type", "type", reader);
                        Preconditions.checkNotNullExpressionValue(e, "missingProperty(\"type\", \"type\", reader)");
                        AppMethodBeat.o(57896);
                        throw e;
                    } else {
                        // Unboxed only after type is known to be non-null, so intValue cannot
                        // throw here.
                        int typeValue = type.intValue();
                        if (author == null) {
                            JsonDataException e = Util.missingProperty("author", "author", reader);
                            Preconditions.checkNotNullExpressionValue(e, "missingProperty(\"author\", \"author\", reader)");
                            AppMethodBeat.o(57896);
                            throw e;
                        } else if (previewImage == null) {
                            JsonDataException e = Util.missingProperty("previewImage", "preview_image", reader);
                            Preconditions.checkNotNullExpressionValue(e, "missingProperty(\"preview\u2026age\",\n            reader)");
                            AppMethodBeat.o(57896);
                            throw e;
                        } else if (shareInfoValue != null) {
                            // Reached only when all six values are non-null, which the
                            // constructor's own null checks would also demand.
                            SkinDiyDetailModel model = new SkinDiyDetailModel(name, md5, typeValue, author, previewImage, shareInfoValue);
                            AppMethodBeat.o(57896);
                            return model;
                        } else {
                            JsonDataException e = Util.missingProperty("shareInfo", "share_info", reader);
                            Preconditions.checkNotNullExpressionValue(e, "missingProperty(\"shareInfo\", \"share_info\", reader)");
                            AppMethodBeat.o(57896);
                            throw e;
                        }
                    }
                } else {
                    // selectName consumes the name only on a match. For -1 the name is still
                    // pending, hence skipName before skipValue.
                    switch (reader.selectName(this.options)) {
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            // continue returns to the top of the loop, which takes the shareInfo
                            // snapshot again and tests hasNext.
                            continue;
                        case 0:
                            name = this.stringAdapter.fromJson(reader);
                            if (name != null) {
                                continue;
                            } else {
                                JsonDataException e = Util.unexpectedNull("name", "name", reader);
                                Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"name\", \"name\",\n            reader)");
                                AppMethodBeat.o(57896);
                                throw e;
                            }
                        case 1:
                            md5 = this.stringAdapter.fromJson(reader);
                            if (md5 != null) {
                                continue;
                            } else {
                                JsonDataException e = Util.unexpectedNull("md5", "md5", reader);
                                Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"md5\", \"md5\", reader)");
                                AppMethodBeat.o(57896);
                                throw e;
                            }
                        case 2:
                            type = this.intAdapter.fromJson(reader);
                            if (type != null) {
                                continue;
                            } else {
                                JsonDataException e = Util.unexpectedNull("type", "type", reader);
                                Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"type\", \"type\", reader)");
                                AppMethodBeat.o(57896);
                                throw e;
                            }
                        case 3:
                            author = this.stringAdapter.fromJson(reader);
                            if (author != null) {
                                continue;
                            } else {
                                JsonDataException e = Util.unexpectedNull("author", "author", reader);
                                Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"author\",\u2026        \"author\", reader)");
                                AppMethodBeat.o(57896);
                                throw e;
                            }
                        case 4:
                            previewImage = this.stringAdapter.fromJson(reader);
                            if (previewImage != null) {
                                continue;
                            } else {
                                JsonDataException e = Util.unexpectedNull("previewImage", "preview_image", reader);
                                Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"previewI\u2026 \"preview_image\", reader)");
                                AppMethodBeat.o(57896);
                                throw e;
                            }
                        case 5:
                            shareInfo = this.listAdapter.fromJson(reader);
                            if (shareInfo != null) {
                                continue;
                            } else {
                                JsonDataException e = Util.unexpectedNull("shareInfo", "share_info", reader);
                                Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"shareInfo\", \"share_info\", reader)");
                                AppMethodBeat.o(57896);
                                throw e;
                            }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the caught object unchanged, without declaring it. This covers both a
            // JsonDataException built above and a checked IOException from the reader.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Refuses a null model with NullPointerException instead of writing JSON null. Otherwise it
     * writes the six keys in the same order as the options table, boxing type for the int adapter.
     */
    public void writeModel(JsonWriter writer, SkinDiyDetailModel skinDiyDetailModel) {
        try {
            AppMethodBeat.i(57920);
            Preconditions.checkNotNullParameter(writer, "writer");
            if (skinDiyDetailModel == null) {
                NullPointerException e = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(57920);
                throw e;
            }
            writer.beginObject();
            writer.name("name");
            this.stringAdapter.toJson(writer, skinDiyDetailModel.getName());
            writer.name("md5");
            this.stringAdapter.toJson(writer, skinDiyDetailModel.getMd5());
            writer.name("type");
            this.intAdapter.toJson(writer, Integer.valueOf(skinDiyDetailModel.getType()));
            writer.name("author");
            this.stringAdapter.toJson(writer, skinDiyDetailModel.getAuthor());
            writer.name("preview_image");
            this.stringAdapter.toJson(writer, skinDiyDetailModel.getPreviewImage());
            writer.name("share_info");
            this.listAdapter.toJson(writer, skinDiyDetailModel.getShareInfo());
            writer.endObject();
            AppMethodBeat.o(57920);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
