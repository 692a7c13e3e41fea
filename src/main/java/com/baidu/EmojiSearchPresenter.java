package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.input.layout.store.search.SearchPresenter;
import com.baidu.input_vivo.R;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The presenter of the emoji store's search screen ({@code EmojiStoreSrchActivity}): it keeps the
 * past searches (newest first, each keyword once) and answers the screen's requests for hot words,
 * suggestions and result pages.
 * <p>
 * A search asks the emoji store (ResourceStrings.uris[17], the emoji store's address, with the
 * keyword and the page) for the packages that match; the answer's "list" holds them (id, name,
 * author, intro, thumbnail address, size, downloads). The store gives no hot words or suggestions:
 * those lists stay empty. The past searches work in full.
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
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        keyword = keyword.trim();
        records.remove(keyword);
        records.add(0, keyword);
        saveRecords();
        ResourceStrings.loadUris(context.getResources());
        HttpUrl base = HttpUrl.parse(ResourceStrings.uris[SEARCH_URI]);
        if (base == null) {
            view.onSearchError(context.getString(R.string.search_net_error));
            return;
        }
        HttpUrl url = base.newBuilder().addQueryParameter("keywords", keyword)
                .addQueryParameter("page", String.valueOf(page)).build();
        final Handler main = new Handler(Looper.getMainLooper());
        getClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (!released) {
                        view.onSearchError(context.getString(R.string.search_net_error));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<EmojiStoreData.EmojiInfo> found = null;
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        found = parseResults(r.body().string());
                    }
                } catch (IOException | JSONException e) {
                    found = null;
                }
                final List<EmojiStoreData.EmojiInfo> results = found;
                main.post(() -> {
                    if (released) {
                        return;
                    }
                    if (results == null) {
                        view.onSearchError(context.getString(R.string.search_net_error));
                    } else {
                        view.onSearchSuc(results, results.isEmpty());
                    }
                });
            }
        });
    }

    /** The index in ResourceStrings.uris of the emoji store's search. */
    public static final int SEARCH_URI = 17;

    /** The packages of a search answer's "list". */
    public static List<EmojiStoreData.EmojiInfo> parseResults(String answer) throws JSONException {
        JSONArray array = new JSONObject(answer).optJSONArray("list");
        List<EmojiStoreData.EmojiInfo> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(EmojiStoreParser.parseItem(item, new EmojiStoreData.EmojiInfo()));
        }
        return list;
    }

    private static OkHttpClient client;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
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
