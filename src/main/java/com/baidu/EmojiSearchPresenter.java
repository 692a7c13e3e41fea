package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.input.layout.store.search.SearchPresenter;
import com.baidu.input_vivo.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The presenter of the emoji store's search screen ({@code EmojiStoreSrchActivity}): it keeps the
 * past searches (newest first, each keyword once) and answers the screen's requests for hot words,
 * suggestions and result pages.
 * <p>
 * The store's search service (its routes for hot words, suggestions and result pages, and the
 * form of its answers) is not in the code base: until it is, the hot words and suggestions are
 * empty and a search answers the network error. The past searches work in full.
 */
public class EmojiSearchPresenter implements SearchPresenter {
    /**
     * The preference under which the past searches are kept (a JSON array of keywords). The code
     * gives no key: placeholder.
     */
    public static final String RECORDS_KEY = "emoji_store_search_records";

    public final Context context;
    public final SearchView<EmojiStoreData.EmojiInfo> view;
    public final List<String> records = new ArrayList<>();
    /** Set by {@link #release()}: answers that come later are dropped. */
    public boolean released;

    public EmojiSearchPresenter(Context context, SearchView<EmojiStoreData.EmojiInfo> view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
        records.clear();
        records.addAll(readRecords());
    }

    @Override
    public void loadDefaultWords() {
        if (released) {
            return;
        }
        view.showHotWord(Collections.<String>emptyList());
        view.showRecord(new ArrayList<>(records));
    }

    @Override
    public void requestSuggestion() {
        if (released) {
            return;
        }
        view.showSuggestion(Collections.<String>emptyList());
    }

    /** Records the keyword as the newest past search, then asks the store for the page. */
    @Override
    public void search(int page) {
        if (released) {
            return;
        }
        String keyword = view.getKeyWord();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        keyword = keyword.trim();
        records.remove(keyword);
        records.add(0, keyword);
        saveRecords();
        view.onSearchError(context.getString(R.string.search_net_error));
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void clearRecords() {
        records.clear();
        saveRecords();
        if (!released) {
            view.showRecord(new ArrayList<>(records));
        }
    }

    public final List<String> readRecords() {
        List<String> list = new ArrayList<>();
        String stored = AppPrefs.defaultLog == null ? null : AppPrefs.defaultLog.getString(RECORDS_KEY, null);
        if (TextUtils.isEmpty(stored)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                String word = array.optString(i, null);
                if (!TextUtils.isEmpty(word) && !list.contains(word)) {
                    list.add(word);
                }
            }
        } catch (Exception e) {
            Logger5.e("EmojiSearchPresenter", "bad search records: " + e);
        }
        return list;
    }

    public final void saveRecords() {
        if (AppPrefs.defaultLog != null) {
            AppPrefs.defaultLog.putString(RECORDS_KEY, new JSONArray(records).toString()).apply();
        }
    }
}
