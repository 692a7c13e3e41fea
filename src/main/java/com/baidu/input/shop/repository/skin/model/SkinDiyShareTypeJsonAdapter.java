/*
 * Converts SkinDiyShareType to and from a JSON object whose only recognised key is type, using one
 * String adapter obtained from Moshi at construction. fromJson and toJson delegate to readType and
 * writeType, which share that adapter and the one-entry options table.
 */
package com.baidu.input.shop.repository.skin.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.baidu.Preconditions;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

public final class SkinDiyShareTypeJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    /**
     * Used for the type value on both read and write.
     */
    public final JsonAdapter<String> stringAdapter;

    public SkinDiyShareTypeJsonAdapter(Moshi moshi) {
        Preconditions.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(7371);
        // A single-name table, so selectName returns 0 for type and -1 for any other key.
        JsonReader.Options options = JsonReader.Options.of("type");
        Preconditions.checkNotNullExpressionValue(options, "of(\"type\")");
        this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
        Preconditions.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"type\")");
        this.stringAdapter = adapter;
        AppMethodBeat.o(7371);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(7420);
        SkinDiyShareType type = readType(reader);
        AppMethodBeat.o(7420);
        return type;
    }

    /**
     * The capacity of 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class
     * name and 1 for the closing parenthesis.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(7377);
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SkinDiyShareType");
        sb.append(')');
        String result = sb.toString();
        Preconditions.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        AppMethodBeat.o(7377);
        return result;
    }

    /**
     * null passes the cast and is rejected in writeType; values of other types fail with
     * ClassCastException.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(7424);
        writeType(writer, (SkinDiyShareType) value);
        AppMethodBeat.o(7424);
    }

    /**
     * Other keys are skipped whole, and a repeated type keeps its last value. A JSON null for type
     * fails at once with unexpectedNull. An absent type is detected only after endObject and fails
     * with missingProperty, so both {} and {"other":1} throw.
     */
    public SkinDiyShareType readType(JsonReader reader) {
        try {
            AppMethodBeat.i(7406);
            Preconditions.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String type = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // The unmatched name is still pending after selectName, so it must be
                        // skipped before its value.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        type = this.stringAdapter.fromJson(reader);
                        if (type == null) {
                            JsonDataException e = Util.unexpectedNull("type", "type", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"type\", \"type\",\n            reader)");
                            AppMethodBeat.o(7406);
                            throw e;
                        }
                        break;
                }
            }
            reader.endObject();
            if (type != null) {
                SkinDiyShareType shareType = new SkinDiyShareType(type);
                AppMethodBeat.o(7406);
                return shareType;
            }
            JsonDataException e = Util.missingProperty("type", "type", reader);
            Preconditions.checkNotNullExpressionValue(e, "missingProperty(\"type\", \"type\", reader)");
            AppMethodBeat.o(7406);
            throw e;
        } catch (Throwable throwable) {
            // Rethrows the same exception object, checked or not, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rejects a null value with NullPointerException instead of writing JSON null; otherwise it
     * writes a one-key object.
     */
    public void writeType(JsonWriter writer, SkinDiyShareType skinDiyShareType) {
        try {
            AppMethodBeat.i(7416);
            Preconditions.checkNotNullParameter(writer, "writer");
            if (skinDiyShareType == null) {
                NullPointerException e = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(7416);
                throw e;
            }
            writer.beginObject();
            writer.name("type");
            this.stringAdapter.toJson(writer, skinDiyShareType.getType());
            writer.endObject();
            AppMethodBeat.o(7416);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
