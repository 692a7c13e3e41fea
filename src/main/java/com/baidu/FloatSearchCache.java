/*
 * Stores float-window search results as a JSON file under the internal files path and rebuilds
 * them into SearchResultModel2 objects. loadFromCache reads back what saveToCache writes. The ad
 * entry's array position becomes the selected index, and its raw JSON is kept in extra.label, so a
 * save can put it back at the same place among the suggestions. parseFromJson builds the same
 * model from a JSON string with other keys, plus a hasMore flag from isUpdateTimeAfterThreshold.
 * Both readers return null unless enough suggestions survive. getFloatWindowType picks the window
 * type by API level and vendor.
 */
package com.baidu;

import android.content.Context;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.search.CSrc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浮窗搜索结果缓存
 * 缓存文件中的JSON结构如下:
 * {
 *     package: "...",
 *     keywords: [
 *         // 选中项按其原始JSON保存
 *         {
 *             text: "...",
 *             isNew: true,
 *             url: "..."
 *         }
 *     ],
 *     news_index: 0
 * }
 */
public class FloatSearchCache {

    /**
     * Returns null when the cache file is absent, unreadable or malformed, or holds too few
     * suggestions. Otherwise the model gets the items, the query, the ad in extra, the ad's array
     * position as the selected index and news_index as the total count. Suggestion URLs are
     * rebuilt from the text with buildQueryUrl, and the stored url key is not read back.
     */
    public static SearchResultModel2 loadFromCache(Context ctx) {
        AppMethodBeat.i(142186);
        File file = new File(FilePathManager.getInstance().getInternalFilesPath("search_float_cache"));

        if (!file.exists()) {
            AppMethodBeat.o(142186);
            return null;
        }

        SearchResultModel2 model = new SearchResultModel2();
        String query = null;
        List<SearchResultModel2.SuggestionItem> items = new ArrayList<>();
        SearchResultModel2.ExtraInfo extra = new SearchResultModel2.ExtraInfo();
        int selected = -1;
        int newsIndex = 0;
        // 读取、解析或关闭文件失败时丢弃缓存
        boolean failed = false;

        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(FileUtils8.openInputStream(file)));
            // Lines are joined without separators, which still parses because saveToCache writes
            // the JSON on a single line.
            StringBuilder sb = new StringBuilder();
            String obj;
            while ((obj = in.readLine()) != null) {
                sb.append(obj);
            }
            JSONObject jsonObject = new JSONObject(sb.toString());

            JSONArray keywordsArray = jsonObject.optJSONArray("keywords");
            query = jsonObject.optString("package");
            newsIndex = jsonObject.optInt("news_index");
            ClickHandler handler = ClickHandler.getInstance();
            for (int i = 0; i < keywordsArray.length(); ++i) {
                JSONObject item = keywordsArray.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                // Click types 1 and 2 mark an ad entry. Only an entry whose parseAd result is
                // non-null sets label and selected, and a later such entry replaces an earlier
                // one.
                int clickType = handler.getClickType(item);
                if (clickType == 2 || clickType == 1) {
                    String jsonTxt = item.toString();
                    extra.adInfo = handler.parseAd(item);
                    if (extra.adInfo != null) {
                        extra.label = jsonTxt;
                        // selected counts positions in the keywords array across ad and suggestion
                        // entries alike, which matches how saveToCache interleaves them.
                        selected = i;
                    }
                } else {
                    SearchResultModel2.SuggestionItem suggestion = new SearchResultModel2.SuggestionItem();
                    suggestion.text = item.optString("text");
                    CSrc cSrc = new CSrc(CSrc.SubdivisionSource.SEARCH_FLOAT, CSrc.InputType.AUTO);
                    suggestion.subtitle = SearchResultModel2.SuggestionItem.buildQueryUrl(suggestion.text, cSrc);
                    suggestion.completed = item.optBoolean("isNew");
                    items.add(suggestion);
                }
            }
        } catch (JSONException e) {
            failed = true;
        } catch (FileNotFoundException e) {
            failed = true;
        } catch (IOException e) {
            failed = true;
        } finally {
            // A close failure also discards the cache, even when parsing already succeeded.
            if (in != null) { try { in.close(); } catch (IOException e) { failed = true; } }
        }

        // Five suggestions are needed without an ad and four with one. For example, four
        // suggestions plus an ad pass, while four suggestions alone return null.
        boolean tooFew = failed
                       || (selected == -1 && items.size() < 5)
                       || (selected != -1 && items.size() < 4);
        if (tooFew) {
            AppMethodBeat.o(142186);
            return null;
        }

        model.setSelectedIndex(selected);
        model.setItems(items);
        model.setQuery(query);
        model.setExtra(extra);
        model.setTotalCount(newsIndex);
        AppMethodBeat.o(142186);
        return model;
    }

    /**
     * Writes the model in the layout loadFromCache reads. Returns false for a null model, for a
     * JSON error (nothing is written then) and for a file that cannot be opened.
     */
    public static boolean saveToCache(Context ctx, SearchResultModel2 model) {
        AppMethodBeat.i(142187);
        if (model == null) {
            AppMethodBeat.o(142187);
            return false;
        }

        boolean ok = true;
        JSONArray keywordsArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        // One extra slot is reserved for the ad when a selected index is set, so the loop walks
        // the merged list of ad and suggestions.
        int len = model.getItems().size() + (model.getSelectedIndex() != -1 ? 1 : 0);
        int j = 0;
        int newsIndex = model.getTotalCount();
        try {
            for (int i = 0; i < len; ++i) {
                if (i == model.getSelectedIndex()) {
                    // extra.label holds the ad's original JSON text, so it is parsed again and
                    // stored as an object rather than as a string.
                    JSONObject jsonContent = new JSONObject(model.getExtra().label);
                    keywordsArray.put(jsonContent);
                    // This cancels the increment below, so j stays on the next suggestion.
                    // Example: four items with selected 2 give len 5, and positions 0 to 4 hold
                    // item 0, item 1, the ad, item 2 and item 3.
                    --j;
                } else {
                    JSONObject suggestionItem = new JSONObject();
                    SearchResultModel2.SuggestionItem suggestion = model.getItems().get(j);
                    suggestionItem.put("text", suggestion.text);
                    suggestionItem.put("isNew", suggestion.completed);
                    suggestionItem.put("url", suggestion.subtitle);
                    keywordsArray.put(suggestionItem);
                }
                ++j;
            }

            jsonObject.put("package", model.getQuery());
            jsonObject.put("keywords", keywordsArray);
            jsonObject.put("news_index", newsIndex);
        } catch (JSONException e) {
            ok = false;
        }
        if (!ok) {
            AppMethodBeat.o(142187);
            return false;
        }

        File file = new File(FilePathManager.getInstance().getInternalFilesPath("search_float_cache"));
        PrintStream out = null;
        try {
            // PrintStream(File) truncates an existing file, so each save replaces the whole cache.
            out = new PrintStream(file);
            out.print(jsonObject.toString());
        } catch (FileNotFoundException e) {
            ok = false;
        } finally {
            if (out != null) { out.close(); }
        }
        AppMethodBeat.o(142187);
        return ok;
    }

    /**
     * Builds a model from JSON whose suggestions use the keyword key and an integer isNew, where
     * only 1 counts as true. keywords is required here, and hasMore comes from update_time instead
     * of a total count being set.
     */
    public static SearchResultModel2 parseFromJson(Context ctx, String json) {
        AppMethodBeat.i(142188);
        SearchResultModel2 model = new SearchResultModel2();
        String query = null;
        List<SearchResultModel2.SuggestionItem> items = new ArrayList<>();
        SearchResultModel2.ExtraInfo extra = new SearchResultModel2.ExtraInfo();
        int selected = -1;
        boolean hasMore = false;

        try {
            JSONObject jsonObject = new JSONObject(json);

            JSONArray keywordsArray = jsonObject.getJSONArray("keywords");
            query = jsonObject.optString("package");
            hasMore = isUpdateTimeAfterThreshold(jsonObject.optString("update_time"));
            ClickHandler handler = ClickHandler.getInstance();
            boolean extraFound = false;
            for (int i = 0; i < keywordsArray.length(); ++i) {
                JSONObject item = keywordsArray.optJSONObject(i);
                int clickType = handler.getClickType(item);
                if (clickType == 2 || clickType == 1) {
                    // Only the first ad with a non-null parseAd result is kept, and later ad
                    // entries are skipped.
                    if (extraFound) {
                        continue;
                    }
                    String jsonTxt = item.toString();
                    extra.adInfo = handler.parseAd(item);
                    if (extra.adInfo != null) {
                        extra.label = jsonTxt;
                        extraFound = true;
                        selected = i;
                    }
                } else {
                    SearchResultModel2.SuggestionItem suggestion = new SearchResultModel2.SuggestionItem();
                    suggestion.text = item.optString("keyword");
                    CSrc cSrc = new CSrc(CSrc.SubdivisionSource.SEARCH_FLOAT, CSrc.InputType.AUTO);
                    suggestion.subtitle = SearchResultModel2.SuggestionItem.buildQueryUrl(suggestion.text, cSrc);
                    suggestion.completed = item.optInt("isNew") == 1;
                    items.add(suggestion);
                }
            }
        } catch (JSONException e) {
            // Only query and selected are reset on a parse error. Suggestions collected before the
            // error stay in items and still face the size check, so a partial list of five or more
            // yields a model with a null query.
            query = null;
            selected = -1;
        }

        boolean tooFew = (selected == -1 && items.size() < 5)
                       || (selected != -1 && items.size() < 4);
        if (tooFew) {
            AppMethodBeat.o(142188);
            return null;
        }

        model.setSelectedIndex(selected);
        model.setItems(items);
        model.setQuery(query);
        model.setExtra(extra);
        model.setHasMore(hasMore);
        AppMethodBeat.o(142188);
        return model;
    }

    /**
     * Returns true when update_time is later than the threshold read from abTestConfig. An
     * unparsable value, null included, becomes Long.MAX_VALUE and so counts as later. For example,
     * 1700 against a threshold of 1600 gives true, and equal values give false.
     */
    public static boolean isUpdateTimeAfterThreshold(String updateTime) {
        AppMethodBeat.i(142189);
        long updateTimestamp;
        try {
            updateTimestamp = Long.parseLong(updateTime);
        } catch (NumberFormatException e) {
            updateTimestamp = Long.MAX_VALUE;
        }
        long threshold = ImeGlobal.abTestConfig.getLong((short) 2700);
        boolean result = updateTimestamp > threshold;
        AppMethodBeat.o(142189);
        return result;
    }

    /**
     * Checks run in order: isAtLeastApi26 gets TYPE_APPLICATION_OVERLAY. Next, a Xiaomi device
     * gets TYPE_PHONE before the API 25 check, so it never reaches the TYPE_TOAST branch. Then
     * isAtLeastApi25 gives TYPE_PHONE, isAtLeastApi19 gives TYPE_TOAST, and anything else gives
     * TYPE_PHONE.
     */
    public static int getFloatWindowType() {
        AppMethodBeat.i(142190);
        if (DeviceRomInfo.isAtLeastApi26()) {
            AppMethodBeat.o(142190);
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (MiuiUtils.isXiaomi()) {
            AppMethodBeat.o(142190);
            return WindowManager.LayoutParams.TYPE_PHONE;
        } else if (DeviceRomInfo.isAtLeastApi25()) {
            AppMethodBeat.o(142190);
            return WindowManager.LayoutParams.TYPE_PHONE;
        } else if (DeviceRomInfo.isAtLeastApi19()) {
            AppMethodBeat.o(142190);
            return WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            AppMethodBeat.o(142190);
            return WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

}
