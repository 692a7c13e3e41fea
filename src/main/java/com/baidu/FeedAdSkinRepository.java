/*
 * Supplies a random feed-ad skin from a JSON asset bundled with the app. getRandomSkin calls
 * ensureSkinList, which loads the list through loadSkinList. There readFallbackJson reads the
 * asset as text, and Moshi parses it into a module model. Adverts whose show limit was reached are
 * removed, and the module for the model's type converts the remaining item data. The result is
 * cached in the static skinList, but an empty result does not count as cached, so the load is
 * retried on the next call.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.IntToBooleanAdapter;
import com.baidu.input.shop.api.StringToBooleanAdapter;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;
import com.baidu.input.shopbase.repository.model.DynamicItemDataType;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.random.Random;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;

public final class FeedAdSkinRepository {
    public static final FeedAdSkinRepository INSTANCE;
    public static final String FALLBACK_SKIN_FILE_NAME;
    /**
     * Starts as an empty list, and emptiness doubles as the sign that no load has produced items
     * yet, since ensureSkinList reloads while it is empty.
     */
    public static List<DynamicDataItem> skinList;

    static {
        AppMethodBeat.i(86222);
        INSTANCE = new FeedAdSkinRepository();
        FALLBACK_SKIN_FILE_NAME = "feed_ad_fallback_skin_list_android.json";
        skinList = CollectionsKt.emptyList();
        AppMethodBeat.o(86222);
    }

    public final void ensureSkinList(Context context) {
        AppMethodBeat.i(86156);
        // A load that produced no items leaves the list empty, so every later call reads and
        // parses the asset again.
        if (skinList.isEmpty()) {
            skinList = loadSkinList(context);
        }
        AppMethodBeat.o(86156);
    }

    /**
     * Returns an empty list when the asset can't be read or parses to null; an exception thrown
     * while parsing or converting is rethrown unchanged through sneakyThrow.
     */
    public final List<DynamicDataItem> loadSkinList(Context context) {
        try {
            AppMethodBeat.i(86218);
            String content = readFallbackJson(context);
            DynamicDetailModuleModel model;
            if (content != null) {
                DefaultInstance3 shopJson = DefaultInstance3.INSTANCE;
                Moshi.Builder builder = new Moshi.Builder();
                // Adapters must be added before build(); adapters added afterwards would not
                // affect the built Moshi instance.
                builder.add(new IntToBooleanAdapter());
                builder.add(new StringToBooleanAdapter());
                model = builder.build().adapter(DynamicDetailModuleModel.class).fromJson(content);
            } else {
                model = null;
            }
            if (model == null) {
                List<DynamicDataItem> emptySkins = CollectionsKt.emptyList();
                AppMethodBeat.o(86218);
                return emptySkins;
            }
            // The module type read from the JSON picks the module that converts the item data at
            // the end.
            BaseDynamicModule dynamicModule = ShopModuleGetter.Companion.getModule(model.getModuleType());
            Iterable items = model.getItems();
            List<DynamicItemModel> filtered = new ArrayList<>();
            // drop advert items whose show limit has been reached
            for (Object element : items) {
                DynamicItemModel item = (DynamicItemModel) element;
                DynamicItemModel.DynamicItemData data = item.getData();
                DynamicItemModel.DynamicItemData itemData;
                // A matching advert is dropped when AdShowCounter reports its show limit reached.
                itemData = (!Intrinsics.areEqual((Object) data.getType(), (Object) DynamicItemDataType.ADVERT.getValue()) || data.getAdId() == null || data.getAdId().length() <= 0) ? null : data;
                boolean hitLimit = itemData != null && AdShowCounter.getInstance().isFiltered(itemData.getAdId(), itemData.getAdvertInfo());
                if (!hitLimit) {
                    filtered.add(item);
                }
            }
            // Presized to the filtered list and filled with each surviving item's data payload, in
            // the same order.
            ArrayList<DynamicItemModel.DynamicItemData> dataList = new ArrayList<>(CollectionsKt2.sizeOrDefault(filtered, 10));
            Iterator<DynamicItemModel> iterator = filtered.iterator();
            while (iterator.hasNext()) {
                dataList.add(iterator.next().getData());
            }
            List<DynamicDataItem> result = dynamicModule.convertItems(dataList);
            AppMethodBeat.o(86218);
            return result;
        } catch (Throwable throwable) {
            // The throw statement lets the method end without a return value; sneakyThrow itself
            // always throws.
            throw sneakyThrow(throwable);
        }
    }

    public final DynamicDataItem getRandomSkin(Context context) {
        AppMethodBeat.i(86154);
        // A null context fails here with an exception before any asset access.
        Intrinsics.checkNotNullParameter(context, "context");
        ensureSkinList(context);
        // Empty after ensureSkinList means the asset could not be read, parsed to null, or had all
        // its items filtered out, so the caller gets null.
        if (skinList.isEmpty()) {
            AppMethodBeat.o(86154);
            return null;
        }
        // Random.Default picks among the cached skins anew on each call.
        DynamicDataItem dynamicDataItem = CollectionsKt.random((Collection<DynamicDataItem>) skinList, Random.Default);
        AppMethodBeat.o(86154);
        return dynamicDataItem;
    }

    /**
     * Returns the whole asset as one string, or null when opening or reading throws IOException;
     * the reader is closed on both success and failure.
     */
    public final String readFallbackJson(Context context) {
        AppMethodBeat.i(86175);
        try {
            InputStream stream = context.getAssets().open(FALLBACK_SKIN_FILE_NAME);
            Intrinsics.checkNotNullExpressionValue(stream, "context.assets.open(fallbackSkinFileName)");
            Charset charset = StandardCharsets.UTF_8;
            // Uses an 8192-char buffer and decodes as UTF-8.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String text;
            try {
                text = TextStreamsKt.readText(reader);
            } catch (Throwable throwable) {
                // Closes the reader while keeping the read failure as the primary exception, then
                // rethrows it; an IOException is caught below and becomes null.
                CloseableKt.closeFinally(reader, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(reader, null);
            AppMethodBeat.o(86175);
            return text;
        } catch (IOException e) {
            AppMethodBeat.o(86175);
            return null;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
