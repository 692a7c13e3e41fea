/*
 * Converts a Position value to and from a JSON object in which each of fourteen snake_case keys
 * holds one double property. The constructor builds the key table and a shared double adapter from
 * the given Moshi instance, and both fromJson and toJson reuse them. fromJson accepts the keys in
 * any order and records which ones it has seen in a bit mask. If every key was read, it builds the
 * value with the plain fourteen-argument constructor; otherwise it uses a reflectively found
 * constructor that also takes the mask. toJson always writes all fourteen keys in the fixed table
 * order.
 */
package com.baidu.input.shopbase.repository.font.model;

import com.baidu.Preconditions4;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.font.model.FontRequestModel.ShareInfo.Image.Position;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.collections.SetsKt;

/**
 * An instance keeps no per-call state apart from the lazily cached constructor, so one adapter can
 * serve repeated reads and writes.
 */
public final class FontRequestModel_ShareInfo_Image_PositionJsonAdapter extends JsonAdapter<Position> {
    /**
     * Key table whose order sets the indexes that selectName returns in fromJson: 0 is
     * background_height and 13 is title_width. Reordering it means remapping the switch cases and
     * their mask bits to match.
     */
    public final JsonReader.Options options;

    /**
     * A single adapter serves every property because all fourteen are primitive doubles. It is
     * requested with no qualifier annotations.
     */
    public final JsonAdapter<Double> doubleAdapter;

    /**
     * Filled by the first read that lacks a key and reused by later reads. Being volatile, a
     * constructor stored by one thread is visible to others, and a race between threads only
     * repeats the lookup.
     */
    public volatile Constructor<Position> constructorRef;

    /**
     * Builds the shared lookup state once, so reading and writing need no further setup.
     */
    public FontRequestModel_ShareInfo_Image_PositionJsonAdapter(Moshi moshi) {
        Preconditions4.checkParamNotNull((Object) moshi, "moshi");
        AppMethodBeat.i(111720);
        // Each name appears once, and its position in this list is the case label that handles it
        // in fromJson.
        JsonReader.Options names = JsonReader.Options.of("background_height", "background_width", "preview_height",
                "preview_relative_x", "preview_relative_y", "preview_width", "qrcode_height",
                "qrcode_relative_x", "qrcode_relative_y", "qrcode_width", "title_height",
                "title_relative_x", "title_relative_y", "title_width");
        Preconditions4.checkValueNotNull((Object) names, "of(\"background_height\",\n\u2026lative_y\", \"title_width\")");
        options = names;
        // The last argument is only a property name for Moshi's messages; the same adapter is
        // still used for every field.
        JsonAdapter<Double> adapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "backgroundHeight");
        Preconditions4.checkValueNotNull((Object) adapter, "moshi.adapter(Double::cl\u2026      \"backgroundHeight\")");
        doubleAdapter = adapter;
        AppMethodBeat.o(111720);
    }

    /**
     * Returns GeneratedJsonAdapter(FontRequestModel.ShareInfo.Image.Position). The capacity of 63
     * only presizes the buffer.
     */
    public String toString() {
        AppMethodBeat.i(111723);
        StringBuilder sb = new StringBuilder(63);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FontRequestModel.ShareInfo.Image.Position");
        sb.append(')');
        String result = sb.toString();
        Preconditions4.checkValueNotNull(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        AppMethodBeat.o(111723);
        return result;
    }

    @Override
    public Position fromJson(JsonReader jsonReader) {
        // The whole body sits in a try so that every failure, checked reflection exceptions
        // included, leaves through rethrow.
        try {
            AppMethodBeat.i(111739);
            Preconditions4.checkParamNotNull((Object) jsonReader, "reader");
            // Throws if the next token does not start an object, so a JSON array or scalar fails
            // here before any field is read.
            jsonReader.beginObject();
            // All fourteen locals start at 0.0, so a key absent from the input still leaves a
            // non-null value to unbox or pass on. d holds title_width, and d2 to d14 hold the
            // other keys in table order.
            Double valueOf = Double.valueOf(0.0d);
            Double d = valueOf;
            Double d2 = valueOf;
            Double d3 = valueOf;
            Double d4 = valueOf;
            Double d5 = valueOf;
            Double d6 = valueOf;
            Double d7 = valueOf;
            Double d8 = valueOf;
            Double d9 = valueOf;
            Double d10 = valueOf;
            Double d11 = valueOf;
            Double d12 = valueOf;
            Double d13 = valueOf;
            Double d14 = valueOf;
            // Bit mask of keys not yet seen. -1 sets every bit, and reading key k clears bit k
            // through i &= ~(1 << k); for example, case 3 uses -9, which is ~8.
            int i = -1;
            while (jsonReader.hasNext()) {
                // Keys may arrive in any order. A repeated key overwrites the earlier value, and
                // clearing its bit a second time changes nothing.
                switch (jsonReader.selectName(options)) {
                    case -1:
                        // An unknown key yields -1. Its name and its whole value, nested or not,
                        // are skipped so the loop lands on the next key.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        d2 = doubleAdapter.fromJson(jsonReader);
                        // A null from the double adapter is rejected with a JsonDataException that
                        // names both the property and the JSON key and takes the reader for its
                        // location.
                        if (d2 != null) {
                            i &= -2;
                            break;
                        } else {
                            JsonDataException e = Util.unexpectedNull("backgroundHeight", "background_height", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e, "unexpectedNull(\"backgrou\u2026ckground_height\", reader)");
                            // Each explicit throw first closes the trace opened at method entry,
                            // using the same id.
                            AppMethodBeat.o(111739);
                            throw e;
                        }
                    case 1:
                        d3 = doubleAdapter.fromJson(jsonReader);
                        if (d3 != null) {
                            i &= -3;
                            break;
                        } else {
                            JsonDataException e2 = Util.unexpectedNull("backgroundWidth", "background_width", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e2, "unexpectedNull(\"backgrou\u2026ackground_width\", reader)");
                            AppMethodBeat.o(111739);
                            throw e2;
                        }
                    case 2:
                        d4 = doubleAdapter.fromJson(jsonReader);
                        if (d4 != null) {
                            i &= -5;
                            break;
                        } else {
                            JsonDataException e3 = Util.unexpectedNull("previewHeight", "preview_height", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e3, "unexpectedNull(\"previewH\u2026\"preview_height\", reader)");
                            AppMethodBeat.o(111739);
                            throw e3;
                        }
                    case 3:
                        d5 = doubleAdapter.fromJson(jsonReader);
                        if (d5 != null) {
                            i &= -9;
                            break;
                        } else {
                            JsonDataException e4 = Util.unexpectedNull("previewRelativeX", "preview_relative_x", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e4, "unexpectedNull(\"previewR\u2026view_relative_x\", reader)");
                            AppMethodBeat.o(111739);
                            throw e4;
                        }
                    case 4:
                        d6 = doubleAdapter.fromJson(jsonReader);
                        if (d6 != null) {
                            i &= -17;
                            break;
                        } else {
                            JsonDataException e5 = Util.unexpectedNull("previewRelativeY", "preview_relative_y", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e5, "unexpectedNull(\"previewR\u2026view_relative_y\", reader)");
                            AppMethodBeat.o(111739);
                            throw e5;
                        }
                    case 5:
                        d7 = doubleAdapter.fromJson(jsonReader);
                        if (d7 != null) {
                            i &= -33;
                            break;
                        } else {
                            JsonDataException e6 = Util.unexpectedNull("previewWidth", "preview_width", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e6, "unexpectedNull(\"previewW\u2026 \"preview_width\", reader)");
                            AppMethodBeat.o(111739);
                            throw e6;
                        }
                    case 6:
                        d8 = doubleAdapter.fromJson(jsonReader);
                        if (d8 != null) {
                            i &= -65;
                            break;
                        } else {
                            JsonDataException e7 = Util.unexpectedNull("qrcodeHeight", "qrcode_height", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e7, "unexpectedNull(\"qrcodeHe\u2026 \"qrcode_height\", reader)");
                            AppMethodBeat.o(111739);
                            throw e7;
                        }
                    case 7:
                        d9 = doubleAdapter.fromJson(jsonReader);
                        if (d9 != null) {
                            i &= -129;
                            break;
                        } else {
                            JsonDataException e8 = Util.unexpectedNull("qrcodeRelativeX", "qrcode_relative_x", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e8, "unexpectedNull(\"qrcodeRe\u2026code_relative_x\", reader)");
                            AppMethodBeat.o(111739);
                            throw e8;
                        }
                    case 8:
                        d10 = doubleAdapter.fromJson(jsonReader);
                        if (d10 != null) {
                            i &= -257;
                            break;
                        } else {
                            JsonDataException e9 = Util.unexpectedNull("qrcodeRelativeY", "qrcode_relative_y", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e9, "unexpectedNull(\"qrcodeRe\u2026code_relative_y\", reader)");
                            AppMethodBeat.o(111739);
                            throw e9;
                        }
                    case 9:
                        d11 = doubleAdapter.fromJson(jsonReader);
                        if (d11 != null) {
                            i &= -513;
                            break;
                        } else {
                            JsonDataException e10 = Util.unexpectedNull("qrcodeWidth", "qrcode_width", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e10, "unexpectedNull(\"qrcodeWi\u2026  \"qrcode_width\", reader)");
                            AppMethodBeat.o(111739);
                            throw e10;
                        }
                    case 10:
                        d12 = doubleAdapter.fromJson(jsonReader);
                        if (d12 != null) {
                            i &= -1025;
                            break;
                        } else {
                            JsonDataException e11 = Util.unexpectedNull("titleHeight", "title_height", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e11, "unexpectedNull(\"titleHei\u2026  \"title_height\", reader)");
                            AppMethodBeat.o(111739);
                            throw e11;
                        }
                    case 11:
                        d13 = doubleAdapter.fromJson(jsonReader);
                        if (d13 != null) {
                            i &= -2049;
                            break;
                        } else {
                            JsonDataException e12 = Util.unexpectedNull("titleRelativeX", "title_relative_x", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e12, "unexpectedNull(\"titleRel\u2026itle_relative_x\", reader)");
                            AppMethodBeat.o(111739);
                            throw e12;
                        }
                    case 12:
                        d14 = doubleAdapter.fromJson(jsonReader);
                        if (d14 != null) {
                            i &= -4097;
                            break;
                        } else {
                            JsonDataException e13 = Util.unexpectedNull("titleRelativeY", "title_relative_y", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e13, "unexpectedNull(\"titleRel\u2026itle_relative_y\", reader)");
                            AppMethodBeat.o(111739);
                            throw e13;
                        }
                    case 13:
                        // title_width is stored in d, which is passed last to both constructors
                        // below.
                        d = doubleAdapter.fromJson(jsonReader);
                        if (d != null) {
                            i &= -8193;
                            break;
                        } else {
                            JsonDataException e14 = Util.unexpectedNull("titleWidth", "title_width", jsonReader);
                            Preconditions4.checkValueNotNull((Object) e14, "unexpectedNull(\"titleWid\u2026   \"title_width\", reader)");
                            AppMethodBeat.o(111739);
                            throw e14;
                        }
                }
            }
            // Consumes the closing brace before building, so the reader is left just past this
            // object for any enclosing adapter.
            jsonReader.endObject();
            // -16384 is -1 with its low fourteen bits cleared (-1 & ~0x3FFF), which means every
            // key was read. In that case the plain constructor receives the parsed values
            // directly.
            if (i == -16384) {
                Position result = new Position(d2.doubleValue(), d3.doubleValue(), d4.doubleValue(), d5.doubleValue(), d6.doubleValue(), d7.doubleValue(), d8.doubleValue(), d9.doubleValue(), d10.doubleValue(), d11.doubleValue(), d12.doubleValue(), d13.doubleValue(), d14.doubleValue(), d.doubleValue());
                AppMethodBeat.o(111739);
                return result;
            }
            // Reached when at least one key was missing. The needed constructor takes the fourteen
            // doubles, an int mask and Util.DEFAULT_CONSTRUCTOR_MARKER, and each set bit of i
            // marks an absent property.
            Constructor<Position> constructor = constructorRef;
            if (constructor == null) {
                constructor = Position.class.getDeclaredConstructor(new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                constructorRef = constructor;
                Preconditions4.checkValueNotNull((Object) constructor, "FontRequestModel.ShareIn\u2026his.constructorRef = it }");
            }
            // Absent properties are passed with their initial 0.0, and the trailing null fills the
            // marker parameter. For example, if only title_width was missing, i is -16384 | 8192 =
            // -8192.
            Position newInstance = constructor.newInstance(new Object[]{
                    d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12, d13, d14, d, Integer.valueOf(i), null
            });
            Preconditions4.checkValueNotNull((Object) newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            Position position = newInstance;
            AppMethodBeat.o(111739);
            return position;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Position position) {
        try {
            AppMethodBeat.i(111748);
            Preconditions4.checkParamNotNull((Object) jsonWriter, "writer");
            // A null value is refused instead of being written as JSON null. Callers that need
            // null output must wrap the adapter with nullSafe().
            if (position != null) {
                // Writes the keys in the same order as the options table, boxing each getter value
                // and passing it to the shared double adapter.
                jsonWriter.beginObject();
                jsonWriter.name("background_height");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getBackgroundHeight()));
                jsonWriter.name("background_width");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getBackgroundWidth()));
                jsonWriter.name("preview_height");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getPreviewHeight()));
                jsonWriter.name("preview_relative_x");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getPreviewRelativeX()));
                jsonWriter.name("preview_relative_y");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getPreviewRelativeY()));
                jsonWriter.name("preview_width");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getPreviewWidth()));
                jsonWriter.name("qrcode_height");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getQrcodeHeight()));
                jsonWriter.name("qrcode_relative_x");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getQrcodeRelativeX()));
                jsonWriter.name("qrcode_relative_y");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getQrcodeRelativeY()));
                jsonWriter.name("qrcode_width");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getQrcodeWidth()));
                jsonWriter.name("title_height");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getTitleHeight()));
                jsonWriter.name("title_relative_x");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getTitleRelativeX()));
                jsonWriter.name("title_relative_y");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getTitleRelativeY()));
                jsonWriter.name("title_width");
                doubleAdapter.toJson(jsonWriter, Double.valueOf(position.getTitleWidth()));
                jsonWriter.endObject();
                AppMethodBeat.o(111748);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(111748);
            throw nullPointerException;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
