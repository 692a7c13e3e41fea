package com.baidu.input.shop.repository.skin.model;

import com.baidu.e5c;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.ConvertToBoolean;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.baidu.kya;
import com.baidu.q7c;
import com.baidu.sya;
import com.baidu.uya;
import com.baidu.xya;
import com.baidu.zya;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Maps SkinRankTabSkinsModel to and from a JSON object with seven required keys. When writing,
 * every key is always emitted.
 */
public final class SkinRankTabSkinsModelJsonAdapter extends kya {
    public final JsonReader.Options options;

    public final kya<List<DynamicItemModel>> listOfDynamicItemModelAdapter;

    // Field name is looked up reflectively for its qualifier annotation.
    @ConvertToBoolean
    public final kya<Boolean> booleanAtConvertToBooleanAdapter;

    public final kya<Integer> intAdapter;

    public SkinRankTabSkinsModelJsonAdapter(uya moshi) {
        q7c.c(moshi, "moshi");
        AppMethodBeat.i(7773);
        // Each name's position here becomes its case number in readModel, from highlight = 0 to
        // pagesize = 6. Reordering these names without also changing the switch would put values
        // into the wrong fields.
        JsonReader.Options readOptions = JsonReader.Options.of("highlight", "is_last_page", "items", "items_count", "page_count", "page_num", "pagesize");
        q7c.b(readOptions, "of(\"highlight\", \"is_last…, \"page_num\", \"pagesize\")");
        this.options = readOptions;
        // A single list adapter serves both highlight and items, since both are
        // List<DynamicItemModel>.
        kya<List<DynamicItemModel>> listAdapter = moshi.a(xya.a(List.class, new Type[] {DynamicItemModel.class}), e5c.a(), "highlight");
        q7c.b(listAdapter, "moshi.adapter(Types.newP… emptySet(), \"highlight\")");
        this.listOfDynamicItemModelAdapter = listAdapter;
        // Only is_last_page uses a qualified adapter; the list and int adapters use empty
        // qualifier sets. The string must exactly match the name of the annotated field above.
        kya<Boolean> booleanAdapter = moshi.a(Boolean.TYPE, xya.a(SkinRankTabSkinsModelJsonAdapter.class, "booleanAtConvertToBooleanAdapter"), "isLastPage");
        q7c.b(booleanAdapter, "moshi.adapter(Boolean::c…nAdapter\"), \"isLastPage\")");
        this.booleanAtConvertToBooleanAdapter = booleanAdapter;
        // A single int adapter serves items_count, page_count, page_num and pagesize.
        kya<Integer> integerAdapter = moshi.a(Integer.TYPE, e5c.a(), "itemsCount");
        q7c.b(integerAdapter, "moshi.adapter(Int::class…et(),\n      \"itemsCount\")");
        this.intAdapter = integerAdapter;
        AppMethodBeat.o(7773);
    }

    @Override
    public Object a(JsonReader jsonReader) {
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
        q7c.b(sb2, "StringBuilder(capacity).…builderAction).toString()");
        AppMethodBeat.o(7780);
        return sb2;
    }

    @Override
    public void a(sya jsonWriter, Object value) {
        AppMethodBeat.i(7850);
        writeModel(jsonWriter, (SkinRankTabSkinsModel) value);
        AppMethodBeat.o(7850);
    }

    /**
     * Returns a model only when all seven keys were seen with non-null values. A repeated key
     * keeps its last value. An explicit null throws at once, while an absent key throws only after
     * the whole object has been consumed. Errors name both the field and its JSON key, for example
     * isLastPage and is_last_page.
     */
    public SkinRankTabSkinsModel readModel(JsonReader reader) {
        try {
            AppMethodBeat.i(7820);
            q7c.c(reader, "reader");
            reader.h();
            // Boxed or left null so that null means the key has not been seen yet, which
            // primitives could not express.
            Integer pageCount = null;
            Integer itemsCount = null;
            Boolean bool = null;
            List<DynamicItemModel> items = null;
            List<DynamicItemModel> highlight = null;
            Integer pageNum = null;
            Integer pageSize = null;
            while (reader.l()) {
                switch (reader.a(this.options)) {
                    // Nothing is stored for this index, so every local keeps whatever it already
                    // held.
                    case -1:
                        reader.y();
                        reader.z();
                        continue;
                    case 0:
                        highlight = this.listOfDynamicItemModelAdapter.a(reader);
                        if (highlight == null) {
                            JsonDataException e = zya.b("highlight", "highlight", reader);
                            q7c.b(e, "unexpectedNull(\"highlight\", \"highlight\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 1:
                        bool = this.booleanAtConvertToBooleanAdapter.a(reader);
                        if (bool == null) {
                            JsonDataException e = zya.b("isLastPage", "is_last_page", reader);
                            q7c.b(e, "unexpectedNull(\"isLastPa…, \"is_last_page\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 2:
                        items = this.listOfDynamicItemModelAdapter.a(reader);
                        if (items == null) {
                            JsonDataException e = zya.b("items", "items", reader);
                            q7c.b(e, "unexpectedNull(\"items\", \"items\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 3:
                        itemsCount = this.intAdapter.a(reader);
                        if (itemsCount == null) {
                            JsonDataException e = zya.b("itemsCount", "items_count", reader);
                            q7c.b(e, "unexpectedNull(\"itemsCou…   \"items_count\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 4:
                        pageCount = this.intAdapter.a(reader);
                        if (pageCount == null) {
                            JsonDataException e = zya.b("pageCount", "page_count", reader);
                            q7c.b(e, "unexpectedNull(\"pageCoun…    \"page_count\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 5:
                        pageNum = this.intAdapter.a(reader);
                        if (pageNum == null) {
                            JsonDataException e = zya.b("pageNum", "page_num", reader);
                            q7c.b(e, "unexpectedNull(\"pageNum\"…      \"page_num\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    case 6:
                        pageSize = this.intAdapter.a(reader);
                        if (pageSize == null) {
                            JsonDataException e = zya.b("pageSize", "pagesize", reader);
                            q7c.b(e, "unexpectedNull(\"pageSize…      \"pagesize\", reader)");
                            AppMethodBeat.o(7820);
                            throw e;
                        }
                        continue;
                    default:
                        break;
                }
            }
            reader.j();
            // Presence is checked in declaration order: highlight, is_last_page, items,
            // items_count, page_count, page_num, pagesize. Only the first missing key is reported.
            if (highlight == null) {
                JsonDataException e = zya.a("highlight", "highlight", reader);
                q7c.b(e, "missingProperty(\"highlight\", \"highlight\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            if (bool == null) {
                JsonDataException e = zya.a("isLastPage", "is_last_page", reader);
                q7c.b(e, "missingProperty(\"isLastP…, \"is_last_page\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            boolean booleanValue = bool.booleanValue();
            if (items == null) {
                JsonDataException e = zya.a("items", "items", reader);
                q7c.b(e, "missingProperty(\"items\", \"items\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            if (itemsCount == null) {
                JsonDataException e = zya.a("itemsCount", "items_count", reader);
                q7c.b(e, "missingProperty(\"itemsCo…\", \"items_count\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            int intValue = itemsCount.intValue();
            if (pageCount == null) {
                JsonDataException e = zya.a("pageCount", "page_count", reader);
                q7c.b(e, "missingProperty(\"pageCount\", \"page_count\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            int intValue2 = pageCount.intValue();
            if (pageNum == null) {
                JsonDataException e = zya.a("pageNum", "page_num", reader);
                q7c.b(e, "missingProperty(\"pageNum\", \"page_num\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            int intValue3 = pageNum.intValue();
            if (pageSize == null) {
                JsonDataException e = zya.a("pageSize", "pagesize", reader);
                q7c.b(e, "missingProperty(\"pageSize\", \"pagesize\", reader)");
                AppMethodBeat.o(7820);
                throw e;
            }
            SkinRankTabSkinsModel skinRankTabSkins = new SkinRankTabSkinsModel(highlight, booleanValue, items, intValue, intValue2, intValue3, pageSize.intValue());
            AppMethodBeat.o(7820);
            return skinRankTabSkins;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void writeModel(sya jsonWriter, SkinRankTabSkinsModel skinRankTabSkins) {
        try {
            AppMethodBeat.i(7841);
            q7c.c(jsonWriter, "writer");
            // A null model is refused with a message pointing to nullSafe(), so this adapter
            // itself never emits a JSON null.
            if (skinRankTabSkins == null) {
                NullPointerException nullPointerException = new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
                AppMethodBeat.o(7841);
                throw nullPointerException;
            }
            // Keys are written in the same fixed order as the read options.
            jsonWriter.h();
            jsonWriter.e("highlight");
            this.listOfDynamicItemModelAdapter.a(jsonWriter, skinRankTabSkins.getHighlight());
            jsonWriter.e("is_last_page");
            this.booleanAtConvertToBooleanAdapter.a(jsonWriter, Boolean.valueOf(skinRankTabSkins.getIsLastPage()));
            jsonWriter.e("items");
            this.listOfDynamicItemModelAdapter.a(jsonWriter, skinRankTabSkins.getItems());
            jsonWriter.e("items_count");
            this.intAdapter.a(jsonWriter, Integer.valueOf(skinRankTabSkins.getItemsCount()));
            jsonWriter.e("page_count");
            this.intAdapter.a(jsonWriter, Integer.valueOf(skinRankTabSkins.getPageCount()));
            jsonWriter.e("page_num");
            this.intAdapter.a(jsonWriter, Integer.valueOf(skinRankTabSkins.getPageNum()));
            // Written as pagesize without an underscore so that readModel, whose options use the
            // same spelling, can read it back.
            jsonWriter.e("pagesize");
            this.intAdapter.a(jsonWriter, Integer.valueOf(skinRankTabSkins.getPageSize()));
            jsonWriter.k();
            AppMethodBeat.o(7841);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader/writer without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
