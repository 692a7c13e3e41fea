/*
 * Converts FontDetailModel.Video to and from a JSON object with the string fields en_key_26,
 * key_26 and key_9, as a Moshi JsonAdapter. fromJson and toJson cast or pass through to readVideo
 * and writeVideo. readVideo records which names it saw in a bit mask. It calls the plain
 * three-argument constructor only when all three names were seen; otherwise it uses a reflective
 * constructor that takes the mask, cached in constructorRef and shared by every later read through
 * this adapter.
 */
package com.baidu.input.shopbase.repository.font.model;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.font.model.FontDetailModel.Video;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;

/**
 * JSON adapter for {@link FontDetailModel.Video}.
 */
public final class FontDetailModel_VideoJsonAdapter extends JsonAdapter {
    /**
     * Names are matched by position: selectName returns 0, 1 or 2 for en_key_26, key_26 and key_9,
     * and -1 for any other name, so this order must match the branches in readVideo.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Volatile, so a constructor stored by one thread is seen by others; if two threads race, both
     * just repeat the same lookup.
     */
    public volatile Constructor<FontDetailModel.Video> constructorRef;

    public FontDetailModel_VideoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(107284);
        JsonReader.Options options = JsonReader.Options.of("en_key_26", "key_26", "key_9");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"en_key_26\", \"key_26\", \"key_9\")");
        this.options = options;
        // One String adapter is shared by all three fields; "enKey26" is only the property name
        // Moshi reports for it.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "enKey26");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026   emptySet(), \"enKey26\")");
        this.stringAdapter = adapter;
        AppMethodBeat.o(107284);
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        AppMethodBeat.i(107339);
        Video video = readVideo(jsonReader);
        AppMethodBeat.o(107339);
        return video;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(107290);
        // Capacity is the exact result length: 21 characters for "GeneratedJsonAdapter(", 21 for
        // "FontDetailModel.Video" and 1 for ')', giving 43.
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(").append("FontDetailModel.Video").append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(107290);
        return result;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) {
        AppMethodBeat.i(107343);
        writeVideo(jsonWriter, (Video) value);
        AppMethodBeat.o(107343);
    }

    public Video readVideo(JsonReader jsonReader) {
        try {
            Video video;
            AppMethodBeat.i(107318);
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String enKey26 = null;
            // Every bit starts set; each field that is read clears its own bit: bit 0 for
            // en_key_26, bit 1 for key_26, bit 2 for key_9.
            int mask = -1;
            String key26 = null;
            String key9 = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    // An unknown name must have both its name and its value consumed, or the next
                    // hasNext/selectName would land in the middle of the value.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    // There is no null check here, so whatever stringAdapter returns for a JSON
                    // null is passed to the constructor; a repeated name overwrites the earlier
                    // value, and its bit stays cleared.
                    enKey26 = this.stringAdapter.fromJson(jsonReader);
                    mask &= -2;
                } else if (index == 1) {
                    key26 = this.stringAdapter.fromJson(jsonReader);
                    mask &= -3;
                } else if (index == 2) {
                    key9 = this.stringAdapter.fromJson(jsonReader);
                    mask &= -5;
                }
            }
            jsonReader.endObject();
            // -1 with bits 0, 1 and 2 cleared is -8, so this holds only when all three names
            // appeared. With en_key_26 and key_9 alone, the mask is -1 & -2 & -5 = -6, and bit 1
            // is left set for key_26.
            if (mask == -8) {
                video = new Video(enKey26, key26, key9);
                AppMethodBeat.o(107318);
                return video;
            }
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            Constructor<Video> constructor = this.constructorRef;
            if (constructor == null) {
                // The lookup signature is three Strings, an int mask and the marker class; it runs
                // at most once per adapter unless threads race.
                constructor = Video.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "FontDetailModel.Video::c…his.constructorRef = it }");
            }
            // The mask, for example -6, tells the constructor which arguments to replace with
            // defaults; the trailing null fills the marker parameter.
            video = constructor.newInstance(enKey26, key26, key9, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(video, "localConstructor.newInst…torMarker */ null\n      )");
            AppMethodBeat.o(107318);
            return video;
        } catch (Throwable throwable) {
            // Reflection failures such as NoSuchMethodException or InvocationTargetException are
            // rethrown as they are, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Every object written has all three names, always in the order en_key_26, key_26, key_9,
     * whatever the values; a null Video is rejected with a NullPointerException before anything is
     * written.
     */
    public void writeVideo(JsonWriter jsonWriter, Video video) {
        try {
            AppMethodBeat.i(107334);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            if (video == null) {
                NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(107334);
                throw nullPointerException;
            }
            jsonWriter.beginObject();
            jsonWriter.name("en_key_26");
            this.stringAdapter.toJson(jsonWriter, video.getEnKey26());
            jsonWriter.name("key_26");
            this.stringAdapter.toJson(jsonWriter, video.getKey26());
            jsonWriter.name("key_9");
            this.stringAdapter.toJson(jsonWriter, video.getKey9());
            jsonWriter.endObject();
            AppMethodBeat.o(107334);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged, and
        // no ClassCastException occurs.
        throw (T) thrown;
    }
}
