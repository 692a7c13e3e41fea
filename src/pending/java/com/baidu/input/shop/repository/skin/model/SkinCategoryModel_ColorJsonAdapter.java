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
 * Reads and writes SkinCategoryModel.Color as a JSON object with keys id, image and name. All
 * three are required and none may be null.
 */
public final class SkinCategoryModel_ColorJsonAdapter extends kya {
    public final JsonReader.b options;

    public final kya<Integer> intAdapter;

    public final kya<String> stringAdapter;

    public SkinCategoryModel_ColorJsonAdapter(uya moshi) {
        q7c.c(moshi, "moshi");
        AppMethodBeat.i(35554);
        // Each name's position here is the index the read loop branches on: id is 0, image is 1,
        // name is 2. Reordering these names changes which field each branch fills.
        JsonReader.b options = ((JsonReader.b) null).a("id", "image", "name");
        q7c.b(options, "of(\"id\", \"image\", \"name\")");
        this.options = options;
        kya<Integer> intAdapter = moshi.a(int.class, e5c.a(), "id");
        q7c.b(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
        this.intAdapter = intAdapter;
        // One string adapter serves both image and name.
        kya<String> stringAdapter = moshi.a(String.class, e5c.a(), "image");
        q7c.b(stringAdapter, "moshi.adapter(String::cl…mptySet(),\n      \"image\")");
        this.stringAdapter = stringAdapter;
        AppMethodBeat.o(35554);
    }

    @Override
    public Object a(JsonReader reader) {
        AppMethodBeat.i(35603);
        SkinCategoryModel.Color color = readColor(reader);
        AppMethodBeat.o(35603);
        return color;
    }

    public String toString() {
        AppMethodBeat.i(35561);
        // Capacity 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SkinCategoryModel.Color");
        sb.append(')');
        String description = sb.toString();
        q7c.b(description, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(35561);
        return description;
    }

    @Override
    public void a(sya writer, Object value) {
        AppMethodBeat.i(35609);
        writeColor(writer, (SkinCategoryModel.Color) value);
        AppMethodBeat.o(35609);
    }

    public SkinCategoryModel.Color readColor(JsonReader jsonReader) {
        // Any throwable, including the data errors thrown below, leaves through sneakyThrow
        // unchanged.
        try {
            AppMethodBeat.i(35588);
            q7c.c(jsonReader, "reader");
            jsonReader.h();
            Integer id = null;
            String image = null;
            String name = null;
            while (jsonReader.l()) {
                int index = jsonReader.a(this.options);
                // Unknown keys are skipped rather than rejected, so extra fields do not fail the
                // parse.
                if (index == -1) {
                    jsonReader.y();
                    jsonReader.z();
                } else if (index == 0) {
                    // A repeated key overwrites the earlier value. A key that is present with a
                    // null value throws at once.
                    id = this.intAdapter.a(jsonReader);
                    if (id == null) {
                        JsonDataException e = zya.b("id", "id", jsonReader);
                        q7c.b(e, "unexpectedNull(\"id\", \"id\", reader)");
                        AppMethodBeat.o(35588);
                        throw e;
                    }
                } else if (index == 1) {
                    image = this.stringAdapter.a(jsonReader);
                    if (image == null) {
                        JsonDataException e = zya.b("image", "image", jsonReader);
                        q7c.b(e, "unexpectedNull(\"image\", …age\",\n            reader)");
                        AppMethodBeat.o(35588);
                        throw e;
                    }
                } else if (index == 2) {
                    name = this.stringAdapter.a(jsonReader);
                    if (name == null) {
                        JsonDataException e = zya.b("name", "name", jsonReader);
                        q7c.b(e, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        AppMethodBeat.o(35588);
                        throw e;
                    }
                }
            }
            // Missing keys are checked only after the whole object is consumed, in the order id,
            // image, name, so only the first missing one is reported.
            jsonReader.j();
            if (id == null) {
                JsonDataException e = zya.a("id", "id", jsonReader);
                q7c.b(e, "missingProperty(\"id\", \"id\", reader)");
                AppMethodBeat.o(35588);
                throw e;
            }
            // Unboxing cannot fail here because a null id has already thrown.
            int intValue = id.intValue();
            if (image == null) {
                JsonDataException e = zya.a("image", "image", jsonReader);
                q7c.b(e, "missingProperty(\"image\", \"image\", reader)");
                AppMethodBeat.o(35588);
                throw e;
            } else if (name != null) {
                SkinCategoryModel.Color color = new SkinCategoryModel.Color(intValue, image, name);
                AppMethodBeat.o(35588);
                return color;
            } else {
                JsonDataException e = zya.a("name", "name", jsonReader);
                q7c.b(e, "missingProperty(\"name\", \"name\", reader)");
                AppMethodBeat.o(35588);
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeColor(sya jsonWriter, SkinCategoryModel.Color color) {
        try {
            AppMethodBeat.i(35600);
            q7c.c(jsonWriter, "writer");
            // A null Color throws NullPointerException instead of writing JSON null.
            if (color != null) {
                jsonWriter.h();
                // The key names match the read options, so this output reads back into the same
                // three fields.
                jsonWriter.e("id");
                this.intAdapter.a(jsonWriter, Integer.valueOf(color.a()));
                jsonWriter.e("image");
                this.stringAdapter.a(jsonWriter, color.b());
                jsonWriter.e("name");
                this.stringAdapter.a(jsonWriter, color.c());
                jsonWriter.k();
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
