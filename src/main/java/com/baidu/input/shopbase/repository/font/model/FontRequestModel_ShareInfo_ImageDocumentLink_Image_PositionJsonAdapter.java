/*
 * Converts the Position model, which holds fourteen double layout values for a background, a
 * preview, a QR code and a title, to and from JSON objects through Moshi. The constructor builds
 * the key table and one double adapter that every property shares. fromJson matches each key to an
 * index in that table and tracks the keys it has seen in a bit mask. It then calls the plain
 * constructor or a reflective defaults constructor cached in constructorRef. toJson writes all
 * fourteen keys in the same order, and any checked exception leaves through sneakyThrow.
 */
package com.baidu.input.shopbase.repository.font.model;

import kotlin.collections.SetsKt;
import com.baidu.UnitValue;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;

public final class FontRequestModel_ShareInfo_ImageDocumentLink_Image_PositionJsonAdapter extends JsonAdapter<FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position> {
    /**
     * One adapter for primitive double, used for every property in both directions, since all
     * fourteen values share that type.
     */
    public final JsonAdapter<Double> doubleAdapter;
    /**
     * Filled lazily the first time a JSON object lacks a key, then reused. It is volatile so a
     * reference stored by one thread is seen by others; two threads racing may both look it up,
     * and the last write is kept.
     */
    public volatile Constructor<FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position> constructorRef;
    /**
     * Key table whose order fixes the indices that selectName returns, so it must stay in step
     * with the switch cases 0 to 13 in fromJson.
     */
    public final JsonReader.Options options;

    /**
     * Each AppMethodBeat.i call is paired with an AppMethodBeat.o call carrying the same id before
     * every normal return or explicit throw in the method.
     */
    public FontRequestModel_ShareInfo_ImageDocumentLink_Image_PositionJsonAdapter(Moshi moshi) {
        AppMethodBeat.i(111589);
        JsonReader.Options options = JsonReader.Options.of("background_height", "background_width", "preview_height", "preview_relative_x", "preview_relative_y", "preview_width", "qrcode_height", "qrcode_relative_x", "qrcode_relative_y", "qrcode_width", "title_height", "title_relative_x", "title_relative_y", "title_width");
        this.options = options;
        // The third argument is the field name Moshi uses in its error messages; it is only the
        // first property's name even though the adapter serves all of them.
        JsonAdapter<Double> adapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "backgroundHeight");
        this.doubleAdapter = adapter;
        AppMethodBeat.o(111589);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(111595);
        // The capacity 81 equals the built string's length: 21 characters for
        // "GeneratedJsonAdapter(", 59 for the model path and 1 for the closing parenthesis. A
        // mismatch would only make the buffer grow.
        String description = new StringBuilder(81).append("GeneratedJsonAdapter(").append("FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position").append(')').toString();
        AppMethodBeat.o(111595);
        return description;
    }

    /**
     * Reads one JSON object into a Position. Unknown keys are skipped, null values raise
     * JsonDataException, and missing keys are left for the defaults constructor to fill.
     */
    @Override
    public FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position fromJson(JsonReader reader) {
        try {
            AppMethodBeat.i(111643);
            reader.beginObject();
            // All fourteen locals start on the same boxed 0.0. This is only a placeholder for keys
            // that never appear, because the mask makes the defaults constructor replace those
            // slots.
            Double backgroundHeight = 0.0;
            Double backgroundWidth = backgroundHeight;
            Double previewHeight = backgroundWidth;
            Double previewRelativeX = previewHeight;
            Double previewRelativeY = previewRelativeX;
            Double previewWidth = previewRelativeY;
            Double qrcodeHeight = previewWidth;
            Double qrcodeRelativeX = qrcodeHeight;
            Double qrcodeRelativeY = qrcodeRelativeX;
            Double qrcodeWidth = qrcodeRelativeY;
            Double titleHeight = qrcodeWidth;
            Double titleRelativeX = titleHeight;
            Double titleRelativeY = titleRelativeX;
            Double titleWidth = titleRelativeY;
            // Each property read clears its bit; -16384 means all 14 properties were present.
            int mask = -1;
            while (true) {
                if (reader.hasNext()) {
                    switch (reader.selectName(this.options)) {
                        // No table entry matched. Skipping both the name and its value drops extra
                        // keys, so they are silently ignored.
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            break;
                        case 0:
                            backgroundHeight = this.doubleAdapter.fromJson(reader);
                            // A null result is turned into a JsonDataException that names both the
                            // Kotlin property and the JSON key. This also keeps the later
                            // doubleValue unboxing from ever meeting null.
                            if (backgroundHeight == null) {
                                JsonDataException exception = Util.unexpectedNull("backgroundHeight", "background_height", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            // Each mask constant is the bitwise complement of one power of two: -2
                            // is ~1 and clears bit 0, -3 clears bit 1, up to -8193, which clears
                            // bit 13. A repeated key overwrites the value and clears the same bit
                            // again, so the last value wins.
                            mask &= -2;
                            break;
                        case 1:
                            backgroundWidth = this.doubleAdapter.fromJson(reader);
                            if (backgroundWidth == null) {
                                JsonDataException exception = Util.unexpectedNull("backgroundWidth", "background_width", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -3;
                            break;
                        case 2:
                            previewHeight = this.doubleAdapter.fromJson(reader);
                            if (previewHeight == null) {
                                JsonDataException exception = Util.unexpectedNull("previewHeight", "preview_height", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -5;
                            break;
                        case 3:
                            previewRelativeX = this.doubleAdapter.fromJson(reader);
                            if (previewRelativeX == null) {
                                JsonDataException exception = Util.unexpectedNull("previewRelativeX", "preview_relative_x", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -9;
                            break;
                        case 4:
                            previewRelativeY = this.doubleAdapter.fromJson(reader);
                            if (previewRelativeY == null) {
                                JsonDataException exception = Util.unexpectedNull("previewRelativeY", "preview_relative_y", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -17;
                            break;
                        case 5:
                            previewWidth = this.doubleAdapter.fromJson(reader);
                            if (previewWidth == null) {
                                JsonDataException exception = Util.unexpectedNull("previewWidth", "preview_width", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -33;
                            break;
                        case 6:
                            qrcodeHeight = this.doubleAdapter.fromJson(reader);
                            if (qrcodeHeight == null) {
                                JsonDataException exception = Util.unexpectedNull("qrcodeHeight", "qrcode_height", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -65;
                            break;
                        case 7:
                            qrcodeRelativeX = this.doubleAdapter.fromJson(reader);
                            if (qrcodeRelativeX == null) {
                                JsonDataException exception = Util.unexpectedNull("qrcodeRelativeX", "qrcode_relative_x", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -129;
                            break;
                        case 8:
                            qrcodeRelativeY = this.doubleAdapter.fromJson(reader);
                            if (qrcodeRelativeY == null) {
                                JsonDataException exception = Util.unexpectedNull("qrcodeRelativeY", "qrcode_relative_y", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -257;
                            break;
                        case 9:
                            qrcodeWidth = this.doubleAdapter.fromJson(reader);
                            if (qrcodeWidth == null) {
                                JsonDataException exception = Util.unexpectedNull("qrcodeWidth", "qrcode_width", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -513;
                            break;
                        case 10:
                            titleHeight = this.doubleAdapter.fromJson(reader);
                            if (titleHeight == null) {
                                JsonDataException exception = Util.unexpectedNull("titleHeight", "title_height", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -1025;
                            break;
                        case 11:
                            titleRelativeX = this.doubleAdapter.fromJson(reader);
                            if (titleRelativeX == null) {
                                JsonDataException exception = Util.unexpectedNull("titleRelativeX", "title_relative_x", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -2049;
                            break;
                        case 12:
                            titleRelativeY = this.doubleAdapter.fromJson(reader);
                            if (titleRelativeY == null) {
                                JsonDataException exception = Util.unexpectedNull("titleRelativeY", "title_relative_y", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -4097;
                            break;
                        case 13:
                            titleWidth = this.doubleAdapter.fromJson(reader);
                            if (titleWidth == null) {
                                JsonDataException exception = Util.unexpectedNull("titleWidth", "title_width", reader);
                                AppMethodBeat.o(111643);
                                throw exception;
                            }
                            mask &= -8193;
                            break;
                        default:
                            break;
                    }
                } else {
                    // Consumes the closing brace before any object is built, so a malformed ending
                    // fails here rather than after construction.
                    reader.endObject();
                    // This path runs only when all fourteen bits were cleared. It calls the public
                    // constructor directly with no reflection.
                    if (mask == -16384) {
                        FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position position = new FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position(backgroundHeight.doubleValue(),
                                backgroundWidth.doubleValue(), previewHeight.doubleValue(), previewRelativeX.doubleValue(), previewRelativeY.doubleValue(), previewWidth.doubleValue(),
                                qrcodeHeight.doubleValue(), qrcodeRelativeX.doubleValue(), qrcodeRelativeY.doubleValue(), qrcodeWidth.doubleValue(), titleHeight.doubleValue(),
                                titleRelativeX.doubleValue(), titleRelativeY.doubleValue(), titleWidth.doubleValue());
                        AppMethodBeat.o(111643);
                        return position;
                    }
                    // Missing properties fall back to the defaults through the synthetic constructor.
                    Constructor<FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position> constructor = this.constructorRef;
                    // The lookup runs once per adapter instance and the result is cached in the
                    // field; NoSuchMethodException from getDeclaredConstructor leaves through the
                    // catch below.
                    if (constructor == null) {
                        Class doubleType = Double.TYPE;
                        // The signature of fourteen doubles, an int mask and Moshi's
                        // default-constructor marker type matches Kotlin's synthetic constructor
                        // for default arguments.
                        constructor = FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position.class.getDeclaredConstructor(doubleType, doubleType, doubleType, doubleType, doubleType, doubleType, doubleType, doubleType, doubleType, doubleType, doubleType, doubleType, doubleType, doubleType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                        UnitValue unitValue = UnitValue.INSTANCE;
                    }
                    // The mask tells the synthetic constructor which parameters to replace with
                    // their defaults, and the marker argument is passed as null. For example, if
                    // only title_width is missing, bit 13 stays set and mask is -16384 | 8192 =
                    // -8192.
                    FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position newInstance = constructor.newInstance(backgroundHeight, backgroundWidth, previewHeight, previewRelativeX, previewRelativeY, previewWidth, qrcodeHeight, qrcodeRelativeX, qrcodeRelativeY, qrcodeWidth, titleHeight, titleRelativeX, titleRelativeY, titleWidth, Integer.valueOf(mask), null);
                    FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position result = newInstance;
                    AppMethodBeat.o(111643);
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including JsonDataException and the reflection and I/O exceptions, is
            // rethrown as the same object, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes all fourteen keys with the same names as the options table. The output therefore
     * reads back through fromJson with every bit cleared and takes the direct-constructor path.
     */
    @Override
    public void toJson(JsonWriter writer, FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position position) {
        try {
            AppMethodBeat.i(111657);
            // A null Position is rejected rather than written as JSON null; callers that need
            // nulls must wrap this adapter with nullSafe().
            if (position == null) {
                NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(111657);
                throw nullPointerException;
            }
            writer.beginObject();
            writer.name("background_height");
            // Each getter's primitive is boxed because the shared adapter is typed as JsonAdapter
            // of Double.
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getBackgroundHeight()));
            writer.name("background_width");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getBackgroundWidth()));
            writer.name("preview_height");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getPreviewHeight()));
            writer.name("preview_relative_x");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getPreviewRelativeX()));
            writer.name("preview_relative_y");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getPreviewRelativeY()));
            writer.name("preview_width");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getPreviewWidth()));
            writer.name("qrcode_height");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getQrcodeHeight()));
            writer.name("qrcode_relative_x");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getQrcodeRelativeX()));
            writer.name("qrcode_relative_y");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getQrcodeRelativeY()));
            writer.name("qrcode_width");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getQrcodeWidth()));
            writer.name("title_height");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getTitleHeight()));
            writer.name("title_relative_x");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getTitleRelativeX()));
            writer.name("title_relative_y");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getTitleRelativeY()));
            writer.name("title_width");
            this.doubleAdapter.toJson(writer, Double.valueOf(position.getTitleWidth()));
            // Closes the object opened by beginObject, so the calls on the writer must stay
            // balanced in this order.
            writer.endObject();
            AppMethodBeat.o(111657);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflection and I/O without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never throws
        // ClassCastException. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(...) as a statement that ends the path, even though the method never returns
        // normally.
        throw (T) thrown;
    }
}
