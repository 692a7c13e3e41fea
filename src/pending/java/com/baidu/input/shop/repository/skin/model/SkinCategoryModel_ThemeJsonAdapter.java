package com.baidu.input.shop.repository.skin.model;

import com.baidu.e5c;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.kya;
import com.baidu.q7c;
import com.baidu.sya;
import com.baidu.uya;
import com.baidu.zya;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/**
 * Reads and writes SkinCategoryModel.Theme as a JSON object with keys id, image and name. Each is
 * required and must be non-null.
 */
public final class SkinCategoryModel_ThemeJsonAdapter extends kya {
    public final JsonReader.b options;

    public final kya<Integer> intAdapter;

    public final kya<String> stringAdapter;

    public SkinCategoryModel_ThemeJsonAdapter(uya moshi) {
        q7c.c(moshi, "moshi");
        AppMethodBeat.i(43559);
        // The read loop maps id, image and name to indices 0, 1 and 2 in this order, so the order
        // must stay in step with the branches below.
        JsonReader.b options = ((JsonReader.b) null).a("id", "image", "name");
        q7c.b(options, "of(\"id\", \"image\", \"name\")");
        this.options = options;
        kya<Integer> intAdapter = moshi.a(int.class, e5c.a(), "id");
        q7c.b(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
        this.intAdapter = intAdapter;
        // The same string adapter is reused for name as well as image.
        kya<String> stringAdapter = moshi.a(String.class, e5c.a(), "image");
        q7c.b(stringAdapter, "moshi.adapter(String::cl…mptySet(),\n      \"image\")");
        this.stringAdapter = stringAdapter;
        AppMethodBeat.o(43559);
    }

    @Override
    public Object a(JsonReader reader) {
        AppMethodBeat.i(43616);
        SkinCategoryModel.Theme theme = readTheme(reader);
        AppMethodBeat.o(43616);
        return theme;
    }

    public String toString() {
        AppMethodBeat.i(43566);
        // Capacity 45 exactly fits the result: a 21-character prefix, the 23-character class name
        // and one parenthesis.
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SkinCategoryModel.Theme");
        sb.append(')');
        String description = sb.toString();
        q7c.b(description, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(43566);
        return description;
    }

    @Override
    public void a(sya writer, Object value) {
        AppMethodBeat.i(43623);
        writeTheme(writer, (SkinCategoryModel.Theme) value);
        AppMethodBeat.o(43623);
    }

    public SkinCategoryModel.Theme readTheme(JsonReader jsonReader) {
        // Data errors and any other throwable are rethrown as-is by sneakyThrow.
        try {
            AppMethodBeat.i(43597);
            q7c.c(jsonReader, "reader");
            jsonReader.h();
            Integer id = null;
            String image = null;
            String name = null;
            while (jsonReader.l()) {
                int index = jsonReader.a(this.options);
                // A key outside the three names is skipped together with its value, not treated as
                // an error.
                if (index == -1) {
                    jsonReader.y();
                    jsonReader.z();
                } else if (index == 0) {
                    // If a key appears twice, the later value wins. An explicit null throws
                    // immediately rather than waiting for the end of the object.
                    id = this.intAdapter.a(jsonReader);
                    if (id == null) {
                        JsonDataException e = zya.b("id", "id", jsonReader);
                        q7c.b(e, "unexpectedNull(\"id\", \"id\", reader)");
                        AppMethodBeat.o(43597);
                        throw e;
                    }
                } else if (index == 1) {
                    image = this.stringAdapter.a(jsonReader);
                    if (image == null) {
                        JsonDataException e = zya.b("image", "image", jsonReader);
                        q7c.b(e, "unexpectedNull(\"image\", …age\",\n            reader)");
                        AppMethodBeat.o(43597);
                        throw e;
                    }
                } else if (index == 2) {
                    name = this.stringAdapter.a(jsonReader);
                    if (name == null) {
                        JsonDataException e = zya.b("name", "name", jsonReader);
                        q7c.b(e, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        AppMethodBeat.o(43597);
                        throw e;
                    }
                }
            }
            // Absence is detected only after the object ends. The checks run id first, then image,
            // then name, so the first missing key is the one reported.
            jsonReader.j();
            if (id == null) {
                JsonDataException e = zya.a("id", "id", jsonReader);
                q7c.b(e, "missingProperty(\"id\", \"id\", reader)");
                AppMethodBeat.o(43597);
                throw e;
            }
            // By this point id is known to be non-null, so the unboxing is safe.
            int intValue = id.intValue();
            if (image == null) {
                JsonDataException e = zya.a("image", "image", jsonReader);
                q7c.b(e, "missingProperty(\"image\", \"image\", reader)");
                AppMethodBeat.o(43597);
                throw e;
            } else if (name != null) {
                SkinCategoryModel.Theme theme = new SkinCategoryModel.Theme(intValue, image, name);
                AppMethodBeat.o(43597);
                return theme;
            } else {
                JsonDataException e = zya.a("name", "name", jsonReader);
                q7c.b(e, "missingProperty(\"name\", \"name\", reader)");
                AppMethodBeat.o(43597);
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeTheme(sya jsonWriter, SkinCategoryModel.Theme theme) {
        try {
            AppMethodBeat.i(43611);
            q7c.c(jsonWriter, "writer");
            // A null Theme throws NullPointerException rather than emitting JSON null.
            if (theme != null) {
                jsonWriter.h();
                // These keys are the same names the reader matches, so written output parses back
                // into the same fields.
                jsonWriter.e("id");
                this.intAdapter.a(jsonWriter, Integer.valueOf(theme.a()));
                jsonWriter.e("image");
                this.stringAdapter.a(jsonWriter, theme.b());
                jsonWriter.e("name");
                this.stringAdapter.a(jsonWriter, theme.c());
                jsonWriter.k();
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
