/*
 * Reads and writes EmotionCategoryPageInfo as an object with two optional integer keys, "tab_id"
 * and "page_num", using one nullable Integer adapter for both. readFromReader records which keys
 * appeared in a bit mask. With both keys present it calls the two-argument constructor. Otherwise
 * it reflectively calls a constructor that also takes the mask and a marker, so properties whose
 * keys were absent get the class's defaults. That constructor is looked up once and cached in
 * constructorRef, and fromJson and toJson cast and forward to readFromReader and writeValue.
 */
package com.baidu.input.shop.repository.emotion.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.baidu.Preconditions4;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;

public final class EmotionCategoryPageInfoJsonAdapter extends JsonAdapter {
    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each do the lookup and store the result.
     */
    public volatile Constructor<EmotionCategoryPageInfo> constructorRef;
    public final JsonAdapter<Integer> integerAdapter;
    public final JsonReader.Options options;

    public EmotionCategoryPageInfoJsonAdapter(Moshi moshi) {
        Preconditions4.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(4684);
        JsonReader.Options options = JsonReader.Options.of("tab_id", "page_num");
        Preconditions4.checkNotNullExpressionValue(options, "of(\"tab_id\", \"page_num\")");
        this.options = options;
        // Integer.class is the boxed type, so a JSON null is accepted and stored as null; this one
        // delegate serves both properties.
        JsonAdapter adapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "tabId");
        Preconditions4.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class…     emptySet(), \"tabId\")");
        this.integerAdapter = adapter;
        AppMethodBeat.o(4684);
    }

    @Override
    public Object fromJson(JsonReader reader) {
        AppMethodBeat.i(4722);
        EmotionCategoryPageInfo info = readFromReader(reader);
        AppMethodBeat.o(4722);
        return info;
    }

    public String toString() {
        AppMethodBeat.i(4691);
        // 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the class name and 1 for
        // ')'.
        StringBuilder stringBuilder = new StringBuilder(45);
        stringBuilder.append("GeneratedJsonAdapter(").append("EmotionCategoryPageInfo").append(')');
        String sb = stringBuilder.toString();
        Preconditions4.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(4691);
        return sb;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        AppMethodBeat.i(4726);
        writeValue(writer, (EmotionCategoryPageInfo) value);
        AppMethodBeat.o(4726);
    }

    public EmotionCategoryPageInfo readFromReader(JsonReader jsonReader) {
        try {
            AppMethodBeat.i(4711);
            Preconditions4.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Bit mask of properties still left at their default values.
            int i = -1;
            Integer tabId = null;
            Integer pageNum = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        tabId = this.integerAdapter.fromJson(jsonReader);
                        // -2 has only bit 0 clear, so this marks tabId as read; a JSON null still
                        // counts as read and sets tabId to null.
                        i &= -2;
                    } else if (index == 1) {
                        pageNum = this.integerAdapter.fromJson(jsonReader);
                        // -3 has only bit 1 clear; e.g. input with only "page_num" ends with i =
                        // -3, leaving bit 0 set so tabId gets its default.
                        i &= -3;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -4 has bits 0 and 1 clear, meaning both keys were read; a duplicate key clears the
            // same bit again and changes nothing.
            if (i == -4) {
                EmotionCategoryPageInfo emotionCategoryPageInfo = new EmotionCategoryPageInfo(tabId, pageNum);
                AppMethodBeat.o(4711);
                return emotionCategoryPageInfo;
            }
            // Any other mask, e.g. -2 when only "tab_id" was seen, goes through the reflective
            // constructor below.
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The lookup signature is two Integers, the int mask and the marker class; if
                // EmotionCategoryPageInfo declares no such constructor this throws
                // NoSuchMethodException.
                constructor = EmotionCategoryPageInfo.class.getDeclaredConstructor(new Class[]{Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Preconditions4.checkNotNullExpressionValue(constructor, "EmotionCategoryPageInfo:…his.constructorRef = it }");
            }
            // Unread properties are passed as null and the mask tells the constructor which of
            // them to replace with defaults; the marker argument itself is null.
            Object newInstance = constructor.newInstance(new Object[]{tabId, pageNum, Integer.valueOf(i), null});
            Preconditions4.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            EmotionCategoryPageInfo emotionCategoryPageInfo2 = (EmotionCategoryPageInfo) newInstance;
            AppMethodBeat.o(4711);
            return emotionCategoryPageInfo2;
        } catch (Throwable throwable) {
            // Reflection exceptions from the lookup or newInstance, and IOException from the
            // reader, escape unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    public void writeValue(JsonWriter jsonWriter, EmotionCategoryPageInfo emotionCategoryPageInfo) {
        try {
            AppMethodBeat.i(4717);
            Preconditions4.checkNotNullParameter(jsonWriter, "writer");
            // A null value is refused; otherwise both keys are always written, with a null
            // property written as JSON null by the nullable Integer adapter.
            if (emotionCategoryPageInfo != null) {
                jsonWriter.beginObject();
                jsonWriter.name("tab_id");
                this.integerAdapter.toJson(jsonWriter, emotionCategoryPageInfo.getTabId());
                jsonWriter.name("page_num");
                this.integerAdapter.toJson(jsonWriter, emotionCategoryPageInfo.getPageNum());
                jsonWriter.endObject();
                AppMethodBeat.o(4717);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(4717);
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the throwable unchanged; the return type only enables throw
        // rethrow(...).
        throw (T) thrown;
    }
}
