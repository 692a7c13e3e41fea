/*
 * Converts a JSON object with the keys "id", "image" and "name" into a SkinCategoryModel.Theme,
 * and converts a Theme back, using Moshi. The constructor resolves a name table, an int adapter
 * and a shared string adapter once. readTheme and writeTheme then use those fields on every call,
 * and fromJson and toJson only cast and delegate to them. Reading requires all three properties; a
 * JSON null and an absent key are reported by different errors. AppMethodBeat.i and
 * AppMethodBeat.o wrap each method under one id, and each explicit throw calls o before leaving.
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

public final class SkinCategoryModel_ThemeJsonAdapter extends JsonAdapter {
    /**
     * Index 0 matches "id", 1 matches "image" and 2 matches "name"; readTheme's branches depend on
     * this order.
     */
    public final JsonReader.Options options;

    /**
     * Boxed results from this primitive-int adapter are still null-checked in readTheme.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Decodes and encodes both "image" and "name".
     */
    public final JsonAdapter<String> stringAdapter;

    public SkinCategoryModel_ThemeJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(43559);
        // Reordering these names would silently swap which local each value is stored in.
        JsonReader.Options options = JsonReader.Options.of("id", "image", "name");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"image\", \"name\")");
        this.options = options;
        JsonAdapter<Integer> intAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
        this.intAdapter = intAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "image");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…mptySet(),\n      \"image\")");
        this.stringAdapter = stringAdapter;
        AppMethodBeat.o(43559);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(43616);
        SkinCategoryModel.Theme theme = readTheme(reader);
        AppMethodBeat.o(43616);
        return theme;
    }

    public String toString() {
        AppMethodBeat.i(43566);
        // 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for
        // "SkinCategoryModel.Theme" and 1 for ")".
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SkinCategoryModel.Theme");
        sb.append(')');
        String description = sb.toString();
        Intrinsics.checkNotNullExpressionValue(description, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(43566);
        return description;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(43623);
        writeTheme(writer, (SkinCategoryModel.Theme) value);
        AppMethodBeat.o(43623);
    }

    /**
     * Reads one JSON object into a Theme. Unknown keys are skipped, and for a repeated key the
     * later value overwrites the earlier one. An explicit null fails immediately. A key that never
     * appears is found only after endObject, with id checked first, then image, then name.
     * Example: {"image":"a","name":"b"} leaves id null and fails on "id" without looking at the
     * other two.
     */
    public SkinCategoryModel.Theme readTheme(JsonReader jsonReader) {
        // The catch sends JsonDataExceptions and any nested adapter failure back out unchanged
        // through sneakyThrow.
        try {
            AppMethodBeat.i(43597);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            Integer id = null;
            String image = null;
            String name = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                // An unrecognized key: skipName and skipValue together move the reader past the
                // entry, whatever shape its value has.
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    id = this.intAdapter.fromJson(jsonReader);
                    if (id == null) {
                        JsonDataException e = Util.unexpectedNull("id", "id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"id\", \"id\", reader)");
                        AppMethodBeat.o(43597);
                        throw e;
                    }
                } else if (index == 1) {
                    image = this.stringAdapter.fromJson(jsonReader);
                    if (image == null) {
                        JsonDataException e = Util.unexpectedNull("image", "image", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"image\", …age\",\n            reader)");
                        AppMethodBeat.o(43597);
                        throw e;
                    }
                } else if (index == 2) {
                    name = this.stringAdapter.fromJson(jsonReader);
                    if (name == null) {
                        JsonDataException e = Util.unexpectedNull("name", "name", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        AppMethodBeat.o(43597);
                        throw e;
                    }
                }
            }
            // After the closing brace, any local still null means its key was absent.
            jsonReader.endObject();
            if (id == null) {
                JsonDataException e = Util.missingProperty("id", "id", jsonReader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"id\", \"id\", reader)");
                AppMethodBeat.o(43597);
                throw e;
            }
            // The null id has already thrown above, so this unboxing cannot fail.
            int intValue = id.intValue();
            if (image == null) {
                JsonDataException e = Util.missingProperty("image", "image", jsonReader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"image\", \"image\", reader)");
                AppMethodBeat.o(43597);
                throw e;
            } else if (name != null) {
                SkinCategoryModel.Theme theme = new SkinCategoryModel.Theme(intValue, image, name);
                AppMethodBeat.o(43597);
                return theme;
            } else {
                JsonDataException e = Util.missingProperty("name", "name", jsonReader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"name\", \"name\", reader)");
                AppMethodBeat.o(43597);
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The output always holds id, image and name in that order. Passing a null Theme throws a
     * NullPointerException; it is not written as JSON null.
     */
    public void writeTheme(JsonWriter jsonWriter, SkinCategoryModel.Theme theme) {
        try {
            AppMethodBeat.i(43611);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            if (theme != null) {
                jsonWriter.beginObject();
                jsonWriter.name("id");
                this.intAdapter.toJson(jsonWriter, Integer.valueOf(theme.getId()));
                jsonWriter.name("image");
                this.stringAdapter.toJson(jsonWriter, theme.getImage());
                jsonWriter.name("name");
                this.stringAdapter.toJson(jsonWriter, theme.getName());
                jsonWriter.endObject();
                AppMethodBeat.o(43611);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(43611);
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
