/*
 * Converts SkinRankTabModel to and from JSON objects with the keys "id" and "name" using Moshi.
 * The constructor resolves an int adapter and a String adapter from the given Moshi once. fromJson
 * and toJson cast and delegate to readModel and writeModel, which stream the object field by field
 * through those adapters. Reading requires both keys with non-null values and skips any other key.
 * Writing emits both keys, id then name.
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

public final class SkinRankTabModelJsonAdapter extends JsonAdapter {
    /**
     * The case labels in readModel are positions in this list, id at 0 and name at 1, so
     * reordering the names means renumbering those cases.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<String> stringAdapter;

    public SkinRankTabModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(30369);
        JsonReader.Options readOptions = JsonReader.Options.of("id", "name");
        Intrinsics.checkNotNullExpressionValue(readOptions, "of(\"id\", \"name\")");
        this.options = readOptions;
        // Integer.TYPE requests the adapter for the primitive int, with no qualifier annotations.
        JsonAdapter<Integer> idAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(idAdapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
        this.intAdapter = idAdapter;
        JsonAdapter<String> nameAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(nameAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"name\")");
        this.stringAdapter = nameAdapter;
        AppMethodBeat.o(30369);
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        AppMethodBeat.i(30415);
        SkinRankTabModel skinRankTab = readModel(jsonReader);
        AppMethodBeat.o(30415);
        return skinRankTab;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(30374);
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(").append("SkinRankTabModel").append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(30374);
        return sb2;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) {
        AppMethodBeat.i(30422);
        // Any value that is not a SkinRankTabModel fails this cast with ClassCastException. Null
        // passes the cast and is rejected inside writeModel.
        writeModel(jsonWriter, (SkinRankTabModel) value);
        AppMethodBeat.o(30422);
    }

    public SkinRankTabModel readModel(JsonReader reader) {
        try {
            AppMethodBeat.i(30394);
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // The holders stay null until their key is read, so null after the loop means the key
            // was absent. A repeated key overwrites the earlier value.
            Integer id = null;
            String str = null;
            while (reader.hasNext()) {
                // selectName returns the index of the matched name in options, or -1 for a name
                // not listed there.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // An unknown key is consumed together with its whole value, including any
                        // nested object or array, so the loop can go on to the next key.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        Integer idValue = this.intAdapter.fromJson(reader);
                        if (idValue != null) {
                            id = idValue;
                            break;
                        } else {
                            // A key that is present with a null value is reported as unexpected
                            // null, which is a different error from the key being missing.
                            JsonDataException e = Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"id\", \"id\", reader)");
                            AppMethodBeat.o(30394);
                            throw e;
                        }
                    case 1:
                        String nameValue = this.stringAdapter.fromJson(reader);
                        if (nameValue != null) {
                            str = nameValue;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("name", "name", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"name\", \"name\",\n            reader)");
                            AppMethodBeat.o(30394);
                            throw e;
                        }
                    default:
                        break;
                }
            }
            // Presence is checked only after the whole object is consumed, and id is checked
            // first, so when both keys are absent the error names id.
            reader.endObject();
            if (id == null) {
                JsonDataException jsonDataException = Util.missingProperty("id", "id", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"id\", \"id\", reader)");
                AppMethodBeat.o(30394);
                throw jsonDataException;
            }
            int intValue = id.intValue();
            if (str == null) {
                JsonDataException jsonDataException2 = Util.missingProperty("name", "name", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataException2, "missingProperty(\"name\", \"name\", reader)");
                AppMethodBeat.o(30394);
                throw jsonDataException2;
            }
            SkinRankTabModel skinRankTab = new SkinRankTabModel(intValue, str);
            AppMethodBeat.o(30394);
            return skinRankTab;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeModel(JsonWriter jsonWriter, SkinRankTabModel skinRankTab) {
        try {
            AppMethodBeat.i(30411);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            // Null is refused with a message pointing to Moshi's nullSafe wrapper, which is the
            // way to accept null values.
            if (skinRankTab == null) {
                NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(30411);
                throw nullPointerException;
            }
            // Keys are written in a fixed order; for example, id 3 and name "a" produce
            // {"id":3,"name":"a"}.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(skinRankTab.getId()));
            jsonWriter.name("name");
            this.stringAdapter.toJson(jsonWriter, skinRankTab.getName());
            jsonWriter.endObject();
            AppMethodBeat.o(30411);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader/writer without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...);
        // the method never returns normally.
        throw (T) thrown;
    }
}
