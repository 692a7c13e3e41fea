/*
 * Converts the share-picture paste position between a JSON object of ten integer properties and
 * SkinDetailModel.SharePicPastePosition using Moshi. fromJson and toJson are thin wrappers that
 * delegate to readPosition and writePosition, which share the options table and a single int
 * adapter obtained from Moshi at construction. Reading records in a bitmask which of the ten keys
 * arrived. When all are present, the public ten-argument constructor is called directly. Otherwise
 * a defaults constructor is found by reflection once, cached in constructorRef, and called with
 * the mask. Writing always emits all ten keys in a fixed order.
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

import java.lang.reflect.Constructor;

public final class SkinDetailModel_SharePicPastePositionJsonAdapter extends JsonAdapter {
    /**
     * Shared by all ten properties for both reading and writing; obtained once from Moshi in the
     * constructor for the primitive int type.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Key table for selectName. The position of each name here is its case number in
     * readPosition's switch and its bit index in the mask, so reordering the names requires
     * renumbering both.
     */
    public final JsonReader.Options options;
    /**
     * Filled lazily on the first read that lacks a key, and volatile so other threads see the
     * cached constructor. If two threads race on an empty cache, each looks the constructor up and
     * the later assignment stays.
     */
    public volatile Constructor<SkinDetailModel.SharePicPastePosition> constructorRef;

    /**
     * Builds the key table and the int adapter up front so that every read and write reuses them;
     * a null moshi is rejected by the parameter check before anything else runs.
     */
    public SkinDetailModel_SharePicPastePositionJsonAdapter(Moshi moshi) {
        Preconditions.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(45063);
        JsonReader.Options options = JsonReader.Options.of("preview_height", "preview_relative_x", "preview_relative_y", "preview_width", "qrcode_height", "qrcode_relative_x", "qrcode_relative_y", "qrcode_width", "template_height", "template_width");
        Preconditions.checkNotNullExpressionValue(options, "of(\"preview_height\",\n   \u2026eight\", \"template_width\")");
        this.options = options;
        // The empty annotation set selects the unqualified int adapter.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "previewHeight");
        Preconditions.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class\u2026),\n      \"previewHeight\")");
        this.intAdapter = adapter;
        AppMethodBeat.o(45063);
    }

    /**
     * Untyped override required by the raw JsonAdapter superclass; it returns whatever
     * readPosition returns or throws.
     */
    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(45185);
        SkinDetailModel.SharePicPastePosition position = readPosition(reader);
        AppMethodBeat.o(45185);
        return position;
    }

    /**
     * Returns a fixed label. The builder capacity of 59 is the exact length: 21 characters for
     * "GeneratedJsonAdapter(", 37 for the class name and 1 for the closing parenthesis.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(45095);
        StringBuilder sb = new StringBuilder(59);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SkinDetailModel.SharePicPastePosition");
        sb.append(')');
        String result = sb.toString();
        Preconditions.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        AppMethodBeat.o(45095);
        return result;
    }

    /**
     * The cast means a value of any other type fails here with ClassCastException, while null
     * passes the cast and is rejected in writePosition.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(45189);
        writePosition(writer, (SkinDetailModel.SharePicPastePosition) value);
        AppMethodBeat.o(45189);
    }

    /**
     * Reads one JSON object. A repeated key keeps the last value seen and unknown keys are
     * skipped. A JSON null for any known key aborts with a JsonDataException that names both the
     * property and the JSON key.
     */
    public SkinDetailModel.SharePicPastePosition readPosition(JsonReader reader) {
        try {
            AppMethodBeat.i(45169);
            Preconditions.checkNotNullParameter(reader, "reader");
            // All ten locals start at the same boxed 0. For any key the object lacks, that 0 is
            // what gets passed to the defaults constructor as a placeholder.
            Integer previewHeight = 0;
            reader.beginObject();
            // Each bit still set marks a property that was absent and takes its default value
            int mask = -1;
            Integer previewRelativeX = previewHeight;
            Integer previewRelativeY = previewRelativeX;
            Integer previewWidth = previewRelativeY;
            Integer qrcodeHeight = previewWidth;
            Integer qrcodeRelativeX = qrcodeHeight;
            Integer qrcodeRelativeY = qrcodeRelativeX;
            Integer qrcodeWidth = qrcodeRelativeY;
            Integer templateHeight = qrcodeWidth;
            Integer templateWidth = templateHeight;
            // Loops until the object's members run out. The order of keys in the input does not
            // matter, because each key is routed by its index in options.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // selectName leaves an unmatched name unread, so both the name and its
                        // value must be skipped to reach the next member.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        previewHeight = this.intAdapter.fromJson(reader);
                        if (previewHeight != null) {
                            // Clears bit 0, since -2 is ~1. Each later case clears the next bit in
                            // turn, up to bit 9 for template_width with -513, which is ~512.
                            mask &= -2;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("previewHeight", "preview_height", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"previewH\u2026\"preview_height\", reader)");
                            // Matches the AppMethodBeat.i call from entry before throwing, as
                            // every return and every JsonDataException throw in this method does.
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                    case 1:
                        previewRelativeX = this.intAdapter.fromJson(reader);
                        if (previewRelativeX != null) {
                            mask &= -3;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("previewRelativeX", "preview_relative_x", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"previewR\u2026view_relative_x\", reader)");
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                    case 2:
                        previewRelativeY = this.intAdapter.fromJson(reader);
                        if (previewRelativeY != null) {
                            mask &= -5;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("previewRelativeY", "preview_relative_y", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"previewR\u2026view_relative_y\", reader)");
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                    case 3:
                        previewWidth = this.intAdapter.fromJson(reader);
                        if (previewWidth != null) {
                            mask &= -9;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("previewWidth", "preview_width", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"previewW\u2026 \"preview_width\", reader)");
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                    case 4:
                        qrcodeHeight = this.intAdapter.fromJson(reader);
                        if (qrcodeHeight != null) {
                            mask &= -17;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("qrcodeHeight", "qrcode_height", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"qrcodeHe\u2026 \"qrcode_height\", reader)");
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                    case 5:
                        qrcodeRelativeX = this.intAdapter.fromJson(reader);
                        if (qrcodeRelativeX != null) {
                            mask &= -33;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("qrcodeRelativeX", "qrcode_relative_x", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"qrcodeRe\u2026code_relative_x\", reader)");
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                    case 6:
                        qrcodeRelativeY = this.intAdapter.fromJson(reader);
                        if (qrcodeRelativeY != null) {
                            mask &= -65;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("qrcodeRelativeY", "qrcode_relative_y", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"qrcodeRe\u2026code_relative_y\", reader)");
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                    case 7:
                        qrcodeWidth = this.intAdapter.fromJson(reader);
                        if (qrcodeWidth != null) {
                            mask &= -129;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("qrcodeWidth", "qrcode_width", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"qrcodeWi\u2026  \"qrcode_width\", reader)");
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                    case 8:
                        templateHeight = this.intAdapter.fromJson(reader);
                        if (templateHeight != null) {
                            mask &= -257;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("templateHeight", "template_height", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"template\u2026template_height\", reader)");
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                    case 9:
                        templateWidth = this.intAdapter.fromJson(reader);
                        if (templateWidth != null) {
                            mask &= -513;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("templateWidth", "template_width", reader);
                            Preconditions.checkNotNullExpressionValue(e, "unexpectedNull(\"template\u2026\"template_width\", reader)");
                            AppMethodBeat.o(45169);
                            throw e;
                        }
                }
            }
            reader.endObject();
            // -1024 has exactly the low ten bits clear, so equality means every one of the ten
            // keys was present. For example, an object missing only qrcode_width leaves bit 7 set,
            // so mask is -1024 | 128 = -896 and the reflective path below is taken.
            if (mask == -1024) {
                // With every value supplied, the public constructor is called directly and no
                // reflection is involved.
                SkinDetailModel.SharePicPastePosition position = new SkinDetailModel.SharePicPastePosition(previewHeight.intValue(), previewRelativeX.intValue(), previewRelativeY.intValue(), previewWidth.intValue(), qrcodeHeight.intValue(), qrcodeRelativeX.intValue(), qrcodeRelativeY.intValue(), qrcodeWidth.intValue(), templateHeight.intValue(), templateWidth.intValue());
                AppMethodBeat.o(45169);
                return position;
            }
            // Reads the volatile field once into a local so that the null test and the later call
            // use the same reference.
            Constructor<SkinDetailModel.SharePicPastePosition> constructor = this.constructorRef;
            if (constructor == null) {
                Class<SkinDetailModel.SharePicPastePosition> cls = SkinDetailModel.SharePicPastePosition.class;
                // Twelve parameters: the ten ints, then the int mask, then a trailing
                // Util.c-typed slot that is always given null below.
                constructor = cls.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Preconditions.checkNotNullExpressionValue(constructor, "SkinDetailModel.SharePic\u2026his.constructorRef = it }");
            }
            // The argument order must match the parameter list looked up above: the ten values in
            // options order, then the boxed mask, then null for the marker slot. A checked
            // exception from the lookup or the call escapes through the catch below.
            SkinDetailModel.SharePicPastePosition newInstance = constructor.newInstance(new Object[]{previewHeight, previewRelativeX, previewRelativeY, previewWidth, qrcodeHeight, qrcodeRelativeX, qrcodeRelativeY, qrcodeWidth, templateHeight, templateWidth, Integer.valueOf(mask), null});
            Preconditions.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            AppMethodBeat.o(45169);
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rejects a null value with NullPointerException instead of writing JSON null. Otherwise it
     * writes all ten keys in options order, boxing each value and passing it through the shared
     * int adapter.
     */
    public void writePosition(JsonWriter writer, SkinDetailModel.SharePicPastePosition sharePicPastePosition) {
        try {
            AppMethodBeat.i(45183);
            Preconditions.checkNotNullParameter(writer, "writer");
            if (sharePicPastePosition == null) {
                NullPointerException e = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(45183);
                throw e;
            }
            writer.beginObject();
            writer.name("preview_height");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getPreviewHeight()));
            writer.name("preview_relative_x");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getPreviewRelativeX()));
            writer.name("preview_relative_y");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getPreviewRelativeY()));
            writer.name("preview_width");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getPreviewWidth()));
            writer.name("qrcode_height");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getQrcodeHeight()));
            writer.name("qrcode_relative_x");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getQrcodeRelativeX()));
            writer.name("qrcode_relative_y");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getQrcodeRelativeY()));
            writer.name("qrcode_width");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getQrcodeWidth()));
            writer.name("template_height");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getTemplateHeight()));
            writer.name("template_width");
            this.intAdapter.toJson(writer, Integer.valueOf(sharePicPastePosition.getTemplateWidth()));
            writer.endObject();
            AppMethodBeat.o(45183);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
