/*
 * Maps a JSON object with the single key "board_color" to and from
 * StickerPackDetailResourceModel.Color, reading and writing the string through an adapter the
 * constructor gets from Moshi once, and failing when that key is null or absent.
 */
package com.baidu.input.shopbase.dynamic.base.resource.parser;

import kotlin.collections.SetsKt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/**
 * Moshi JSON adapter for {@link StickerPackDetailResourceModel.Color}.
 */
public final class StickerPackDetailResourceModel_ColorJsonAdapter extends JsonAdapter<StickerPackDetailResourceModel.Color> {

    /**
     * Holds the single name, so selectName returns 0 for "board_color" and -1 for any other key.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

    public StickerPackDetailResourceModel_ColorJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(95047);
        JsonReader.Options options = JsonReader.Options.of("board_color");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"board_color\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "boardColor");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl\u2026et(),\n      \"boardColor\")");
        this.stringAdapter = stringAdapter;
        AppMethodBeat.o(95047);
    }

    /**
     * Reads one object: unknown keys are skipped, an explicit null for board_color throws at once,
     * a repeated board_color keeps its last value, and a missing one throws after the object
     * closes.
     */
    @Override
    public StickerPackDetailResourceModel.Color fromJson(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(95083);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String boardColor = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    // The assignment sits inside the condition, so the value is read only when
                    // index is 0, and the null check applies to that value.
                    if (index == 0 && (boardColor = this.stringAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException exception = Util.unexpectedNull("boardColor", "board_color", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"boardCol\u2026   \"board_color\", reader)");
                        AppMethodBeat.o(95083);
                        throw exception;
                    }
                } else {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            if (boardColor == null) {
                JsonDataException exception = Util.missingProperty("boardColor", "board_color", jsonReader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"boardCo\u2026\", \"board_color\", reader)");
                AppMethodBeat.o(95083);
                throw exception;
            }
            StickerPackDetailResourceModel.Color color = new StickerPackDetailResourceModel.Color(boardColor);
            AppMethodBeat.o(95083);
            return color;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        AppMethodBeat.i(95057);
        // Capacity 58 is the exact length: 21 for "GeneratedJsonAdapter(", 36 for the qualified
        // type name and 1 for the parenthesis.
        String text = new StringBuilder(58).append("GeneratedJsonAdapter(").append("StickerPackDetailResourceModel.Color").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        AppMethodBeat.o(95057);
        return text;
    }

    /**
     * Writes the color as an object with its single key; a null color throws NullPointerException
     * instead of writing JSON null unless this adapter is wrapped with nullSafe().
     */
    @Override
    public void toJson(JsonWriter jsonWriter, StickerPackDetailResourceModel.Color color) {
        try {
            AppMethodBeat.i(95091);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            if (color != null) {
                jsonWriter.beginObject();
                jsonWriter.name("board_color");
                this.stringAdapter.toJson(jsonWriter, color.getBoardColor());
                jsonWriter.endObject();
                AppMethodBeat.o(95091);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(95091);
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the reader and writer without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the object unchanged; the erased cast lets checked exceptions pass without a
        // throws clause.
        throw (T) thrown;
    }
}
