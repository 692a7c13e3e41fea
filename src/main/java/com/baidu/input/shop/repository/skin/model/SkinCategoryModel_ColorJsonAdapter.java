/*
 * Converts a JSON object with the keys "id", "image" and "name" into a SkinCategoryModel.Color,
 * and converts a Color back, using Moshi. The constructor takes a name table, an int adapter and
 * one string adapter from the given Moshi instance. fromJson and toJson cast the Object signature
 * and hand the work to readColor and writeColor, which share those fields. Reading requires all
 * three properties, and writing always emits all three. Each method brackets its work with
 * AppMethodBeat.i and AppMethodBeat.o using one id, and each explicit throw calls o first.
 */
package com.baidu.input.shop.repository.skin.model;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;

public final class SkinCategoryModel_ColorJsonAdapter extends JsonAdapter {
    /**
     * The name table used by selectName. Its order fixes the indices that readColor branches on: 0
     * is "id", 1 is "image", 2 is "name".
     */
    public final JsonReader.Options options;

    /**
     * Adapter for the primitive int. It still returns a boxed Integer, so readColor has to check
     * the result for null.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * A single string adapter is looked up under the "image" label and reused for "name" as well.
     */
    public final JsonAdapter<String> stringAdapter;

    public SkinCategoryModel_ColorJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(35554);
        // The names must stay in the same order as the index branches in readColor, or values
        // would land in the wrong locals.
        JsonReader.Options options = JsonReader.Options.of("id", "image", "name");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"image\", \"name\")");
        this.options = options;
        JsonAdapter<Integer> intAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
        this.intAdapter = intAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "image");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…mptySet(),\n      \"image\")");
        this.stringAdapter = stringAdapter;
        AppMethodBeat.o(35554);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(35603);
        SkinCategoryModel.Color color = readColor(reader);
        AppMethodBeat.o(35603);
        return color;
    }

    public String toString() {
        AppMethodBeat.i(35561);
        // The capacity of 45 is the exact result length: 21 characters for
        // "GeneratedJsonAdapter(", 23 for "SkinCategoryModel.Color" and 1 for the closing
        // parenthesis.
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SkinCategoryModel.Color");
        sb.append(')');
        String description = sb.toString();
        Intrinsics.checkNotNullExpressionValue(description, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(35561);
        return description;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(35609);
        writeColor(writer, (SkinCategoryModel.Color) value);
        AppMethodBeat.o(35609);
    }

    /**
     * Keys may come in any order, and if a key repeats, its last value wins. A key given as JSON
     * null fails at once with unexpectedNull. A key never seen fails with missingProperty after
     * the object closes, checked in the order id, image, name. Example: for {"id":3,"name":"x"},
     * image is still null after the loop, so the "image" missingProperty error is thrown.
     */
    public SkinCategoryModel.Color readColor(JsonReader jsonReader) {
        // Every throwable, including the JsonDataExceptions below and failures from the nested
        // adapters, reaches the catch and is rethrown unchanged.
        try {
            AppMethodBeat.i(35588);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            Integer id = null;
            String image = null;
            String name = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                // -1 means the name matched no option. Both the name and its whole value, even a
                // nested one, are skipped so the reader stays at the next key.
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    id = this.intAdapter.fromJson(jsonReader);
                    if (id == null) {
                        JsonDataException e = Util.unexpectedNull("id", "id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"id\", \"id\", reader)");
                        AppMethodBeat.o(35588);
                        throw e;
                    }
                } else if (index == 1) {
                    image = this.stringAdapter.fromJson(jsonReader);
                    if (image == null) {
                        JsonDataException e = Util.unexpectedNull("image", "image", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"image\", …age\",\n            reader)");
                        AppMethodBeat.o(35588);
                        throw e;
                    }
                } else if (index == 2) {
                    name = this.stringAdapter.fromJson(jsonReader);
                    if (name == null) {
                        JsonDataException e = Util.unexpectedNull("name", "name", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        AppMethodBeat.o(35588);
                        throw e;
                    }
                }
            }
            // Absent properties can only be detected after the closing brace has been consumed.
            jsonReader.endObject();
            if (id == null) {
                JsonDataException e = Util.missingProperty("id", "id", jsonReader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"id\", \"id\", reader)");
                AppMethodBeat.o(35588);
                throw e;
            }
            // Unboxing is safe here because the null case has just thrown.
            int intValue = id.intValue();
            if (image == null) {
                JsonDataException e = Util.missingProperty("image", "image", jsonReader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"image\", \"image\", reader)");
                AppMethodBeat.o(35588);
                throw e;
            } else if (name != null) {
                SkinCategoryModel.Color color = new SkinCategoryModel.Color(intValue, image, name);
                AppMethodBeat.o(35588);
                return color;
            } else {
                JsonDataException e = Util.missingProperty("name", "name", jsonReader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"name\", \"name\", reader)");
                AppMethodBeat.o(35588);
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes id, image and name in that order. A null Color raises a NullPointerException instead
     * of being written as JSON null.
     */
    public void writeColor(JsonWriter jsonWriter, SkinCategoryModel.Color color) {
        try {
            AppMethodBeat.i(35600);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            if (color != null) {
                jsonWriter.beginObject();
                jsonWriter.name("id");
                this.intAdapter.toJson(jsonWriter, Integer.valueOf(color.getId()));
                jsonWriter.name("image");
                this.stringAdapter.toJson(jsonWriter, color.getImage());
                jsonWriter.name("name");
                this.stringAdapter.toJson(jsonWriter, color.getName());
                jsonWriter.endObject();
                AppMethodBeat.o(35600);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(35600);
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
