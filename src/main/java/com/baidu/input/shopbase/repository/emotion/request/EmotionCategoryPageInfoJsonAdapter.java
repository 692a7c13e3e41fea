/*
 * Converts EmotionCategoryPageInfo to and from a JSON object with integer properties tab_id and
 * page_num. fromJson and toJson forward to readInfo and writeInfo, which share the options table
 * and a single Integer adapter. Reading records in a bitmask which keys appeared. When both keys
 * appear, readInfo calls the two-argument constructor. Otherwise it reflectively finds a
 * constructor that also takes the mask, caches it in constructorRef and passes the mask along.
 * Writing a non-null value emits both keys.
 */
package com.baidu.input.shopbase.repository.emotion.request;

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
     * Index 0 is tab_id and index 1 is page_num, matching mask bits 0 and 1 in readInfo.
     */
    public final JsonReader.Options options;
    /**
     * Serves both properties. Nothing checks its results for null, so an explicit JSON null is
     * stored as a null Integer and still counts as present in the mask.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Filled on the first read that lacks a key and reused afterwards. It is volatile so a value
     * set on one thread is visible on others; two threads that both see null each do the lookup,
     * and the later write replaces the earlier.
     */
    public volatile Constructor<EmotionCategoryPageInfo> constructorRef;

    public EmotionCategoryPageInfoJsonAdapter(Moshi moshi) {
        super();
        Preconditions4.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(105289);
        JsonReader.Options readerOptions = JsonReader.Options.of("tab_id", "page_num");
        Preconditions4.checkNotNullExpressionValue(readerOptions, "of(\"tab_id\", \"page_num\")");
        this.options = readerOptions;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "tabId");
        Preconditions4.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class…     emptySet(), \"tabId\")");
        this.intAdapter = adapter;
        AppMethodBeat.o(105289);
    }

    @Override public Object fromJson(JsonReader jsonReader) {
        AppMethodBeat.i(105317);
        EmotionCategoryPageInfo readInfo = readInfo(jsonReader);
        AppMethodBeat.o(105317);
        return readInfo;
    }

    public String toString() {
        AppMethodBeat.i(105293);
        // Capacity 45 is 21 for "GeneratedJsonAdapter(", 23 for the class name and 1 for the
        // parenthesis.
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("EmotionCategoryPageInfo");
        sb.append(')');
        String result = sb.toString();
        Preconditions4.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(105293);
        return result;
    }

    @Override
    public void toJson(
            JsonWriter jsonWriter, Object value) {
        AppMethodBeat.i(105319);
        writeInfo(jsonWriter, (EmotionCategoryPageInfo) value);
        AppMethodBeat.o(105319);
    }

    public EmotionCategoryPageInfo readInfo(
            JsonReader jsonReader) {
        try {
            AppMethodBeat.i(105310);
            Preconditions4.checkNotNullParameter(jsonReader, "reader");
            Integer pageNum = null;
            jsonReader.beginObject();
            // Each bit still set marks a property that was absent and needs its default value.
            int mask = -1;
            Integer tabId = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    tabId = this.intAdapter.fromJson(jsonReader);
                    // -2 is ~1, so this clears bit 0 and marks tab_id as present; a duplicate key
                    // clears it again with no further effect.
                    mask &= -2;
                } else if (index == 1) {
                    pageNum = this.intAdapter.fromJson(jsonReader);
                    // -3 is ~2, clearing bit 1 for page_num.
                    mask &= -3;
                }
            }
            jsonReader.endObject();
            // -4 is ~3, so it matches only when both keys were present, and then the plain
            // constructor receives the read values. With only tab_id present the mask is -2, and
            // the reflective path below runs.
            if (mask == -4) {
                EmotionCategoryPageInfo emotionCategoryPageInfo = new EmotionCategoryPageInfo(tabId, pageNum);
                AppMethodBeat.o(105310);
                return emotionCategoryPageInfo;
            }
            Constructor<EmotionCategoryPageInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // Parameters are (Integer, Integer, int, Moshi's default-constructor marker
                // class). If EmotionCategoryPageInfo lacks that constructor,
                // getDeclaredConstructor throws NoSuchMethodException, which rethrow passes on.
                constructor = EmotionCategoryPageInfo.class
                        .getDeclaredConstructor(Integer.class, Integer.class, Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Preconditions4.checkNotNullExpressionValue(constructor, "EmotionCategoryPageInfo:…his.constructorRef = it }");
            }
            Object newInstance = constructor
                    .newInstance(tabId, pageNum, Integer.valueOf(mask), null);
            Preconditions4.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            EmotionCategoryPageInfo emotionCategoryPageInfo =
                    (EmotionCategoryPageInfo) newInstance;
            AppMethodBeat.o(105310);
            return emotionCategoryPageInfo;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void writeInfo(JsonWriter jsonWriter,
            EmotionCategoryPageInfo emotionCategoryPageInfo) {
        try {
            AppMethodBeat.i(105315);
            Preconditions4.checkNotNullParameter(jsonWriter, "writer");
            if (emotionCategoryPageInfo != null) {
                jsonWriter.beginObject();
                jsonWriter.name("tab_id");
                this.intAdapter.toJson(jsonWriter, emotionCategoryPageInfo.getTabId());
                jsonWriter.name("page_num");
                this.intAdapter.toJson(jsonWriter, emotionCategoryPageInfo.getPageNum());
                jsonWriter.endObject();
                AppMethodBeat.o(105315);
                return;
            }
            NullPointerException nullPointerException = new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
            AppMethodBeat.o(105315);
            throw nullPointerException;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
