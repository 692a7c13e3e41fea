/*
 * Converts SkinRankTabSkinsModel to and from JSON objects keyed highlight, is_last_page, items,
 * items_count, page_count, page_num and pagesize. The constructor resolves three adapters from
 * Moshi once: one List<DynamicItemModel> adapter shared by both lists, one boolean adapter
 * carrying the ConvertToBoolean qualifier, and one int adapter shared by all four counters.
 * fromJson and toJson cast and delegate to readModel and writeModel. Reading demands all seven
 * keys with non-null values and skips other keys; writing emits all seven in a fixed order.
 */
package com.baidu.input.shop.repository.skin.model;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.ConvertToBoolean;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Type;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import com.squareup.moshi.Types;

public final class SkinRankTabSkinsModelJsonAdapter extends JsonAdapter {
    /**
     * readModel's case labels 0 to 6 are positions in this list, so inserting or reordering names
     * means renumbering those cases.
     */
    public final JsonReader.Options options;

    /**
     * One adapter serves both highlight and items because the two share the same element type.
     */
    public final JsonAdapter<List<DynamicItemModel>> listOfDynamicItemModelAdapter;

    // Field name is looked up reflectively for its qualifier annotation.
    @ConvertToBoolean
    public final JsonAdapter<Boolean> booleanAtConvertToBooleanAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public SkinRankTabSkinsModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        AppMethodBeat.i(7773);
        JsonReader.Options readOptions = JsonReader.Options.of("highlight", "is_last_page", "items", "items_count", "page_count", "page_num", "pagesize");
        Intrinsics.checkNotNullExpressionValue(readOptions, "of(\"highlight\", \"is_last…, \"page_num\", \"pagesize\")");
        this.options = readOptions;
        // Types.newParameterizedType builds the generic type List<DynamicItemModel>, so Moshi can
        // choose an adapter that knows the element type, which a raw List.class would not carry.
        JsonAdapter<List<DynamicItemModel>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[] {DynamicItemModel.class}), SetsKt.emptySet(), "highlight");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "moshi.adapter(Types.newP… emptySet(), \"highlight\")");
        this.listOfDynamicItemModelAdapter = listAdapter;
        // The string must match the declared field name exactly, because Moshi reads the qualifier
        // annotations off that field. Renaming the field or removing its annotation changes or
        // breaks this lookup. The adapter found is whatever Moshi has registered for boolean with
        // that qualifier.
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, Types.getFieldJsonQualifierAnnotations(SkinRankTabSkinsModelJsonAdapter.class, "booleanAtConvertToBooleanAdapter"), "isLastPage");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::c…nAdapter\"), \"isLastPage\")");
        this.booleanAtConvertToBooleanAdapter = booleanAdapter;
        // Although it is looked up for itemsCount, this adapter is reused for pageCount, pageNum
        // and pageSize as well.
        JsonAdapter<Integer> integerAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "itemsCount");
        Intrinsics.checkNotNullExpressionValue(integerAdapter, "moshi.adapter(Int::class…et(),\n      \"itemsCount\")");
        this.intAdapter = integerAdapter;
        AppMethodBeat.o(7773);
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        AppMethodBeat.i(7845);
        SkinRankTabSkinsModel skinRankTabSkins = readModel(jsonReader);
        AppMethodBeat.o(7845);
        return skinRankTabSkins;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(7780);
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(").append("SkinRankTabSkinsModel").append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(7780);
        return sb2;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) {
        AppMethodBeat.i(7850);
        // A non-model argument fails the cast with ClassCastException. Null reaches writeModel,
        // which rejects it.
        writeModel(jsonWriter, (SkinRankTabSkinsModel) value);
        AppMethodBeat.o(7850);
    }

    public SkinRankTabSkinsModel readModel(JsonReader reader) {
        try {
            AppMethodBeat.i(7820);
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each holder stays null until its key is read; the boolean and the ints are boxed so
            // that null can mean absent. A repeated key overwrites the earlier value.
            Integer pageCount = null;
            Integer itemsCount = null;
            Boolean bool = null;
            List<DynamicItemModel> items = null;
            List<DynamicItemModel> highlight = null;
            Integer pageNum = null;
            Integer pageSize = null;
            while (reader.hasNext()) {
                // selectName gives the key's index in options, or -1 when the key is not listed;
                // for example, the key "page_num" yields 5.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // An unlisted key is dropped along with its whole value, so extra fields
                        // in the input do not stop parsing.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        highlight = this.listOfDynamicItemModelAdapter.fromJson(reader);
                        if (highlight == null) {
                            JsonDataException e = Util.unexpectedNull("highlight", "highlight", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"highlight\", \"highlight\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 1:
                        // The qualified adapter decides which JSON forms become true or false. A
                        // null result is reported under both the Java name isLastPage and the JSON
                        // key is_last_page.
                        bool = this.booleanAtConvertToBooleanAdapter.fromJson(reader);
                        if (bool == null) {
                            JsonDataException e = Util.unexpectedNull("isLastPage", "is_last_page", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"isLastPa…, \"is_last_page\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 2:
                        // items uses the same list adapter as highlight. An empty JSON array is
                        // accepted as an empty list; only null is refused.
                        items = this.listOfDynamicItemModelAdapter.fromJson(reader);
                        if (items == null) {
                            JsonDataException e = Util.unexpectedNull("items", "items", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"items\", \"items\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 3:
                        // All four counters go through the shared int adapter, so they accept the
                        // same number forms and fail the same way on non-numeric input.
                        itemsCount = this.intAdapter.fromJson(reader);
                        if (itemsCount == null) {
                            JsonDataException e = Util.unexpectedNull("itemsCount", "items_count", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"itemsCou…   \"items_count\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 4:
                        pageCount = this.intAdapter.fromJson(reader);
                        if (pageCount == null) {
                            JsonDataException e = Util.unexpectedNull("pageCount", "page_count", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"pageCoun…    \"page_count\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 5:
                        pageNum = this.intAdapter.fromJson(reader);
                        if (pageNum == null) {
                            JsonDataException e = Util.unexpectedNull("pageNum", "page_num", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"pageNum\"…      \"page_num\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 6:
                        pageSize = this.intAdapter.fromJson(reader);
                        if (pageSize == null) {
                            JsonDataException e = Util.unexpectedNull("pageSize", "pagesize", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"pageSize…      \"pagesize\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    default:
                        break;
                }
            }
            // Presence checks run after the object is closed, in constructor order. When several
            // keys are missing, only the first in that order, starting with highlight, is named in
            // the error.
            reader.endObject();
            if (highlight == null) {
                JsonDataException e = Util.missingProperty("highlight", "highlight", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"highlight\", \"highlight\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            if (bool == null) {
                JsonDataException e = Util.missingProperty("isLastPage", "is_last_page", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"isLastP…, \"is_last_page\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            // Each value is unboxed right after its own check, so every null test must stay ahead
            // of its booleanValue or intValue call.
            boolean booleanValue = bool.booleanValue();
            if (items == null) {
                JsonDataException e = Util.missingProperty("items", "items", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"items\", \"items\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            if (itemsCount == null) {
                JsonDataException e = Util.missingProperty("itemsCount", "items_count", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"itemsCo…\", \"items_count\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            int intValue = itemsCount.intValue();
            if (pageCount == null) {
                JsonDataException e = Util.missingProperty("pageCount", "page_count", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"pageCount\", \"page_count\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            int intValue2 = pageCount.intValue();
            if (pageNum == null) {
                JsonDataException e = Util.missingProperty("pageNum", "page_num", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"pageNum\", \"page_num\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            int intValue3 = pageNum.intValue();
            if (pageSize == null) {
                JsonDataException e = Util.missingProperty("pageSize", "pagesize", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"pageSize\", \"pagesize\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            // Values pass through unchanged, in the constructor's argument order. For example,
            // empty arrays with items_count 0, page_count 1, page_num 1 and pagesize 20 give empty
            // lists and counters 0, 1, 1, 20.
            SkinRankTabSkinsModel skinRankTabSkins = new SkinRankTabSkinsModel(highlight, booleanValue, items, intValue, intValue2, intValue3, pageSize.intValue());
            AppMethodBeat.o(7820);
            return skinRankTabSkins;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeModel(JsonWriter jsonWriter, SkinRankTabSkinsModel skinRankTabSkins) {
        try {
            AppMethodBeat.i(7841);
            Intrinsics.checkNotNullParameter(jsonWriter, "writer");
            // Null is refused with a message naming Moshi's nullSafe wrapper as the way to allow
            // null values.
            if (skinRankTabSkins == null) {
                NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(7841);
                throw nullPointerException;
            }
            // Keys are written in the same order as the options list. is_last_page goes through
            // the qualified adapter, so its output form is whatever that adapter produces.
            jsonWriter.beginObject();
            jsonWriter.name("highlight");
            this.listOfDynamicItemModelAdapter.toJson(jsonWriter, skinRankTabSkins.getHighlight());
            jsonWriter.name("is_last_page");
            this.booleanAtConvertToBooleanAdapter.toJson(jsonWriter, Boolean.valueOf(skinRankTabSkins.getIsLastPage()));
            jsonWriter.name("items");
            this.listOfDynamicItemModelAdapter.toJson(jsonWriter, skinRankTabSkins.getItems());
            jsonWriter.name("items_count");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(skinRankTabSkins.getItemsCount()));
            jsonWriter.name("page_count");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(skinRankTabSkins.getPageCount()));
            jsonWriter.name("page_num");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(skinRankTabSkins.getPageNum()));
            jsonWriter.name("pagesize");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(skinRankTabSkins.getPageSize()));
            jsonWriter.endObject();
            AppMethodBeat.o(7841);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader/writer without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked or not, is thrown
        // as it is. The declared RuntimeException return only lets call sites use throw and is
        // never produced.
        throw (T) thrown;
    }
}
